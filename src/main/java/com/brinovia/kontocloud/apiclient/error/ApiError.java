/*
 * Base of the client's error types. It extends Error, so it is unchecked and is not caught by
 * catch (Exception e). The message-only constructors leave statusCode at 0 and responseCode and
 * responseBody null, and only the four-argument constructor fills them.
 */
package com.brinovia.kontocloud.apiclient.error;

public abstract class ApiError extends Error {
    private int statusCode;
    private String responseCode;
    private String responseBody;

    public ApiError(String detailMessage) {
        super(detailMessage);
    }

    public ApiError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ApiError(int statusCode, String responseCode, String detailMessage, String responseBody) {
        super(detailMessage);
        this.statusCode = statusCode;
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
