/*
 * Immutable response value carrying a required id and an optional confirmation code. The accessors
 * are annotated with the Gson names id and confirmationCode, and equals, hashCode and toString are
 * based on both values.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_EmailRegistrationResponse extends EmailRegistrationResponse {
    private final String id;
    private final String confirmationCode;
    $AutoValue_EmailRegistrationResponse(
        String id,
        String confirmationCode) {
        // id is the only property checked for null, which is why equals and hashCode use it
        // directly while confirmationCode goes through null-aware comparisons.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.confirmationCode = confirmationCode;
    }
    @SerializedName(value = "id")
    @Override
    public String id() {
        return id;
    }
    @SerializedName(value = "confirmationCode")
    @Override
    public String confirmationCode() {
        return confirmationCode;
    }
    @Override
    public String toString() {
        return "EmailRegistrationResponse{"
            + "id=" + id + ", "
            + "confirmationCode=" + confirmationCode
            + "}";
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmailRegistrationResponse) {
            EmailRegistrationResponse that = (EmailRegistrationResponse) o;
            return (this.id.equals(that.id()))
                && ((this.confirmationCode == null) ? (that.confirmationCode() == null) : this.confirmationCode.equals(that.confirmationCode()));
        }
        return false;
    }
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        // A null confirmation code contributes 0 after the multiply, so it still shifts the hash
        // relative to the id alone.
        h$ ^= (confirmationCode == null) ? 0 : this.confirmationCode.hashCode();
        return h$;
    }
}
