/*
 * Bridges RxJava Observables to LiveData and maps the payload carried inside streams of Call.
 */
package com.talvabex.appcore.extentions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams

import com.talvabex.appcore.utils.process.Call

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

fun <T> Observable<T>.toLiveData(bs: BackpressureStrategy = BackpressureStrategy.LATEST): LiveData<T> {
    // The strategy decides how toFlowable handles items when downstream demand runs short; LATEST
    // keeps only the newest one.
    return LiveDataReactiveStreams.fromPublisher(this.toFlowable(bs))
}

fun <T : Any, NewType : Any> Observable<Call<T>>.mapCall(mapper: (T) -> NewType): Observable<Call<NewType>> {
    return this.map { call -> call.map(mapper) }
}
