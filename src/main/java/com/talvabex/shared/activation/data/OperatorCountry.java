/*
 * Gson-mapped country entry; toString returns its name.
 */
package com.talvabex.shared.activation.data;

import com.google.gson.annotations.SerializedName;

public class OperatorCountry {

    @SerializedName("countryId")
    public int countryID;
    @SerializedName("countryIso")
    public String countryIso;
    @SerializedName("name")
    public String name;
    @SerializedName("mcc")
    public String mcc;
    @SerializedName("phonePrefix")
    public String phonePrefix;
    /**
     * Defaults to an empty array, so iterating code gets no entries rather than null when the JSON
     * omits the key.
     */
    @SerializedName("operators")
    public Operator[] operators = new Operator[0];

    @Override
    public String toString() {
        return name;
    }


}
