/*
 * Lists int map-type codes for @MapType; DEFAULT and MAP_TYPE_SILVER share the value 0, so an int
 * of 0 stands for either.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({MapType.MAP_TYPE_NORMAL, MapType.MAP_TYPE_SATELLITE, MapType.DEFAULT})
@Retention(RetentionPolicy.SOURCE)
public @interface MapType {
    int DEFAULT = 0;
    int MAP_TYPE_SILVER = 0;
    int MAP_TYPE_NORMAL = 1;
    int MAP_TYPE_SATELLITE = 2;
}
