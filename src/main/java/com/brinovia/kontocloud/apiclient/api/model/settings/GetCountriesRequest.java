/*
 * Builds a country-list request carrying one parameter, the onlyProgramCountries flag, stored
 * after passing through convert.
 */
package com.brinovia.kontocloud.apiclient.api.model.settings;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class GetCountriesRequest extends RequestBase {
    public GetCountriesRequest(boolean onlyProgramCountries) {
        put("onlyProgramCountries", convert(onlyProgramCountries));
    }
}
