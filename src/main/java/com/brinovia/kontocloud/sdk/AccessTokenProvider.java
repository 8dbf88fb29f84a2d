/*
 * Supplies the access token, and is queried again each time the client needs one.
 */
package com.brinovia.kontocloud.sdk;

public interface AccessTokenProvider {
    String getAccessToken();
}
