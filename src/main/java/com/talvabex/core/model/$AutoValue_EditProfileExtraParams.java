/*
 * Immutable value holding an optional TravipayProfile, an openSubscriptions flag and a required
 * subscription type, with a Builder for creating and copying it. A value can be built from scratch
 * through Builder, whose build checks that the flag and type were set. It can also be derived from
 * an existing value through toBuilder, which preloads every property. equals, hashCode and
 * toString cover all three properties, and a null profile equals only another null profile.
 */
package com.talvabex.core.model;

abstract class $AutoValue_EditProfileExtraParams extends EditProfileExtraParams {
    private final TravipayProfile profile;
    private final boolean openSubscriptions;
    private final String subscriptionType;
    
    $AutoValue_EditProfileExtraParams(
        TravipayProfile profile,
        boolean openSubscriptions,
        String subscriptionType) {
        this.profile = profile;
        this.openSubscriptions = openSubscriptions;
        // profile may be null but subscriptionType may not. This check runs after the other fields
        // are assigned, but a null type still fails the whole construction.
        if (subscriptionType == null) {
            throw new NullPointerException("Null subscriptionType");
        }
        this.subscriptionType = subscriptionType;
    }
    
    @Override
    public TravipayProfile profile() {
        return profile;
    }
    
    @Override
    public boolean openSubscriptions() {
        return openSubscriptions;
    }
    
    @Override
    public String subscriptionType() {
        return subscriptionType;
    }
    
    @Override
    public String toString() {
        return "EditProfileExtraParams{"
            + "profile=" + profile + ", "
            + "openSubscriptions=" + openSubscriptions + ", "
            + "subscriptionType=" + subscriptionType
            + "}";
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EditProfileExtraParams) {
            EditProfileExtraParams that = (EditProfileExtraParams) o;
            return ((this.profile == null) ? (that.profile() == null) : this.profile.equals(that.profile()))
                && (this.openSubscriptions == that.openSubscriptions())
                && (this.subscriptionType.equals(that.subscriptionType()));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Each step multiplies by 1000003 and XORs in the next property's hash. A null profile
        // contributes 0, and the flag contributes 1231 or 1237, the values Boolean.hashCode uses.
        h$ ^= (profile == null) ? 0 : this.profile.hashCode();
        h$ *= 1000003;
        h$ ^= openSubscriptions ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.subscriptionType.hashCode();
        return h$;
    }
    
    @Override
    public EditProfileExtraParams.Builder toBuilder() {
        return new $AutoValue_EditProfileExtraParams.Builder(this);
    }
    
    static final class Builder implements EditProfileExtraParams.Builder {
        private TravipayProfile profile;
        /**
         * The flag is boxed so that build can tell an unset flag (null) from an explicit false.
         */
        private Boolean openSubscriptions;
        private String subscriptionType;
        Builder() {
        }
        /**
         * Copying from an existing value fills every required property, so calling build on such a
         * builder succeeds as is.
         */
        private Builder(EditProfileExtraParams source) {
            this.profile = source.profile();
            this.openSubscriptions = source.openSubscriptions();
            this.subscriptionType = source.subscriptionType();
        }
        @Override
        public EditProfileExtraParams.Builder setProfile(TravipayProfile profile) {
            this.profile = profile;
            return this;
        }
        @Override
        public EditProfileExtraParams.Builder setOpenSubscriptions(boolean openSubscriptions) {
            this.openSubscriptions = openSubscriptions;
            return this;
        }
        @Override
        public EditProfileExtraParams.Builder setSubscriptionType(String subscriptionType) {
            if (subscriptionType == null) {
                throw new NullPointerException("Null subscriptionType");
            }
            this.subscriptionType = subscriptionType;
            return this;
        }
        @Override
        public EditProfileExtraParams build() {
            // All missing names are collected before failing. For example, a new Builder given
            // only setSubscriptionType("x") throws "Missing required properties:
            // openSubscriptions". A null profile is allowed and never reported.
            String missing = "";
            if (this.openSubscriptions == null) {
                missing += " openSubscriptions";
            }
            if (this.subscriptionType == null) {
                missing += " subscriptionType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_EditProfileExtraParams(
                this.profile,
                this.openSubscriptions,
                this.subscriptionType);
        }
    }
}
