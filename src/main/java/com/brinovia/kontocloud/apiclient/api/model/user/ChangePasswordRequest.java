/*
 * Adds the old and new passwords under separate keys on top of AccountRequest's parameters,
 * without checking either value.
 */
package com.brinovia.kontocloud.apiclient.api.model.user;

import com.brinovia.kontocloud.apiclient.api.model.account.AccountRequest;

public class ChangePasswordRequest extends AccountRequest {
    public ChangePasswordRequest(String oldPassword, String newPassword) {
        put("oldPassword", oldPassword);
        put("newPassword", newPassword);
    }
}
