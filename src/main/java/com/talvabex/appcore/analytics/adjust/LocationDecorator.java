/*
 * Copies the tenant, user id, coordinates, country, city and zip code from the cache when
 * constructed, then adds them to an event as seven callback parameters. Because the values are
 * copied up front, later cache updates do not change a decorator that already exists. The cache
 * getters return empty strings for unset values, so every parameter receives a non-null value.
 */
package com.talvabex.appcore.analytics.adjust;

import static com.talvabex.appcore.analytics.adjust.AdjustParams.TENANT;
import static com.talvabex.appcore.analytics.adjust.AdjustParams.USER_CITY;
import static com.talvabex.appcore.analytics.adjust.AdjustParams.USER_COUNTRY;
import static com.talvabex.appcore.analytics.adjust.AdjustParams.USER_ID;
import static com.talvabex.appcore.analytics.adjust.AdjustParams.USER_LATITUDE;
import static com.talvabex.appcore.analytics.adjust.AdjustParams.USER_LONGITUDE;
import static com.talvabex.appcore.analytics.adjust.AdjustParams.USER_ZIP_CODE;

import com.adjust.sdk.AdjustEvent;

public class LocationDecorator implements IEventDecorator {
    private final String tenant;
    private final String userId;
    private final String latitude;
    private final String longitude;
    private final String country;
    private final String city;
    private final String zipCode;

    /**
     * Reads the cache once; a fresh decorator is needed to pick up newer values.
     */
    LocationDecorator(AdjustParamsCache cache) {
        this.tenant = cache.getTenant();
        this.userId = cache.getUserId();
        this.latitude = cache.getLatitude();
        this.longitude = cache.getLongitude();
        this.country = cache.getCountry();
        this.city = cache.getCity();
        this.zipCode = cache.getZipCode();
    }

    @Override
    public void addParams(AdjustEvent adjustEvent) {
        // The keys come from AdjustParams; empty values are still added under their keys.
        adjustEvent.addCallbackParameter(TENANT, tenant);
        adjustEvent.addCallbackParameter(USER_ID, userId);
        adjustEvent.addCallbackParameter(USER_LATITUDE, latitude);
        adjustEvent.addCallbackParameter(USER_LONGITUDE, longitude);
        adjustEvent.addCallbackParameter(USER_COUNTRY, country);
        adjustEvent.addCallbackParameter(USER_CITY, city);
        adjustEvent.addCallbackParameter(USER_ZIP_CODE, zipCode);
    }

    @Override
    public String toString() {
        // Leaves latitude and longitude out of the log text.
        return "tenant=" + tenant + "; " +
                "userId=" + userId + "; " +
                "country=" + country + "; " +
                "city=" + city + "; " +
                "zipCode=" + zipCode;
    }
}
