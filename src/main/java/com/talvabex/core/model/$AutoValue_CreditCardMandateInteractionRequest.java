/*
 * Holds a single required mandate id that Gson sees under the JSON name creditCardMandateId, with
 * equals, hashCode and toString based on that value.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_CreditCardMandateInteractionRequest extends CreditCardMandateInteractionRequest {
    private final String mandateId;
    
    $AutoValue_CreditCardMandateInteractionRequest(
        String mandateId) {
        // Rejecting null at construction lets equals and hashCode dereference mandateId without
        // further checks.
        if (mandateId == null) {
            throw new NullPointerException("Null mandateId");
        }
        this.mandateId = mandateId;
    }
    
    @SerializedName(value = "creditCardMandateId")
    @Override
    public String mandateId() {
        return mandateId;
    }
    
    @Override
    public String toString() {
        return "CreditCardMandateInteractionRequest{"
            + "mandateId=" + mandateId
            + "}";
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CreditCardMandateInteractionRequest) {
            CreditCardMandateInteractionRequest that = (CreditCardMandateInteractionRequest) o;
            // The comparison goes through the accessor, so any CreditCardMandateInteractionRequest
            // with an equal id matches, not only this subclass.
            return (this.mandateId.equals(that.mandateId()));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.mandateId.hashCode();
        return h$;
    }
}
