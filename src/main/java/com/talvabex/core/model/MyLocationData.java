/*
 * Mutable Gson-mapped point with an optional note and image reference. Its public fields are set
 * directly or through the constructors, and the image field uses the JSON key file.
 */
package com.talvabex.core.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class MyLocationData {
    @SerializedName("note")
    public String note;
    @SerializedName("position")
    public LatLng position;
    @SerializedName("file")
    public String image;

    public MyLocationData() {
    }

    public MyLocationData(LatLng position){
        this.position = position;
    }

    public MyLocationData(LatLng position, String myLocationName, String fileid) {
        this.note = myLocationName;
        this.position = position;
        this.image = fileid;
    }
}
