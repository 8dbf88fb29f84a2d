package com.brinovia.kontocloud.apiclient.api.model.user;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

/**
 * Whether the user data of the request is not yet taken. isUnique is null until set.
 */
public class CheckUserUniquenessResponse extends ResponseBase {
    private Boolean isUnique;

    public Boolean getUnique() {
        return isUnique;
    }

    public void setUnique(Boolean unique) {
        this.isUnique = unique;
    }
}
