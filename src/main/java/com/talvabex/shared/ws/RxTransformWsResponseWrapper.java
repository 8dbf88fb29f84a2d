/*
 * Unwraps each WsResponseWrapper in an Rx stream to its result. A null wrapper, or one whose
 * isOk() is false, becomes an IOException thrown from map, which ends the stream with onError.
 */
package com.talvabex.shared.ws;

import java.io.IOException;

import rx.Observable;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;

public class RxTransformWsResponseWrapper<T> implements Observable.Transformer<WsResponseWrapper<T>, T> {

    @Override
    public Observable<T> call(Observable<WsResponseWrapper<T>> wsResponseWrapperObservable) {
        return wsResponseWrapperObservable.map(new Func1<WsResponseWrapper<T>, T>() {
            @Override
            public T call(WsResponseWrapper<T> wsResponseWrapper) {
                if (wsResponseWrapper == null)
                    throw OnErrorThrowable.from(new IOException("empty response"));
                // The error text carries status, statusCode and message, for example
                // "status=ERROR, statusCode=3, message=...".
                if (!wsResponseWrapper.isOk())
                    throw OnErrorThrowable.from(new IOException("status=" + wsResponseWrapper.status
                            + ", statusCode=" + wsResponseWrapper.statusCode
                            + ", message=" + wsResponseWrapper.message));

                // An OK wrapper may still carry a null result, which is passed on unchanged.
                return wsResponseWrapper.result;
            }
        });
    }

}
