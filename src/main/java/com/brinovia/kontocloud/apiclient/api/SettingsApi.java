/*
 * Reads reference data, the country list and financial institution data, with GET requests. Their
 * parameters come from Map-typed request objects spread into the query string.
 */
package com.brinovia.kontocloud.apiclient.api;

import com.brinovia.kontocloud.apiclient.api.model.settings.GetCountriesRequest;
import com.brinovia.kontocloud.apiclient.api.model.settings.GetCountriesResponse;
import com.brinovia.kontocloud.apiclient.api.model.settings.GetFinancialInstitutionDataRequest;
import com.brinovia.kontocloud.apiclient.api.model.settings.GetFinancialInstitutionDataResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface SettingsApi {
    @GET("settings/country")
    @Headers({"Accept: application/json"})
    Call<GetCountriesResponse> getCountries(@QueryMap GetCountriesRequest request);

    /**
     * The path is a verb-style segment under "settings". Every lookup input is sent as a query
     * parameter.
     */
    @GET("settings/getFinancialInstitutionData")
    @Headers({"Accept: application/json"})
    Call<GetFinancialInstitutionDataResponse> getFinancialInstitutionData(@QueryMap GetFinancialInstitutionDataRequest request);
}
