package com.talvabex.core.utils.transformers;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;

/**
 * Error retry and repeat functions with different strategies for RxJava 2
 */
public final class DelayFunctions {

    /**
     * Create a retry handler for Observables that will retry a fixed number of times before finally erroring out and an
     * optional delay time that will be applied before every retry
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> fixedRetryObservable(final int retryCount, final long delayTime, final TimeUnit timeUnit) {
        // The handler holds no retry state itself, so one instance can serve many subscriptions.
        return new FixedRetryObservable(retryCount, delayTime, timeUnit);
    }

    /**
     * Create a retry handler for Singles that will retry a fixed number of times before finally erroring out and an
     * optional delay time that will be applied before every retry
     */
    public static Function<Flowable<Throwable>, Publisher<?>> fixedRetrySingle(final int retryCount, final long delayTime, final TimeUnit timeUnit) {
        // Singles retry through a Flowable of errors, hence the Flowable and Publisher types.
        return new FixedRetrySingle(retryCount, delayTime, timeUnit);
    }

    /**
     * Create a retry handler for Observables that will retry a fixed number of times before finally erroring out and an
     * increasing delay time that will be applied before every retry. The delay before each retry is
     * delay_time raised to the power of the attempt number.
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> exponentialRetryObservable(final int retryCount, final long delayTime, final TimeUnit timeUnit) {
        return new ExponentialRetryObservable(retryCount, delayTime, timeUnit);

    }

    /**
     * Create a retry handler for Singles that will retry a fixed number of times before finally erroring out and an
     * increasing delay time that will be applied before every retry. The delay before each retry is
     * delay_time raised to the power of the attempt number.
     */
    public static Function<Flowable<Throwable>, Publisher<?>> exponentialRetrySingle(final int retryCount, final long delayTime, final TimeUnit timeUnit) {
        return new ExponentialRetrySingle(retryCount, delayTime, timeUnit);

    }
    
    /**
     * Create a repeat handler for Observables that will repeat forever with a delay before every repeat
     */
    public static Function<Observable<Object>, ObservableSource<?>> repeatForeverObservable(final long delayTime, final TimeUnit timeUnit) {
        return new RepeatObservable(delayTime, timeUnit);
    }

    /**
     * Create a repeat handler for Singles that will repeat forever with a delay before every repeat
     */
    public static Function<Flowable<Object>, Publisher<?>> repeatForeverSingle(final long delayTime, final TimeUnit timeUnit) {
        return new RepeatSingle(delayTime, timeUnit);
    }

    private DelayFunctions() {
        // Throwing here also blocks reflective construction.
        throw new AssertionError("Not instantiable");
    }

    /**
     * Repeat handler: each completion signal is delayed by delayTime and then triggers a
     * resubscription. The handler stream never completes, so repeats go on until disposal or an
     * error.
     */
    private static final class RepeatSingle implements Function<Flowable<Object>, Publisher<?>> {

        private final long delayTime;
        private final TimeUnit timeUnit;

        private RepeatSingle(final long delayTime, final TimeUnit timeUnit) {
            this.delayTime = delayTime;
            this.timeUnit = timeUnit;
        }

        @Override
        public Publisher<?> apply(final Flowable<Object> flowable) {
            return flowable.delay(this.delayTime, this.timeUnit);
        }
    }

    /**
     * Observable counterpart of RepeatSingle, with the same delay before each resubscription.
     */
    private static final class RepeatObservable implements Function<Observable<Object>, ObservableSource<?>> {

        private final long delayTime;
        private final TimeUnit timeUnit;

        private RepeatObservable(final long delayTime, final TimeUnit timeUnit) {
            this.delayTime = delayTime;
            this.timeUnit = timeUnit;
        }

        @Override
        public ObservableSource<?> apply(final Observable<Object> observable) {
            return observable.delay(this.delayTime, this.timeUnit);
        }
    }

    /**
     * Retries with a wait of delayTime raised to the power of the attempt number.
     */
    private static final class ExponentialRetrySingle implements Function<Flowable<Throwable>, Publisher<?>> {

        private final int retryCount;
        private final long delayTime;
        private final TimeUnit timeUnit;

        private ExponentialRetrySingle(final int retryCount, final long delayTime, final TimeUnit timeUnit) {
            this.retryCount = retryCount;
            this.delayTime = delayTime;
            this.timeUnit = timeUnit;
        }

