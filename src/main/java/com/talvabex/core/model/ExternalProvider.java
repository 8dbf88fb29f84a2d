/*
 * Immutable, Parcelable external provider entry, a name plus an external user id read from JSON.
 * It fills the ProviderIDsListItem contract, so it can be shown among other provider ID list
 * items.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class ExternalProvider implements ProviderIDsListItem, Parcelable {

  @SerializedName("name")
  public abstract String name();

  @SerializedName("externalUserId")
  public abstract String externalUserId();

  @Override
  public String displayName() {
    return name();
  }

  @Override
  public String displayID() {
    // Prefixes the id for display; for example, externalUserId "42" is shown as "ID: 42".
    return "ID: " + externalUserId();
  }

  public static TypeAdapter<ExternalProvider> typeAdapter(Gson gson) {
    return new $AutoValue_ExternalProvider.GsonTypeAdapter(gson);
  }

  public static ExternalProvider mock() {
    return new AutoValue_ExternalProvider("external_provider_name", "external_provider_id");
  }

  public static List<ExternalProvider> mockList() {
    // Returns a mutable list holding exactly one mock() entry.
    List<ExternalProvider> externalProviderList = new ArrayList<>();
    externalProviderList.add(mock());
    return externalProviderList;
  }
}
