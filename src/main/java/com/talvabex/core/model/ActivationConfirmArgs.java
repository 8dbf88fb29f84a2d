/*
 * Declares the Parcelable value type holding one confirmation code, serialized under the JSON key
 * "code" through a Gson adapter supplied by the generated AutoValue subclass.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ActivationConfirmArgs implements Parcelable {
    @SerializedName("code") public abstract String confirmationCode();
    public static TypeAdapter<ActivationConfirmArgs> typeAdapter(Gson gson) {
        return new AutoValue_ActivationConfirmArgs.GsonTypeAdapter(gson);
    }
}
