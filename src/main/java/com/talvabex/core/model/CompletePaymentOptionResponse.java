/*
 * Result of completing a payment option. Its two accessors are package-private, so outside code
 * reads them through requiresCreditCardMandate, which checks for a mandate id, and
 * getCreditCardMandate, which wraps both strings in a CreditCardMandate.
 */
package com.talvabex.core.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.talvabex.core.utils.Preconditions;

@AutoValue
public abstract class CompletePaymentOptionResponse {

    public static CompletePaymentOptionResponse create(
            String creditCardMandateContent,
            String creditCardMandateId) {
        return new AutoValue_CompletePaymentOptionResponse(
                creditCardMandateContent,
                creditCardMandateId);
    }

    @SerializedName("creditCardMandateContent")
    abstract String creditCardMandateContent();

    @SerializedName("creditCardMandateId")
    abstract String creditCardMandateId();


    // Type adapter

    public static TypeAdapter<CompletePaymentOptionResponse> typeAdapter(Gson gson) {
        // Unlike the other models here, this uses the adapter nested in the concrete AutoValue_
        // class.
        return new AutoValue_CompletePaymentOptionResponse.GsonTypeAdapter(gson);
    }


    // Utilities

    public boolean requiresCreditCardMandate() {
        // Looks only at the id; the content may still be null when this returns true.
        return creditCardMandateId() != null;
    }

    public CreditCardMandate getCreditCardMandate() {
        // Use after requiresCreditCardMandate returns true; both values pass through
        // Preconditions.checkNotNull first, and the id is passed before the content.
        return CreditCardMandate.create(
                Preconditions.checkNotNull(creditCardMandateId()),
                Preconditions.checkNotNull(creditCardMandateContent()));
    }

}
