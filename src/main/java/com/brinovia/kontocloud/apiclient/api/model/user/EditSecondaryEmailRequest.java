/*
 * Puts the current and replacement addresses under separate keys beside AccountRequest's
 * parameters. Neither value is checked or compared here.
 */
package com.brinovia.kontocloud.apiclient.api.model.user;

import com.brinovia.kontocloud.apiclient.api.model.account.AccountRequest;

public class EditSecondaryEmailRequest extends AccountRequest {
    public EditSecondaryEmailRequest(String oldEmailAddress, String newEmailAddress) {
        put("oldEmailAddress", oldEmailAddress);
        put("newEmailAddress", newEmailAddress);
    }
}
