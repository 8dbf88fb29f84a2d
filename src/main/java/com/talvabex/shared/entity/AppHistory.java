/*
 * Immutable record of whether the introduction has been seen, with a factory, an empty default and
 * a hook for its Gson adapter.
 */
package com.talvabex.shared.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class AppHistory {

    public static AppHistory create(boolean introductionSeen) {
        return new AutoValue_AppHistory(introductionSeen);
    }

    public static AppHistory createEmpty() {
        // The empty history counts the introduction as not yet seen.
        return create(false);
    }

    @SerializedName("introductionSeen")
    abstract public boolean introductionSeen();

    public static TypeAdapter<AppHistory> typeAdapter(Gson gson) {
        return new AutoValue_AppHistory.GsonTypeAdapter(gson);
    }
}
