/*
 * IOException subtype for TraviPay web-service failures, so it can travel along any path that
 * declares IOException. Its constructors pass the message and cause straight to IOException.
 */
package com.talvabex.shared.ws;

import java.io.IOException;

public class TraviPayWsException extends IOException {
    public TraviPayWsException(Throwable cause) {
        super(cause);
    }

    public TraviPayWsException(String message, Throwable cause) {
        super(message, cause);
    }

    public TraviPayWsException(String detailMessage) {
        super(detailMessage);
    }

    public TraviPayWsException() {
    }
}
