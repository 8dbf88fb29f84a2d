package com.talvabex.shared.activation;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Data Object to hold whole activation information.
 * @see Activation#msisdn()
 * @see com.talvabex.shared.activation.Activation
 */
@AutoValue
public abstract class Activation {

    /**
     * All four fields are null, so status() gives UNREGISTERED and compareNumberTo() always
     * returns false.
     */
    public static Activation createEmpty() {
        return create(null, null, null, null);
    }

    public static Activation create(String userID, String secretKey, String msisdn, String simId) {
        return new AutoValue_Activation(userID, secretKey, msisdn, simId);
    }

    public static TypeAdapter<Activation> typeAdapter(Gson gson) {
        return new AutoValue_Activation.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("userID")
    public abstract String userID();

    @Nullable
    @SerializedName("secretKey")
    public abstract String secret();

    @Nullable
    @SerializedName("msisdn")
    public abstract String msisdn();

    @Nullable
    @SerializedName("simId")
    public abstract String simId();

    /**
     * Method that checks is activation msisdn the same as the one that is provided
     * Note: It also strips '+' from both numbers if present.
     */
    public boolean compareNumberTo(String compareTo) {
        // Returns false when this activation has no msisdn.
        return compareNumbers(msisdn(), compareTo);
    }

    /**
     * Method that checks if two numbers match.
     * Note: It also strips '+' from both numbers if present.
     */
    public static boolean compareNumbers(String number1, String number2) {
        // A null or empty side gives false, so two missing numbers never match. Every '+' is
        // removed, not only a leading one: "+385123" matches "385123".
        return !TextUtils.isEmpty(number1) && !TextUtils.isEmpty(number2)
                && removePlusChar(number1).equals(removePlusChar(number2));
    }

    private static String removePlusChar(String number) {
        return number.replace("+", "");
    }

    public ActivationStatus status(Context c) {
        // we have userID, but no secret then pending
        if (TextUtils.isEmpty(secret()) && !TextUtils.isEmpty(userID())) {
            return ActivationStatus.PENDING;

            // if both are set, then registered
        } else if (!TextUtils.isEmpty(secret()) && !TextUtils.isEmpty(userID())) {
            return ActivationStatus.REGISTERED;

            // else unregistered
        } else {
            return ActivationStatus.UNREGISTERED;
        }
    }

    /**
     * Empty strings count as missing. A secret without a userID is UNREGISTERED, not REGISTERED.
     */
    public ActivationStatus status() {
        if (TextUtils.isEmpty(secret()) && !TextUtils.isEmpty(userID())) {
            return ActivationStatus.PENDING;

            // if both are set, then registered
        } else if (!TextUtils.isEmpty(secret()) && !TextUtils.isEmpty(userID())) {
            return ActivationStatus.REGISTERED;

            // else unregistered
        } else {
            return ActivationStatus.UNREGISTERED;
        }
    }
}
