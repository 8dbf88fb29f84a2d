/*
 * Immutable value holding one extra detail of a transaction: a display name, value, type, key and
 * provider. Only value and type are required; the other three may be null. Gson maps each accessor
 * to its JSON key through @SerializedName, and displayName is read from and written to "name".
 * equals and hashCode cover all five fields, so two instances with the same contents behave as the
 * same key in a map or set.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_TransactionAdditionalInfo extends TransactionAdditionalInfo {

  private final String displayName;
  private final String value;
  private final String type;
  private final String key;
  private final String provider;

  $$AutoValue_TransactionAdditionalInfo(
      @Nullable String displayName,
      String value,
      String type,
      @Nullable String key,
      @Nullable String provider) {
    this.displayName = displayName;
    // value and type are checked here so that a missing one fails when the object is built. equals
    // and hashCode later call methods on these two fields without any null check.
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.key = key;
    this.provider = provider;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String displayName() {
    return displayName;
  }

  @SerializedName("value")
  @Override
  public String value() {
    return value;
  }

  @SerializedName("type")
  @Override
  public String type() {
    return type;
  }

  @SerializedName("key")
  @Nullable
  @Override
  public String key() {
    return key;
  }

  @SerializedName("provider")
  @Nullable
  @Override
  public String provider() {
    return provider;
  }

  @Override
  public String toString() {
    return "TransactionAdditionalInfo{"
         + "displayName=" + displayName + ", "
         + "value=" + value + ", "
         + "type=" + type + ", "
         + "key=" + key + ", "
         + "provider=" + provider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransactionAdditionalInfo) {
      TransactionAdditionalInfo that = (TransactionAdditionalInfo) o;
      // Compares against any TransactionAdditionalInfo through its accessors, not only against
      // this class. The nullable fields count as equal when both sides are null.
      return ((this.displayName == null) ? (that.displayName() == null) : this.displayName.equals(that.displayName()))
           && (this.value.equals(that.value()))
           && (this.type.equals(that.type()))
           && ((this.key == null) ? (that.key() == null) : this.key.equals(that.key()))
           && ((this.provider == null) ? (that.provider() == null) : this.provider.equals(that.provider()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply by 1000003, then XOR in the field's hash,
    // using 0 for a null field.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (displayName == null) ? 0 : this.displayName.hashCode();
    h$ *= 1000003;
    h$ ^= this.value.hashCode();
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (key == null) ? 0 : this.key.hashCode();
    h$ *= 1000003;
    h$ ^= (provider == null) ? 0 : this.provider.hashCode();
    return h$;
  }

}
