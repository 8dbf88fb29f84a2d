/*
 * Immutable, Parcelable set of edit-profile parameters: an optional profile, whether to open
 * subscriptions, and a required subscription type. Callers start from create or empty and can
 * change single fields through toBuilder before build.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@Deprecated
@AutoValue
public abstract class EditProfileExtraParams implements Parcelable {

  @Nullable
  public abstract TravipayProfile profile();

  public abstract boolean openSubscriptions();

  @NonNull
  public abstract String subscriptionType();

  public abstract Builder toBuilder();

  public static EditProfileExtraParams create(TravipayProfile profile, boolean openSubscriptions,
       String subscriptionType) {
    return new AutoValue_EditProfileExtraParams(profile, openSubscriptions, subscriptionType);
  }

  public static EditProfileExtraParams create(TravipayProfile profile) {
    // Defaults to not opening subscriptions and to the "PREMIUM" type.
    return create(profile, false, "PREMIUM");
  }

  public static EditProfileExtraParams empty() {
    // Same defaults as the one-argument create but with no profile, which profile() allows because
    // it is nullable.
    return create(null, false, "PREMIUM");
  }

  @AutoValue.Builder
  public interface Builder {

    Builder setProfile(TravipayProfile profile);

    Builder setOpenSubscriptions(boolean openSubscriptions);

    Builder setSubscriptionType(String subscriptionType);

    EditProfileExtraParams build();
  }

}
