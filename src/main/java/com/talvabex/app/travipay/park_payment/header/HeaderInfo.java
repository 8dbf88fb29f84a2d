/*
 * Carries the text and map position shown in the payment header, built directly through create or
 * converted from a parking or garage point. Parking points supply their own colour and
 * availability. Garage points get no zone colour and UNKNOWN availability. getPosition and
 * bottomTextFormatted derive display values from the stored fields.
 */
package com.talvabex.app.travipay.park_payment.header;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.app.travipay.R;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.PredictionItem;

public abstract class HeaderInfo {

    public static HeaderInfo create(String topText, String bottomText, double latitude, double longitude, String zoneColor, PredictionItem.Availability availability) {
        return new AutoValue_HeaderInfo(topText, bottomText, latitude, longitude, zoneColor, availability);
    }

    public static HeaderInfo createFromParkingPoiInfo(ParkingPoiInfo poi) {
        return HeaderInfo.create(
                poi.name(),
                poi.zone(),
                poi.latitude(),
                poi.longitude(),
                poi.getColor(),
                poi.availability());
    }

    public static HeaderInfo createFromGaragePoiInfo(GaragePoiInfo poi) {
        // Garage data supplies no colour or availability here, so zoneColor is null and
        // availability is fixed to UNKNOWN. The name and zone must still be non-null, or the
        // constructor throws.
        return HeaderInfo.create(
                poi.name(),
                poi.zone(),
                poi.latitude(),
                poi.longitude(),
                null,
                PredictionItem.Availability.UNKNOWN);
    }

    public abstract String topText();

    public abstract String bottomText();

    public abstract double latitude();

    public abstract double longitude();

    public abstract String zoneColor();

    public abstract PredictionItem.Availability availability();

    public LatLng getPosition() {
        return new LatLng(latitude(), longitude());
    }

    /**
     * Joins the localized zone prefix and the zone text with one space. For example, a prefix "P"
     * and bottomText "A2" give "P A2".
     */
    public String bottomTextFormatted(Context context) {
        return String.format("%s %s", context.getString(R.string.pay_park_zone_prefix), bottomText());
    }
}
