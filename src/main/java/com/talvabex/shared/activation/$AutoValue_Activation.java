/*
 * Immutable value holder for an activation's four strings, with equality and hashing over all
 * four. Any of the strings may be null, since the constructor checks none of them.
 */
package com.talvabex.shared.activation;


/**
 * Abstract and package-private, so instances come from a concrete subclass that passes the four
 * values to this constructor.
 */
abstract class $AutoValue_Activation extends Activation {
  private final String userID;
  private final String secret;
  private final String msisdn;
  private final String simId;

  $AutoValue_Activation(
      String userID,
      String secret,
      String msisdn,
      String simId) {
    this.userID = userID;
    this.secret = secret;
    this.msisdn = msisdn;
    this.simId = simId;
  }

  @Override
  public String userID() {
    return userID;
  }

  @Override
  public String secret() {
    return secret;
  }

  @Override
  public String msisdn() {
    return msisdn;
  }

  @Override
  public String simId() {
    return simId;
  }

  @Override
  public String toString() {
    return "Activation{"
         + "userID=" + userID + ", "
         + "secret=" + secret + ", "
         + "msisdn=" + msisdn + ", "
         + "simId=" + simId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any Activation implementation with equal
    // values counts as equal, not only this class.
    if (o instanceof Activation) {
      Activation that = (Activation) o;
      return ((this.userID == null) ? (that.userID() == null) : this.userID.equals(that.userID()))
           && ((this.secret == null) ? (that.secret() == null) : this.secret.equals(that.secret()))
           && ((this.msisdn == null) ? (that.msisdn() == null) : this.msisdn.equals(that.msisdn()))
           && ((this.simId == null) ? (that.simId() == null) : this.simId.equals(that.simId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, with null counting as 0. Field
    // order therefore changes the result, and two objects equal under equals always get the same
    // value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (userID == null) ? 0 : this.userID.hashCode();
    h$ *= 1000003;
    h$ ^= (secret == null) ? 0 : this.secret.hashCode();
    h$ *= 1000003;
    h$ ^= (msisdn == null) ? 0 : this.msisdn.hashCode();
    h$ *= 1000003;
    h$ ^= (simId == null) ? 0 : this.simId.hashCode();
    return h$;
  }
}
