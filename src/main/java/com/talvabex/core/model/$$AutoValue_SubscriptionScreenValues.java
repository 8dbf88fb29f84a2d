/*
 * Groups three lists of SubscriptionTenant under the accessors basic, premium and pro, each
 * required to be non-null when constructed. The object never changes which lists it refers to, and
 * equals and hashCode compare the three lists element by element in order, so two instances match
 * only when every list holds equal tenants in the same sequence. Because SubscriptionTenant
 * compares its languages too, equality here reaches down through tenants to language values.
 */
package com.talvabex.core.model;

import java.util.List;

abstract class $$AutoValue_SubscriptionScreenValues extends SubscriptionScreenValues {
    private final List<SubscriptionTenant> basic;
    private final List<SubscriptionTenant> premium;
    private final List<SubscriptionTenant> pro;

    $$AutoValue_SubscriptionScreenValues(final List<SubscriptionTenant> basic, final List<SubscriptionTenant> premium, final List<SubscriptionTenant> pro) {
        // The nested checks stop at the first null in the order basic, premium, pro; an empty list
        // is accepted.
        if (basic == null) {
            throw new NullPointerException("Null basic");
        } else {
            this.basic = basic;
            if (premium == null) {
                throw new NullPointerException("Null premium");
            } else {
                this.premium = premium;
                if (pro == null) {
                    throw new NullPointerException("Null pro");
                } else {
                    this.pro = pro;
                }
            }
        }
    }

    @Override
    public List<SubscriptionTenant> basic() {
        return this.basic;
    }

    @Override
    public List<SubscriptionTenant> premium() {
        return this.premium;
    }

    @Override
    public List<SubscriptionTenant> pro() {
        return this.pro;
    }

    @Override
    public String toString() {
        return "SubscriptionScreenValues{" + "basic=" + this.basic + ", " + "premium=" + this.premium + ", " + "pro=" + this.pro + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SubscriptionScreenValues) {
            final SubscriptionScreenValues that = (SubscriptionScreenValues) o;
            // Uses the other object's accessors, so any SubscriptionScreenValues implementation
            // holding equal lists is equal.
            return this.basic.equals(that.basic()) && this.premium.equals(that.premium()) && this.pro.equals(that.pro());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.basic.hashCode();
        h$ *= 1000003;
        h$ ^= this.premium.hashCode();
        h$ *= 1000003;
        h$ ^= this.pro.hashCode();
        return h$;
    }
}
