/*
 * Request type that sets no parameters of its own beyond what the inherited base supplies.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class GetProgramAccountsRequest extends RequestBase {

}
