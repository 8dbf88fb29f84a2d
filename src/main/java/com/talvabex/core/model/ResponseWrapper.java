package com.talvabex.core.model;

import androidx.annotation.NonNull;

import com.talvabex.core.ResponseException;
import com.talvabex.core.utils.GsonHelper;
import com.talvabex.core.utils.Preconditions;
import com.talvabex.core.utils.Reporting;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * A convenient generic wrapper for the two layers of
 * gateway/backend API calls.
 * Wraps around Retrofit Response and allows to either
 * pass an ErrorResponse, or the response data.
 */
public class ResponseWrapper<T> {
    /**
     * Response header carrying the correlation id of the request, which
     * allows correlation of the failed calls on the server to the events in UI.
     */
    public static final String HEADER_CORRELATE_ID = "correlate-request-id";
    /**
     * Successful wrapper carrying data; crid stays null unless fromResponse sets it.
     */
    public static <T> ResponseWrapper<T> createOk(T data) {
        return new ResponseWrapper<>(true, data, null, null);
    }

    public static <T> ResponseWrapper<T> createOk() {
        return new ResponseWrapper<>(true, null, null, null);
    }

    /**
     * isOk() is false here, but hasError() follows the argument, so a null error yields a wrapper
     * that is neither ok nor an error.
     */
    public static <T> ResponseWrapper<T> createError(ErrorResponse error) {
        return new ResponseWrapper<>(false, null, error, null);
    }

    /**
     * Any 2xx response becomes ok even with a null body, such as a no-content reply; the
     * correlation id header is copied for both outcomes.
     */
    @NonNull
    public static <T> ResponseWrapper<T> fromResponse(@NonNull Response<T> backendResponse) {
        ResponseWrapper<T> wrapper;
        if (backendResponse.isSuccessful()) {
            wrapper = ResponseWrapper.createOk(backendResponse.body());
        } else {
            wrapper = errorFromResponse(backendResponse);
        }
        // Set after construction so the success and error paths share one place; null when the
        // header is absent.
        wrapper.crid = backendResponse.headers().get(HEADER_CORRELATE_ID);
        return wrapper;
    }

    /**
     * Never throws: a missing body gives a generic error, and any failure while reading or parsing
     * is reported and turned into an error wrapper.
     */
    @NonNull
    public static <T> ResponseWrapper<T> errorFromResponse(@NonNull Response<T> response) {
        final ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return ResponseWrapper.createError(ErrorResponse.createGeneric());
        }
        try {
            // The OkHttp body can be read only once, so the string is kept and parsed from here.
            String errorBodyString = errorBody.string();
            ErrorResponse parsed = GsonHelper.get().fromJson(errorBodyString, ErrorResponse.class);
            return ResponseWrapper.createError(parsed != null ? parsed : ErrorResponse.createGeneric());
        } catch (Throwable ex) {
            return ResponseWrapper.createError(generateCrashReportFromParsing(response, ex));
        }
    }

    private static ErrorResponse generateCrashReportFromParsing(Response<?> response, Throwable ex) {
        final String failedUrl = response.raw().request().url().toString();
        final String failedMessage = "Failed response from "
                + response.raw().request().method() + " " + failedUrl + "; correlate-id: "
                + response.raw().header(HEADER_CORRELATE_ID, "n/a");
        Reporting.error(new RuntimeException(failedMessage, ex));

        // Only an IllegalStateException cause yields the response_parsing_failed code with the
        // method, URL and correlation id; any other failure yields the generic error.
        if (ex.getCause() != null && ex.getCause() instanceof IllegalStateException) {
            return ErrorResponse.create("response_parsing_failed", failedMessage, null);
        }
        return ErrorResponse.createGeneric();
    }

    public T data;
    public ErrorResponse errorResponse;
    /**
     * Please note that CRID will be available only when it was read
     * from an API response.
     */
    public String crid;

    private boolean isOK;

    private ResponseWrapper(boolean ok, T data, ErrorResponse error, String crid) {
        isOK = ok;
        this.data = data;
        errorResponse = error;
        this.crid = crid;
    }

    public boolean hasError() {
        return errorResponse != null;
    }

    /**
     * True only when an error exists and it carries a message to show.
     */
    public boolean hasErrorWithTranslation() {
        return hasError() && errorResponse.errorMessage() != null;
    }

    public String getErrorString() {
        return errorResponse != null ? errorResponse.errorMessage() : null;
    }

    public boolean isOk() {
        return isOK;
    }

    /**
     * An ok response without a body, such as a no-content reply, returns false here.
     */
    public boolean isOkAndHasData() {
        return isOk() && data != null;
    }

    /**
     * Best choice for APIs which should serve some data back.
     * <p>
     * Throws ResponseException if there is an error, and
     * IllegalStateException if there is neither data nor an error.
     */
    public T dataOrThrow() throws ResponseException {
        if (isOkAndHasData()) {
            Preconditions.checkNotNull(data, "The check passed, but data is still null? -- impossible case");
            return data;
        }
        if (hasError()) {
            throw new ResponseException(this);
        } else {
            throw new IllegalStateException("dataOrThrow should be invoked only for APIs that serve data. Avoid using the accessor for APIs that return 204 no-data.");
        }
    }
}
