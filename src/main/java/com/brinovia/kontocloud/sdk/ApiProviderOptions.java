/*
 * Mutable holder of the endpoint URL, program code, partner reference prefix and token provider
 * that ApiProvider reads; every field starts null and nothing validates them.
 */
package com.brinovia.kontocloud.sdk;

/**
 * Object holding options / settings for ApiProvider.
 */
public class ApiProviderOptions {
    private String url;
    private String programCode;
    private String partnerReferencePrefix;
    /**
     * Optional; when left null, ApiProvider's token adapter returns null.
     */
    private AccessTokenProvider accessTokenProvider;

    public String getUrl() {
        return url;
    }

    /**
     * A change made after the provider is built is still seen, because ApiProvider's settings
     * adapter calls this getter on each call.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public String getPartnerReferencePrefix() {
        return partnerReferencePrefix;
    }

    public void setPartnerReferencePrefix(String partnerReferencePrefix) {
        this.partnerReferencePrefix = partnerReferencePrefix;
    }

    public AccessTokenProvider getAccessTokenProvider() {
        return accessTokenProvider;
    }

    public void setAccessTokenProvider(AccessTokenProvider accessTokenProvider) {
        this.accessTokenProvider = accessTokenProvider;
    }
}
