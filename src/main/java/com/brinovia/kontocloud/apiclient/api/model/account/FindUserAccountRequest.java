/*
 * Adds a user id under the userId key to the base fields.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class FindUserAccountRequest extends RequestBase {

    /**
     * @param userId
     */
    public FindUserAccountRequest(final String userId) {

        put("userId", userId);
    }
}
