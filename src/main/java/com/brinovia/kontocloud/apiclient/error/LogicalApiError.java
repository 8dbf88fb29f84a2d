/*
 * Has the same fields as UnexpectedApiError, so callers tell the two apart only by class.
 */
package com.brinovia.kontocloud.apiclient.error;

public class LogicalApiError extends ApiError {
    public LogicalApiError(int statusCode, String responseCode, String detailMessage, String responseBody) {
        super(statusCode, responseCode, detailMessage, responseBody);
    }
}
