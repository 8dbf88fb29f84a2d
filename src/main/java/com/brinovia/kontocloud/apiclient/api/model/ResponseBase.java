package com.brinovia.kontocloud.apiclient.api.model;

/**
 * All API responses extend this class. It holds the fields every response carries: the partner
 * reference sent with the request (see RequestBase) and the response code and description, the
 * same keys ErrorInterceptor reads from an error body.
 */
public class ResponseBase implements ApiResponse {
    private String partnerReference;
    private String responseCode;
    private String responseDescription;

    public String getPartnerReference() {
        return partnerReference;
    }

    public void setPartnerReference(String partnerReference) {
        this.partnerReference = partnerReference;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }
}
