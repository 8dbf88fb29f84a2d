package com.talvabex.appcore.utils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Retry handler for retryWhen. The n-th retry waits 2^n units, so retryCount 3 gives waits of 2, 4
 * and 8.
 */
public class ExpBackoffObservable implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final int retryCount;
    private final TimeUnit timeUnit;

    public static ExpBackoffObservable create(int retryCount, TimeUnit timeUnit) {
        return new ExpBackoffObservable(retryCount, timeUnit);
    }

    private ExpBackoffObservable(int retryCount, TimeUnit timeUnit) {
        this.retryCount = retryCount;
        this.timeUnit = timeUnit;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        // Each error is paired with the next attempt number. Once retryCount retries are used up,
        // the next error is passed on so that retryWhen ends the stream with that error.
        return observable
                .zipWith(Observable.range(1, retryCount + 1), (error, retryAttempt) -> retryAttempt > retryCount
                        ? Observable.<Long>error(error)
                        : Observable.timer((long) Math.pow(2, retryAttempt), timeUnit))
                .flatMap(retryWait -> retryWait);
    }
}
