/*
 * User map and list preferences, with defaults that apply when an instance is created or a key is
 * missing from the stored JSON.
 */
package com.talvabex.travipay.model;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.annotations.SerializedName;

public class FilterSettings {

    public static final int SORT_BY_DISTANCE = 0;
    public static final int SORT_BY_PRICE = 1;
    public static final int SORT_BY_ALPHABET = 2;

    /**
     * The annotations pin the JSON keys to these exact spellings, so renaming a field keeps
     * reading previously stored settings.
     */
    @SerializedName("mapType")
    public int mapType = GoogleMap.MAP_TYPE_NORMAL;
    @SerializedName("isOnSreetOn")
    public boolean isOnSreetOn = true;
    @SerializedName("isOffStreentOn")
    public boolean isOffStreentOn = true;
    @SerializedName("is3rdParkingOn")
    public boolean is3rdParkingOn = true;
    /**
     * Defaults to 0, which equals SORT_BY_DISTANCE.
     */
    @SerializedName("listSortingType")
    public int listSortingType;
}
