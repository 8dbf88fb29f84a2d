/*
 * Lists the geometry type names lint accepts for @GeoObjectType; the strings are spelled as the
 * GeoJSON geometry types Polygon, LineString and MultiLineString.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({GeoObjectType.TYPE_POLYGON, GeoObjectType.TYPE_LINE, GeoObjectType.TYPE_MULTILINE})
@Retention(RetentionPolicy.SOURCE)
public @interface GeoObjectType {
    String TYPE_POLYGON = "Polygon";
    String TYPE_LINE = "LineString";
    String TYPE_MULTILINE = "MultiLineString";
}
