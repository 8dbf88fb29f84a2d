package com.brinovia.kontocloud.apiclient.api.model.user;

import com.brinovia.kontocloud.apiclient.api.model.account.AccountRequest;

/**
 * This request has no parameter beyond those of the AccountRequest.
 */
public class GetSecondaryEmailsRequest extends AccountRequest {
}
