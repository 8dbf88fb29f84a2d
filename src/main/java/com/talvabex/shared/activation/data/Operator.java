/*
 * Gson-mapped operator entry; the JSON key mobileOperatorId fills id, and toString returns the
 * name for display.
 */
package com.talvabex.shared.activation.data;

import com.google.gson.annotations.SerializedName;

public class Operator {

    @SerializedName("mobileOperatorId")
    public int id;
    @SerializedName("mncList")
    public String[] mnc;
    @SerializedName("name")
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
