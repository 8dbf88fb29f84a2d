/*
 * Header names shared by the interceptors; AnonymousValue is a complete name-and-value header
 * line.
 */
package com.brinovia.kontocloud.apiclient.okhttputil;

public class CustomHeaders {
    public static final String Anonymous = "X-Anonymous";
    public static final String AnonymousValue = "X-Anonymous: true";

    public static final String IpAddressHeader = "X-Ip-Address";
}
