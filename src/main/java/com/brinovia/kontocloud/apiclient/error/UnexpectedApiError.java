/*
 * Always built with status, response code, message and body through ApiError's four-argument
 * constructor.
 */
package com.brinovia.kontocloud.apiclient.error;

public class UnexpectedApiError extends ApiError {
    public UnexpectedApiError(int statusCode, String responseCode, String detailMessage, String responseBody) {
        super(statusCode, responseCode, detailMessage, responseBody);
    }
}
