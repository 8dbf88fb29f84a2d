package com.talvabex.shared.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One error of a backend response: the field it is about (or null), its message for the user and
 * its code.
 */
@AutoValue
public abstract class Error {

    @SuppressWarnings("unused")
    public static TypeAdapter<Error> typeAdapter(Gson gson) {
        return new AutoValue_Error.GsonTypeAdapter(gson);
    }

    @SerializedName("field")
    @Nullable
    public abstract String field();

    @SerializedName("error_message")
    public abstract String errorMessage();

    @SerializedName("error_code")
    public abstract String errorCode();
}
