/*
 * Immutable tenant record pairing a non-null tenant string with a non-null list of
 * SubscriptionLanguage entries. equals and hashCode combine both parts, so nested languages take
 * part in comparisons of any structure that holds tenants.
 */
package com.talvabex.core.model;

import java.util.List;

abstract class $$AutoValue_SubscriptionTenant extends SubscriptionTenant {
    private final String tenant;
    private final List<SubscriptionLanguage> languages;

    $$AutoValue_SubscriptionTenant(final String tenant, final List<SubscriptionLanguage> languages) {
        if (tenant == null) {
            throw new NullPointerException("Null tenant");
        } else {
            this.tenant = tenant;
            if (languages == null) {
                throw new NullPointerException("Null languages");
            } else {
                // The list is kept as passed, with no copy; an empty list is allowed and simply
                // contributes an empty list's hash.
                this.languages = languages;
            }
        }
    }

    @Override
    public String tenant() {
        return this.tenant;
    }

    @Override
    public List<SubscriptionLanguage> languages() {
        return this.languages;
    }

    @Override
    public String toString() {
        return "SubscriptionTenant{" + "tenant=" + this.tenant + ", " + "languages=" + this.languages + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SubscriptionTenant) {
            final SubscriptionTenant that = (SubscriptionTenant) o;
            // String comparison is case-sensitive, so tenants differing only in letter case are
            // unequal.
            return this.tenant.equals(that.tenant()) && this.languages.equals(that.languages());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.tenant.hashCode();
        h$ *= 1000003;
        h$ ^= this.languages.hashCode();
        return h$;
    }
}
