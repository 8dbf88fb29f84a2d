/*
 * Position with an optional note and an image name, serialized with Gson.
 */
package com.talvabex.travipay.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class MyLocationData {
    @SerializedName("position")
    public LatLng position;
    @SerializedName("note")
    public String note;
    /**
     * Stored under the JSON key "file", while the field is named image.
     */
    @SerializedName("file")
    public String image;

    public MyLocationData() {
    }

    public MyLocationData(LatLng position) {
        this.position = position;
    }

    /**
     * The third argument is stored in image, not in a name field.
     */
    public MyLocationData(LatLng position, String note, String name) {
        this.note = note;
        this.position = position;
        this.image = name;
    }
}
