/*
 * Holds one patch operation: an op name, a target path and an optional value, with Gson key names
 * on the accessors. The constructor rejects a null op or path, so equals and hashCode call their
 * methods without null checks; only value is handled null-aware.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

 abstract class $AutoValue_PatchOperation extends PatchOperation {

  private final String op;

  private final String path;

  @Nullable
  private final Object value;

   $AutoValue_PatchOperation(
      String op,
      String path,
      @Nullable Object value) {
    if (op == null) {
      throw new NullPointerException("Null op");
    }
    this.op = op;
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    this.value = value;
  }

  @SerializedName("op")
  @Override
   public String op() {
    return op;
  }

  @SerializedName("path")
  @Override
   public String path() {
    return path;
  }

  @SerializedName("value")
  @Nullable
  @Override
   public Object value() {
    return value;
  }

  @Override
  public String toString() {
    return "PatchOperation{"
        + "op=" + op + ", "
        + "path=" + path + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any PatchOperation implementation can
    // equal this one.
    if (o instanceof PatchOperation) {
      PatchOperation that = (PatchOperation) o;
      return (this.op.equals(that.op()))
           && (this.path.equals(that.path()))
           && ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash; a null value
    // contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= op.hashCode();
    h$ *= 1000003;
    h$ ^= path.hashCode();
    h$ *= 1000003;
    h$ ^= (value == null) ? 0 : value.hashCode();
    return h$;
  }

}
