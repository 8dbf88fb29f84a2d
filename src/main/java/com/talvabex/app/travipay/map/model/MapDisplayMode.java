/*
 * Plain enum of map display modes, with no fields or behaviour beyond the enum defaults.
 */
package com.talvabex.app.travipay.map.model;

public enum MapDisplayMode {
    CITY,
    DISTRICT,
    POI
}
