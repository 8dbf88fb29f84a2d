/*
 * Portal base URL, and a login URL formed by appending "login" to it.
 */
package com.talvabex.shared;

public class TraviPayConsts {
    public static final String REG_PORTAL_URL = "https://accounts.portal.example/registration/";
    public static final String PORTAL_LOGIN_URL = REG_PORTAL_URL + "login";
}
