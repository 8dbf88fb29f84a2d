/*
 * Immutable pairing of a language code with a list of strings, built by a constructor that rejects
 * null for either part. Equality and hashing cover both parts, and list comparison follows the
 * List contract, so element order matters.
 */
package com.talvabex.core.model;

import java.util.List;

abstract class $$AutoValue_SubscriptionLanguage extends SubscriptionLanguage {
    private final String languageCode;
    private final List<String> values;

    $$AutoValue_SubscriptionLanguage(final String languageCode, final List<String> values) {
        // Checks run in argument order, so a call with both arguments null reports "Null
        // languageCode".
        if (languageCode == null) {
            throw new NullPointerException("Null languageCode");
        } else {
            this.languageCode = languageCode;
            if (values == null) {
                throw new NullPointerException("Null values");
            } else {
                // Stores the caller's list itself without copying, so later changes to that list
                // show through values() and alter equals and hashCode results.
                this.values = values;
            }
        }
    }

    @Override
    public String languageCode() {
        return this.languageCode;
    }

    @Override
    public List<String> values() {
        return this.values;
    }

    @Override
    public String toString() {
        return "SubscriptionLanguage{" + "languageCode=" + this.languageCode + ", " + "values=" + this.values + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SubscriptionLanguage) {
            final SubscriptionLanguage that = (SubscriptionLanguage) o;
            return this.languageCode.equals(that.languageCode()) && this.values.equals(that.values());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.languageCode.hashCode();
        h$ *= 1000003;
        h$ ^= this.values.hashCode();
        return h$;
    }
}
