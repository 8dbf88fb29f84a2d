/*
 * Built only from a message and an optional cause, so status stays 0 and code and body stay null.
 */
package com.brinovia.kontocloud.apiclient.error;

public class ConnectionApiError extends ApiError {
    public ConnectionApiError(String detailMessage) {
        super(detailMessage);
    }

    public ConnectionApiError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
