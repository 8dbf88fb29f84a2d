/*
 * Country record with update metadata; toString renders every field as JSON through a fresh Gson.
 */
package com.talvabex.travipay.model;

import com.google.gson.Gson;

import java.util.Date;

public class Country {

    /**
     * Fixed country ids that callers can compare against countryID.
     */
    public static final int GERMANY_ID = 1;
    public static final int NETHERLANDS_ID = 2;

    public String name;
    public int countryID;
    public Date lastDBUpdate;
    public int serverVersion;
    public int currentVersion;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
