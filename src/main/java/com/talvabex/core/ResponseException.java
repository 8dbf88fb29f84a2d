/*
 * Runtime exception wrapping a ResponseWrapper that must already hold an error; its message is the
 * wrapper's error string, and it also exposes the crid, error code and error response.
 * validationErrors flattens the response's error items into a map from field name to message.
 */
package com.talvabex.core;

import android.text.TextUtils;

import com.talvabex.core.model.ErrorResponse;
import com.talvabex.core.model.ErrorResponseItem;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.utils.Preconditions;

import java.util.HashMap;

@SuppressWarnings("unused")
public class ResponseException extends RuntimeException {
    private final ResponseWrapper<?> responseWrapper;

    public ResponseException(ResponseWrapper<?> responseWrapper) {
        super();
        // Fails at construction for a wrapper that has no error, so every instance has one to
        // report.
        Preconditions.checkArgument(responseWrapper.hasError());
        this.responseWrapper = responseWrapper;
    }

    @Override public String getMessage() {
        return responseWrapper.getErrorString();
    }

    public ErrorResponse getErrorResponse() {
        return responseWrapper.errorResponse;
    }

    /**
     * @return crid of the response
     */
    public String getCrid() {
        return responseWrapper.crid;
    }

    /**
     * @return error code of the error response
     */
    public String getCode() {
        return responseWrapper.errorResponse.errorCode();
    }

    /**
     * @return A map of ["field name" - "error message"]
     */
    public HashMap<String, String> validationErrors() {
        HashMap<String, String> errors = new HashMap<>();
        ErrorResponse errorResponse = responseWrapper.errorResponse;
        if (errorResponse != null && errorResponse.errors() != null) {
            for (ErrorResponseItem item : errorResponse.errors()) {
                // Items missing a field name or a message are skipped, and if two items share a
                // field name, the later message replaces the earlier one.
                if (!TextUtils.isEmpty(item.field()) && !TextUtils.isEmpty(item.errorMessage())) {
                    errors.put(item.field(), item.errorMessage());
                }
            }
        }
        // Returns an empty map, never null, when there is no error response or it lists no items.
        return errors;
    }
}
