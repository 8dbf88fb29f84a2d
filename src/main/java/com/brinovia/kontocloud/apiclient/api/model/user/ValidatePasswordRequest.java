/*
 * Extends RequestBase directly, so it carries the password without AccountRequest's parameters.
 */
package com.brinovia.kontocloud.apiclient.api.model.user;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class ValidatePasswordRequest extends RequestBase {
    public ValidatePasswordRequest(String password) {
        put("password", password);
    }
}
