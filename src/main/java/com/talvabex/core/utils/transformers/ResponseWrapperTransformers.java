package com.talvabex.core.utils.transformers;

import com.talvabex.core.ResponseException;
import com.talvabex.core.model.ResponseWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.Objects;

/**
 * Composers used for pulling Response data out of ResponseWrapper instances and error handling
 */
public final class ResponseWrapperTransformers {

    /**
     * Get a transformer used to enforce responses are a successful or unsuccessful (ok code or error code) and returns
     * that same ResponseWrapper object. Any invalid ResponseWrapper contents (no error or ok headers) will throw an
     * exception.
     */
    @SuppressWarnings("unchecked")
    public static <T> SingleTransformer<ResponseWrapper<T>, ResponseWrapper<T>> singleBasicOkResponseTransformer() {
        // Returns a shared raw instance; the cast works because the transformer holds no per-type
        // state.
        return SINGLE_BASIC_OK_RESPONSE_TRANSFORMER;
    }

    /**
     * Get a transformer used to enforce that the ResponseWrapper has data and if this is successful a new
     * Single<T> is emitted. If the wrapper does not have data an exception will be thrown. If content is empty
     * or has an error header an exception will be thrown.
     */
    @SuppressWarnings("unchecked")
    public static <T> SingleTransformer<ResponseWrapper<T>, T> singleResponseDataTransformer() {
        return SINGLE_OK_TO_DATA_TRANSFORMER;
    }

    /**
     * Get a transformer used to enforce responses are a successful or unsuccessful (ok code or error code) and returns
     * that same ResponseWrapper object. Any invalid ResponseWrapper contents (no error or ok headers) will throw an
     * exception.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<ResponseWrapper<T>, ResponseWrapper<T>> observableBasicOkResponseTransformer() {
        return OBSERVABLE_BASIC_OK_RESPONSE_TRANSFORMER;
    }

    /**
     * Get a transformer used to enforce that the ResponseWrapper has data and if this is successful a new
     * Observable<T> is emitted. If the wrapper does not have data an exception will be thrown. If content is empty
     * or has an error header an exception will be thrown.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<ResponseWrapper<T>, T> observableResponseDataTransformer() {
        return OBSERVABLE_OK_TO_DATA_TRANSFORMER;
    }

    /**
     * These are declared after the accessors but set during class initialization, before any
     * accessor can run.
     */
    private static final SingleBasicOkResponseTransformer SINGLE_BASIC_OK_RESPONSE_TRANSFORMER = new SingleBasicOkResponseTransformer<>();
    private static final SingleOkToDataTransformer SINGLE_OK_TO_DATA_TRANSFORMER = new SingleOkToDataTransformer<>();
    private static final ObservableBasicOkResponseTransformer OBSERVABLE_BASIC_OK_RESPONSE_TRANSFORMER = new ObservableBasicOkResponseTransformer<>();
    private static final ObservableOkToDataTransformer OBSERVABLE_OK_TO_DATA_TRANSFORMER = new ObservableOkToDataTransformer<>();

    private ResponseWrapperTransformers() {
        throw new AssertionError("Not instantiable");
    }

    /**
     * Checks run in order: data, then ok without data, then error, then the fallback.
     */
    static final class ObservableOkToDataTransformer<T> implements ObservableTransformer<ResponseWrapper<T>, T> {
        private ObservableOkToDataTransformer() { }

        @Override
        public ObservableSource<T> apply(final Observable<ResponseWrapper<T>> observable) {
            return observable.map(wrapper -> {
                // An ok wrapper with data emits its payload. An ok wrapper with null data makes
                // requireNonNull throw a NullPointerException, which arrives as onError.
                if (wrapper.isOkAndHasData()) {
                    return wrapper.data;

                } else if (wrapper.isOk()) {
                    // was not okAndHasData, so has to be just ok, so check if data is ok
                    //noinspection ConstantConditions
                    Objects.requireNonNull(wrapper.data, "No data available. Did you mean to use ResponseWrapperTransformers.singleBasicOkResponseTransformer instead?" );
                }

                // Reached by non-ok wrappers, and by ok wrappers whose data is non-null but which
                // fail isOkAndHasData. Error wrappers become a ResponseException that carries the
                // wrapper.
                if (wrapper.hasError()) {
                    throw new ResponseException(wrapper);
                }

                // should never reach this point, something seriously wrong
                throw new RuntimeException("Unknown state of ResponseWrapper");
            });
        }
    }

    /**
     * Passes ok wrappers through unchanged, with or without data.
     */
    static final class ObservableBasicOkResponseTransformer<T> implements ObservableTransformer<ResponseWrapper<T>, ResponseWrapper<T>> {
        private ObservableBasicOkResponseTransformer() {
        }

        @Override
        public ObservableSource<ResponseWrapper<T>> apply(final Observable<ResponseWrapper<T>> observable) {
            return observable.map(wrapper -> {
                // Checked before hasError, so a wrapper that reports both counts as ok.
                if (wrapper.isOk()) {
                    return wrapper;
                }

                // Anything that is neither ok nor an error ends in the RuntimeException below.
                if (wrapper.hasError()) {
                    throw new ResponseException(wrapper);
                }

                // should never reach this point, something seriously wrong
                throw new RuntimeException("Unknown state of ResponseWrapper");
            });
        }
    }

    /**
     * Single counterpart of ObservableOkToDataTransformer, with identical rules and order.
     */
    static final class SingleOkToDataTransformer<T> implements SingleTransformer<ResponseWrapper<T>, T> {
        private SingleOkToDataTransformer() {}

        @Override
        public SingleSource<T> apply(final Single<ResponseWrapper<T>> single) {
            return single.map(wrapper -> {
                // Exceptions thrown in this map surface as the Single's onError, not to the caller
                // of apply.
                if (wrapper.isOkAndHasData()) {
                    return wrapper.data;

                } else if (wrapper.isOk()) {
                    // was not okAndHasData, so has to be just ok, so check if data is ok
                    //noinspection ConstantConditions
                    Objects.requireNonNull(wrapper.data, "No data available. Did you mean to use ResponseWrapperTransformers.singleBasicOkResponseTransformer instead?" );
                }

                if (wrapper.hasError()) {
                    throw new ResponseException(wrapper);
                }

                // should never reach this point, something seriously wrong
                throw new RuntimeException("Unknown state of ResponseWrapper");
            });
        }
    }

    /**
     * Single counterpart of ObservableBasicOkResponseTransformer.
     */
    static final class SingleBasicOkResponseTransformer<T> implements SingleTransformer<ResponseWrapper<T>, ResponseWrapper<T>> {
        private SingleBasicOkResponseTransformer() {}

        @Override
        public SingleSource<ResponseWrapper<T>> apply(final Single<ResponseWrapper<T>> single) {
            return single.map(wrapper -> {
                // Checked before hasError, so a wrapper that reports both is returned unchanged.
                if (wrapper.isOk()) {
                    return wrapper;
                }

                if (wrapper.hasError()) {
                    throw new ResponseException(wrapper);
                }

                // should never reach this point, something seriously wrong
                throw new RuntimeException("Unknown state of ResponseWrapper");
            });
        }
    }
}
