/*
 * Immutable single-field value carrying a required file name under the JSON name "filename"; a
 * null name is rejected at construction.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PredictionUploadArgs extends PredictionUploadArgs {

  private final String filename;

  $$AutoValue_PredictionUploadArgs(
      String filename) {
    if (filename == null) {
      throw new NullPointerException("Null filename");
    }
    this.filename = filename;
  }

  @SerializedName("filename")
  @Override
  public String filename() {
    return filename;
  }

  @Override
  public String toString() {
    return "PredictionUploadArgs{"
        + "filename=" + filename
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PredictionUploadArgs) {
      PredictionUploadArgs that = (PredictionUploadArgs) o;
      return (this.filename.equals(that.filename()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.filename.hashCode();
    // With one field the hash is 1000003 XOR filename.hashCode(), so equal names always hash
    // alike.
    return h$;
  }

}
