package com.talvabex.travipay.model;

/**
 * The taxi customer kept in MyPreferences as JSON: the name and phone number a taxi order is
 * placed under. A new instance has both unset.
 */
public class TaxiUser {
    public String name;
    public String phone;
}
