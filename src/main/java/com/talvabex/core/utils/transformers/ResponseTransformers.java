/*
 * Converts RxJava streams of Retrofit responses into streams of ResponseWrapper values by mapping
 * each emitted response through ResponseWrapper.fromResponse. There is one shared, raw-typed
 * transformer for Observable and one for Single. The generic accessors hand out those same
 * instances at whatever element type the caller asks for.
 */
package com.talvabex.core.utils.transformers;

import com.talvabex.core.model.ResponseWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import retrofit2.Response;

/**
 * Composers used to move retrofit responses into ResponseWrapper instances.
 */
public final class ResponseTransformers {

    /**
     * One raw-typed instance can serve every element type because the transformers hold no state
     * and only apply a map.
     */
    private static final ObservableCompositionTransformer OBSERVABLE = new ObservableCompositionTransformer<>();
    private static final SingleCompositionTransformer SINGLE = new SingleCompositionTransformer<>();

    /**
     * Get a composed transformer to transform an Observable<retrofit2.Response<T>> into an Observable<ResponseWrapper<T>>.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableCompositionTransformer<T> observable() {
        // Generic erasure lets the raw singleton be returned as any parameterization, which is why
        // the unchecked warning is suppressed.
        return OBSERVABLE;
    }

    /**
     * Get a composed transformer to transform a Single<retrofit2.Response<T>> into a Single<ResponseWrapper<T>>.
     */
    @SuppressWarnings("unchecked")
    public static <T> SingleCompositionTransformer<T> single() {
        return SINGLE;
    }

    private ResponseTransformers() {
        throw new AssertionError();
    }

    public static final class SingleCompositionTransformer<T> implements SingleTransformer<Response<T>, ResponseWrapper<T>> {
        private SingleCompositionTransformer() { }

        @Override
        public SingleSource<ResponseWrapper<T>> apply(final Single<Response<T>> single) {
            // Upstream errors bypass map and reach the subscriber unchanged; only emitted
            // responses are converted.
            return single.map(ResponseWrapper::fromResponse);
        }
    }

    public static final class ObservableCompositionTransformer<T> implements ObservableTransformer<Response<T>, ResponseWrapper<T>> {
        private ObservableCompositionTransformer() {}

        @Override
        public ObservableSource<ResponseWrapper<T>> apply(final Observable<Response<T>> observable) {
            return observable.map(ResponseWrapper::fromResponse);
        }
    }
}
