/*
 * Plain holder for a user ID, secret key and msisdn value.
 */
package com.talvabex.shared.activation.data;

public class HEActivation {

    public String userID;
    public String secretKey;
    public String msisdn;

}
