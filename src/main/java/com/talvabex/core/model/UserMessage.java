/*
 * Holds a message for the user, read from JSON, with an optional validity window and a status
 * string. isValid compares the device's current time against that window, and isUnread checks the
 * status.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

import javax.annotation.Nullable;

@AutoValue
public abstract class UserMessage implements Parcelable {

    public static TypeAdapter<UserMessage> typeAdapter(Gson gson) {
        return new AutoValue_UserMessage.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract String id();

    @Nullable
    @SerializedName("validFrom")
    public abstract Date validFrom();

    @Nullable
    @SerializedName("validTo")
    public abstract Date validTo();

    @SerializedName("status")
    public abstract String status();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("htmlContent")
    public abstract String htmlContent();

    /**
     * Each bound is optional and exclusive. With no bounds the message is always valid; with only
     * validFrom, now must be after it; with only validTo, now must be before it. A validFrom equal
     * to the current instant to the millisecond still makes the message invalid.
     */
    public boolean isValid() {
        if (validFrom() == null && validTo() == null) return true;

        Date currentDate = Calendar.getInstance().getTime();

        if (validTo() == null) {
            if (validFrom() != null) return currentDate.after(validFrom());
            return currentDate.after(validFrom());
        }

        if (validFrom() == null) {
            if (validTo() != null) return currentDate.before(validTo());
            return currentDate.before(validTo());
        }

        return currentDate.after(validFrom()) && currentDate.before(validTo());
    }

    /**
     * Exact match on NOT_READ; any other status, including null, counts as read.
     */
    public boolean isUnread() {
        return "NOT_READ".equals(status());
    }
}
