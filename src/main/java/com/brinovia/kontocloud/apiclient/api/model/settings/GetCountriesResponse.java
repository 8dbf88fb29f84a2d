/*
 * Holds a list of countries, each an inner Country pair of code and display name. The list is
 * stored and returned as given, and it is null when unset.
 */
package com.brinovia.kontocloud.apiclient.api.model.settings;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.util.List;

/**
 * Countries known to the program (or all, see GetCountriesRequest).
 */
public class GetCountriesResponse extends ResponseBase {
    private List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    /**
     * ISO country code and display name.
     */
    public static class Country {
        /**
         * No format check is made on the code; it is whatever string was set.
         */
        private String countryCode;
        private String name;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
