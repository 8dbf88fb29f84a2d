package com.brinovia.kontocloud.apiclient.api.model.settings;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

/**
 * This request has no parameter.
 */
public class GetFinancialInstitutionDataRequest extends RequestBase {
}