        @Override
        public Publisher<?> apply(final Flowable<Throwable> flowable) {
            // Created per apply call, which happens once per subscription, so each subscription
            // counts its own retries.
            final AtomicInteger integer = new AtomicInteger();
            return flowable.takeWhile(e -> {
                // Counts every error. Once retryCount retries are used up, the error is thrown,
                // which ends the handler stream and fails the source with it. With retryCount 3
                // the fourth error is delivered; with 0 the first is. Exceptions.propagate
                // rethrows unchecked errors as they are and wraps checked ones in a
                // RuntimeException.
                if (integer.getAndIncrement() >= this.retryCount) {
                    Exceptions.propagate(e);
                }
                return true;
            }).concatMap(e -> {
                // Read after the increment above, so the first retry uses exponent 1. With
                // delayTime 2 seconds the waits are 2, 4, then 8 seconds. A delayTime of 1 waits 1
                // every time, and 0 never waits.
                final int get = integer.get();
                // The double is truncated to long, and values past Long.MAX_VALUE cap there. Each
                // timer tick triggers one resubscription.
                return Flowable.timer((long) Math.pow(this.delayTime, get), this.timeUnit);
            });
        }
    }

    /**
     * Observable counterpart of ExponentialRetrySingle, with the same counting and delays.
     */
    private static final class ExponentialRetryObservable implements Function<Observable<Throwable>, ObservableSource<?>> {

        private final int retryCount;
        private final long delayTime;
        private final TimeUnit timeUnit;

        private ExponentialRetryObservable(final int retryCount, final long delayTime, final TimeUnit timeUnit) {
            this.retryCount = retryCount;
            this.delayTime = delayTime;
            this.timeUnit = timeUnit;
        }

        @Override
        public ObservableSource<?> apply(final Observable<Throwable> observable) {
            final AtomicInteger integer = new AtomicInteger();
            return observable.takeWhile(e -> {
                if (integer.getAndIncrement() >= this.retryCount) {
                    Exceptions.propagate(e);
                }
                return true;
            }).concatMap(e -> {
                final int get = integer.get();
                return Observable.timer((long) Math.pow(this.delayTime, get), this.timeUnit);
            });
        }
    }

    /**
     * Retries up to retryCount times, waiting delayTime before each; concatMap keeps the waits in
     * sequence.
     */
    private static final class FixedRetrySingle implements Function<Flowable<Throwable>, Publisher<?>> {

        private final int retryCount;
        private final long delayTime;
        private final TimeUnit timeUnit;

        private FixedRetrySingle(final int retryCount, final long delayTime, final TimeUnit timeUnit) {
            this.retryCount = retryCount;
            this.delayTime = delayTime;
            this.timeUnit = timeUnit;
        }

        @Override
        public Publisher<?> apply(final Flowable<Throwable> flowable) {
            final AtomicInteger integer = new AtomicInteger();
            return flowable.takeWhile(e -> {
                // Same cut-off as the exponential handlers: the error that arrives after
                // retryCount retries is thrown and fails the source.
                if (integer.getAndIncrement() >= this.retryCount) {
                    Exceptions.propagate(e);
                }
                return true;
            }).concatMap(e -> Flowable.timer(this.delayTime, this.timeUnit));
        }
    }

    /**
     * Observable counterpart of FixedRetrySingle, with identical counting and waits.
     */
    private static final class FixedRetryObservable implements Function<Observable<Throwable>, ObservableSource<?>> {

        private final int retryCount;
        private final long delayTime;
        private final TimeUnit timeUnit;

        private FixedRetryObservable(final int retryCount, final long delayTime, final TimeUnit timeUnit) {
            this.retryCount = retryCount;
            this.delayTime = delayTime;
            this.timeUnit = timeUnit;
        }

        @Override
        public ObservableSource<?> apply(final Observable<Throwable> observable) {
            final AtomicInteger integer = new AtomicInteger();
            return observable.takeWhile(e -> {
                if (integer.getAndIncrement() >= this.retryCount) {
                    Exceptions.propagate(e);
                }
                return true;
            }).concatMap(e -> Observable.timer(this.delayTime, this.timeUnit));
        }
    }
}
