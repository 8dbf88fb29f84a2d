/*
 * Second reply envelope, holding a list of Error entries and a data payload. The factories set the
 * private isOK flag and data, while fromJson parses a response body through Gson and falls back to
 * an error wrapper. The two map methods turn the errors into field-to-message or code-to-message
 * lookups.
 */
package com.talvabex.shared.ws;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.talvabex.shared.entity.Error;
import com.talvabex.shared.utils.GsonParceler;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class WsWrapper<T> {

    @SerializedName("errors")
    @Nullable
    public List<Error> errors;

    @Nullable
    public T data;

    private boolean isOK;

    public static <T> WsWrapper<T> createOk(T data) {
        return new WsWrapper<>(true, data);
    }

    public static <T> WsWrapper<T> createOk() {
        return new WsWrapper<>(true, null);
    }

    private WsWrapper(boolean isOK, T data) {
        this.isOK = isOK;
        this.data = data;
    }

    public static <T> WsWrapper<T> createError() {
        return new WsWrapper<>(false, null);
    }

    public boolean hasErrors() {
        return errors != null && errors.size() > 0;
    }

    public boolean isOk() {
        return isOK;
    }

    public boolean isOkAndHasData() {
        return isOk() && data != null;
    }

    @NonNull
    public HashMap<String, String> fieldTranslatableErrors() {
        // The map is never null: with no errors list, an empty map is returned. Entries with an
        // empty field or message are skipped, and a repeated field keeps its last message.
        HashMap<String, String> errorMap;
        if (errors != null) {
            errorMap = new HashMap<>();
            for (Error error : errors) {
                if (!TextUtils.isEmpty(error.field()) && !TextUtils.isEmpty(error.errorMessage())) {
                    errorMap.put(error.field(), error.errorMessage());
                }
            }
        } else {
            errorMap = new HashMap<>();
        }
        return errorMap;
    }

    @NonNull
    public HashMap<String, String> codedTranslatableErrors() {
        // Keyed by error code instead of field, with the same skipping and last-wins rule.
        HashMap<String, String> errorMap;
        if (errors != null) {
            errorMap = new HashMap<>();
            for (Error error : errors) {
                if (!TextUtils.isEmpty(error.errorCode()) && !TextUtils.isEmpty(error.errorMessage())) {
                    errorMap.put(error.errorCode(), error.errorMessage());
                }
            }
        } else {
            errorMap = new HashMap<>();
        }
        return errorMap;
    }

    @Nullable
    public String firstCodedErrorMessage() {
        HashMap<String, String> errorMap = codedTranslatableErrors();
        // HashMap iteration order is not list order, so this returns the message of some coded
        // error, not necessarily the first in errors. It returns null when no error has both a
        // code and a message.
        return errorMap.size() > 0 ? errorMap.values().iterator().next() : null;
    }

    @NonNull
    public static WsWrapper fromJson(ResponseBody responseBody) {
        WsWrapper wrapper;
        try {
            // string() reads the whole body and closes it, so the body cannot be read again. An
            // empty body makes Gson return null, which is replaced by an error wrapper.
            wrapper = GsonParceler.gson().fromJson(responseBody.string(), WsWrapper.class);
            if (wrapper == null) {
                wrapper = WsWrapper.createError();
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            wrapper = WsWrapper.createError();
        }
        return wrapper;
    }

}
