/*
 * Code and name pair read from JSON, plus helpers that join the names of a list of pairs into one
 * string.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class CodeNamePair implements Parcelable {

    public static final String DEFAULT_JOIN_DELIMITER = ", ";

    public static CodeNamePair create(String code, String name) {
        return new AutoValue_CodeNamePair(code, name);
    }

    // Fields
    
    @SerializedName("code")
    public abstract String code();

    @SerializedName("name")
    public abstract String name();


    // Type adapter

    public static TypeAdapter<CodeNamePair> typeAdapter(Gson gson) {
        return new $AutoValue_CodeNamePair.GsonTypeAdapter(gson);
    }


    // Useful business logics

    public static String join(List<CodeNamePair> pairs) {
        return join(pairs, null);
    }

    /**
     * Only names are joined and codes are ignored. A null delimiter falls back to ", ", so pairs
     * named A and B give "A, B", and an empty list gives an empty string. The delimiter is added
     * only once the builder already holds text, so a leading empty name adds none.
     */
    public static String join(List<CodeNamePair> pairs, String delimiter) {
        if (delimiter == null) {
            delimiter = DEFAULT_JOIN_DELIMITER;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (CodeNamePair pair : pairs) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(delimiter);
            }
            stringBuilder.append(pair.name());
        }
        return stringBuilder.toString();
    }

}
