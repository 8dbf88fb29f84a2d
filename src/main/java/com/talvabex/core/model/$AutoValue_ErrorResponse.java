/*
 * Immutable error response holding a required error code, an optional message and an optional list
 * of ErrorResponseItem entries. equals, hashCode and toString are based on all three values, and
 * Gson names on the accessors map each one to JSON.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_ErrorResponse extends ErrorResponse {
    private final String errorCode;
    private final String errorMessage;
    private final List<ErrorResponseItem> errors;
    $AutoValue_ErrorResponse(
        String errorCode,
        String errorMessage,
        List<ErrorResponseItem> errors) {
        // Only errorCode is required; errorMessage and errors may be null and are stored as given.
        if (errorCode == null) {
            throw new NullPointerException("Null errorCode");
        }
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errors = errors;
    }
    /**
     * When reading, Gson accepts the code under either "code" or "error"; when writing, it uses
     * "code".
     */
    @SerializedName(alternate = {"error"}, value = "code")
    @Override
    public String errorCode() {
        return errorCode;
    }
    /**
     * Likewise, the message is read from either "message" or "error_description" and written as
     * "message".
     */
    @SerializedName(alternate = {"error_description"}, value = "message")
    @Override
    public String errorMessage() {
        return errorMessage;
    }
    @SerializedName(value = "errors")
    @Override
    public List<ErrorResponseItem> errors() {
        return errors;
    }
    @Override
    public String toString() {
        return "ErrorResponse{"
            + "errorCode=" + errorCode + ", "
            + "errorMessage=" + errorMessage + ", "
            + "errors=" + errors
            + "}";
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ErrorResponse) {
            ErrorResponse that = (ErrorResponse) o;
            // errors is compared with List.equals, so two responses match only if their item lists
            // hold equal elements in the same order.
            return (this.errorCode.equals(that.errorCode()))
                && ((this.errorMessage == null) ? (that.errorMessage() == null) : this.errorMessage.equals(that.errorMessage()))
                && ((this.errors == null) ? (that.errors() == null) : this.errors.equals(that.errors()));
        }
        return false;
    }
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.errorCode.hashCode();
        h$ *= 1000003;
        h$ ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
        h$ *= 1000003;
        h$ ^= (errors == null) ? 0 : this.errors.hashCode();
        return h$;
    }
}
