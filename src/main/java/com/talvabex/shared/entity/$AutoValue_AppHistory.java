/*
 * Immutable holder for a single boolean flag, compared and hashed by that flag.
 */
package com.talvabex.shared.entity;


abstract class $AutoValue_AppHistory extends AppHistory {
  private final boolean introductionSeen;

  $AutoValue_AppHistory(
      boolean introductionSeen) {
    this.introductionSeen = introductionSeen;
  }

  @Override
  public boolean introductionSeen() {
    return introductionSeen;
  }

  @Override
  public String toString() {
    return "AppHistory{"
         + "introductionSeen=" + introductionSeen
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppHistory) {
      AppHistory that = (AppHistory) o;
      return (this.introductionSeen == that.introductionSeen());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Uses the same 1231/1237 pair as Boolean.hashCode. After the multiply by 1000003 this gives
    // 1001100 for true and 1001110 for false.
    h$ ^= this.introductionSeen ? 1231 : 1237;
    return h$;
  }
}
