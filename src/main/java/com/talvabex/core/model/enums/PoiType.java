/*
 * Lists the POI kinds lint accepts for @PoiType; PARKING and GARAGE carry the codes ON_STREET and
 * OFF_STREET, so names and strings differ.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({PoiType.PARKING, PoiType.GARAGE, PoiType.CHARGE, PoiType.GAS_STATION})
public @interface PoiType {
    String PARKING = "ON_STREET";
    String GARAGE = "OFF_STREET";
    String CHARGE = "CHARGE";
    String GAS_STATION = "GAS_STATION";
}
