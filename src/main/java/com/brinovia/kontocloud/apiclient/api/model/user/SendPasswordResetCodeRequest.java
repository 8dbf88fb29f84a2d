/*
 * Adds no parameters beyond those inherited from AccountRequest.
 */
package com.brinovia.kontocloud.apiclient.api.model.user;

import com.brinovia.kontocloud.apiclient.api.model.account.AccountRequest;

public class SendPasswordResetCodeRequest extends AccountRequest {
}
