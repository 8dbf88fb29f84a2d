package com.brinovia.kontocloud.apiclient.api.model.user;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

/**
 * This response has no parameter beyond those of the ResponseBase.
 */
public class SendPasswordResetCodeResponse extends ResponseBase {
}
