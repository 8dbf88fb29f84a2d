/*
 * Card entry usable as a provider ID list item; displayName and displayID both come from the card
 * number.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class Card implements ProviderIDsListItem, Parcelable {

    /**
     * Fixed sample values, with the fourth constructor value, the expiration month, left null.
     */
    public static Card mock() {
        return new AutoValue_Card("card_id", "REQUESTED", "card_number", null);
    }

    /**
     * Returns a new mutable ArrayList holding one sample card, so callers may add to it.
     */
    public static List<Card> mockList() {
        List<Card> list = new ArrayList<>();
        list.add(mock());
        return list;
    }

    @Override
    public String displayName() {
        return cardNumber();
    }

    /**
     * Prefixes the card number, so number 4111 gives "ID: 4111", and a null number gives "ID:
     * null".
     */
    @Override
    public String displayID() {
        return "ID: " + cardNumber();
    }

    // Fields
    
    @SerializedName("id")
    public abstract String id();

    @SerializedName("status")
    public abstract String status();

    @SerializedName("cardNumber")
    public abstract String cardNumber();

    @SerializedName("expirationMonth")
    public abstract String expirationMonth();

    // Type adapter
    
    public static TypeAdapter<Card> typeAdapter(Gson gson) {
        return new $AutoValue_Card.GsonTypeAdapter(gson);
    }

}
