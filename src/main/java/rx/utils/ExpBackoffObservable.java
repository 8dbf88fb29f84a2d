package rx.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Retry handler for retryWhen: the n-th retry waits 2^n seconds, so retryCount 3 gives waits of 2,
 * 4 and 8 seconds. Once retryCount retries are used up, the next error ends the stream.
 */
public class ExpBackoffObservable implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int retryCount;

    public ExpBackoffObservable(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors
                .zipWith(Observable.range(1, retryCount + 1), new Func2<Throwable, Integer, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Throwable error, Integer retryAttempt) {
                        return retryAttempt > retryCount
                                ? Observable.<Long>error(error)
                                : Observable.timer((long) Math.pow(2, retryAttempt), TimeUnit.SECONDS);
                    }
                })
                .flatMap(new Func1<Observable<Long>, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Observable<Long> retryWait) {
                        return retryWait;
                    }
                });
    }
}
