/*
 * Configuration that provideRetrofit reads once: base URL, program code, optional partner prefix
 * and an SSL-skip flag.
 */
package com.brinovia.kontocloud.apiclient;

public interface ApiClientSettings {
    String getUrl();
    String getProgramCode();
    String getPartnerReferencePrefix();
    boolean skipSslValidation();
}
