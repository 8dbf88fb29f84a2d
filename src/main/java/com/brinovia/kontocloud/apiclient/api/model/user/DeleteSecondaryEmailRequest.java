/*
 * Puts the same single emailAddress key as CreateSecondaryEmailRequest, so the two differ only in
 * class.
 */
package com.brinovia.kontocloud.apiclient.api.model.user;

import com.brinovia.kontocloud.apiclient.api.model.account.AccountRequest;

public class DeleteSecondaryEmailRequest extends AccountRequest {
    public DeleteSecondaryEmailRequest(String emailAddress) {
        put("emailAddress", emailAddress);
    }
}
