/*
 * Integer codes for PoiInfo.poiType; PoiInfo's checks compare only against PARKING and
 * TYPE_OFF_STREET.
 */
package com.talvabex.shared.entity;

/**
 * Used for representing different Poi's
 */
public class PoiType {
    public static final int PARKING = 1;
    public static final int TYPE_OFF_STREET = 2;
    public static final int TYPE_ON_3RD_STREET = 3;
    public static final int TYPE_OFF_3RD_STREET = 4;

}
