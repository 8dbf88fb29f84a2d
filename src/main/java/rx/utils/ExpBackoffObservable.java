package rx.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Retry handler for retryWhen: the n-th retry waits 2^n seconds, so retryCount 3 gives waits of 2,
 * 4 and 8 seconds. After retryCount errors the stream completes.
 */
public class ExpBackoffObservable implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int retryCount;

    public ExpBackoffObservable(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors
                .zipWith(Observable.range(1, retryCount), new Func2<Throwable, Integer, Integer>() {
                    @Override
                    public Integer call(Throwable error, Integer retryAttempt) {
                        return retryAttempt;
                    }
                })
                .flatMap(new Func1<Integer, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Integer retryAttempt) {
                        return Observable.timer((long) Math.pow(2, retryAttempt), TimeUnit.SECONDS);
                    }
                });
    }
}
