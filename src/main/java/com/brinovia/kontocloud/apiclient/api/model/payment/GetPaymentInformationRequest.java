/*
 * Adds no entries of its own; everything it carries comes from RequestBase.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class GetPaymentInformationRequest extends RequestBase {
}
