/*
 * Holds the account state read back from the service: a status code and two Boolean flags for
 * whether the user is locked and whether the user is active.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

public class GetAccountStateResponse extends ResponseBase {
    private String statusCode;
    /**
     * Both flags are boxed Booleans, so they can be null as well as true or false; unboxing a null
     * one throws a NullPointerException.
     */
    private Boolean isUserLocked;
    private Boolean isUserActive;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public Boolean getUserLocked() {
        return isUserLocked;
    }

    public void setUserLocked(Boolean userLocked) {
        isUserLocked = userLocked;
    }

    public Boolean getUserActive() {
        return isUserActive;
    }

    public void setUserActive(Boolean userActive) {
        isUserActive = userActive;
    }
}
