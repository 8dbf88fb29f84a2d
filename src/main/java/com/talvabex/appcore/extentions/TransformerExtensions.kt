/*
 * Wraps project RxJava transformers and retry or repeat policies as extension calls through
 * compose, retryWhen and repeatWhen. A Retrofit Response stream is first turned into a
 * ResponseWrapper stream with toResponseWrapper, since transformBasicResponse and transformData
 * only accept ResponseWrapper streams; transformData then yields the bare data type. The retry
 * helpers re-subscribe after errors and the repeat helpers after successful completion, with the
 * delays and limits handled by DelayFunctions.
 */
package com.talvabex.appcore.extentions

import com.talvabex.core.model.ResponseWrapper
import com.talvabex.core.utils.transformers.DelayFunctions
import com.talvabex.core.utils.transformers.ResponseTransformers
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import retrofit2.Response

/*
* Response Wrapper Transformers
*
* */
fun <T> Single<Response<T>>.toResponseWrapper(): Single<ResponseWrapper<T>> {
    return compose(ResponseTransformers.single())
}

fun <T> Observable<Response<T>>.toResponseWrapper(): Observable<ResponseWrapper<T>> {
    return compose(ResponseTransformers.observable())
}

fun <T> Single<ResponseWrapper<T>>.transformBasicResponse(): Single<ResponseWrapper<T>> {
    return compose(ResponseWrapperTransformers.singleBasicOkResponseTransformer())
}

fun <T> Single<ResponseWrapper<T>>.transformData(): Single<T> {
    return compose(ResponseWrapperTransformers.singleResponseDataTransformer())
}

fun <T> Observable<ResponseWrapper<T>>.transformBasicResponse(): Observable<ResponseWrapper<T>> {
    return compose(ResponseWrapperTransformers.observableBasicOkResponseTransformer())
}

fun <T> Observable<ResponseWrapper<T>>.transformData(): Observable<T> {
    return compose(ResponseWrapperTransformers.observableResponseDataTransformer())
}

/*
* Observable Retry Apply Extensions Functions
*
* */
// retries this observable on error with an exponentially growing delay
fun <T> Observable<T>.retryExponentially(retryCount: Int = 5, baseDelay: Long = 2, timeUnit: TimeUnit = TimeUnit.SECONDS): Observable<T> {
    // retryWhen re-subscribes the whole upstream each time the handler emits, so every step before
    // this point, such as a network request, runs again; the defaults pass retryCount 5 and
    // baseDelay 2 in seconds.
    return retryWhen(DelayFunctions.exponentialRetryObservable(retryCount, baseDelay, timeUnit))
}

// retries this observable on error with a constant delay
fun <T> Observable<T>.retryFixed(retryCount: Int = 5, delay: Long = 2, timeUnit: TimeUnit = TimeUnit.SECONDS): Observable<T> {
    return retryWhen(DelayFunctions.fixedRetryObservable(retryCount, delay, timeUnit))
}

/*
* Single Retry Apply Extensions Functions
*
* */
// retries this single on error with an exponentially growing delay
fun <T> Single<T>.retryExponentially(retryCount: Int = 5, baseDelay: Long = 2, timeUnit: TimeUnit = TimeUnit.SECONDS): Single<T> {
    return retryWhen(DelayFunctions.exponentialRetrySingle(retryCount, baseDelay, timeUnit))
}

// retries this single on error with a constant delay
fun <T> Single<T>.retryFixed(retryCount: Int = 5, delay: Long = 2, timeUnit: TimeUnit = TimeUnit.SECONDS): Single<T> {
    return retryWhen(DelayFunctions.fixedRetrySingle(retryCount,delay,timeUnit))
}

fun <T> Observable<T>.repeatForever(delay: Long, timeUnit: TimeUnit = TimeUnit.SECONDS): Observable<T> {
    // repeatWhen re-subscribes only after onComplete; an error passes through and ends the stream.
    return repeatWhen(DelayFunctions.repeatForeverObservable(delay, timeUnit))
}

fun <T> Single<T>.repeatForever(delay: Long, timeUnit: TimeUnit = TimeUnit.SECONDS): Flowable<T> {
    // Single.repeatWhen produces a Flowable, since repeating yields many items, so the return type
    // is no longer Single.
    return repeatWhen(DelayFunctions.repeatForeverSingle(delay, timeUnit))
}
