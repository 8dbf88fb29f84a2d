package com.talvabex.core.model;

import android.os.Parcelable;

/**
 * One row of the provider IDs screen: a name and the ID shown under it. Parcelable so a list of
 * them can travel as an intent extra.
 */
public interface ProviderIDsListItem extends Parcelable {

    String displayName();

    String displayID();
}
