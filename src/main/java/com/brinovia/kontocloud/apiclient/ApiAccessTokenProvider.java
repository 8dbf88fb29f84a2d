/*
 * Supplies the access token string that ApiClientModule hands to AuthorizationInterceptor when it
 * builds the HTTP client.
 */
package com.brinovia.kontocloud.apiclient;

public interface ApiAccessTokenProvider {
    String get();
}
