/*
 * Groups the polygons and polylines of one map overlay so they can be styled and removed together.
 * Callers add shapes already placed on the map; the list getters return copies, so changes to a
 * returned list do not reach this object.
 */
package com.talvabex.app.travipay.map;

import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

final class MapOverlay {


    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> lines = new ArrayList<>();

    void addPolygon(Polygon polygon) {
        polygons.add(polygon);
    }

    void addLine(Polyline line) {
        lines.add(line);
    }

    List<Polygon> polygons() {
        return new ArrayList<>(polygons);
    }

    List<Polyline> lines() {
        return new ArrayList<>(lines);
    }

    /**
     * Colors come from the first polygon, or for the stroke from the first line when there are no
     * polygons; an empty overlay reports 0.
     */
    int getFillColor() {
        if (!polygons.isEmpty())
            return polygons.get(0).getFillColor();

        return 0;
    }

    int getStrokeColor() {
        if (!polygons.isEmpty())
            return polygons.get(0).getStrokeColor();

        if (!lines.isEmpty())
            return lines.get(0).getColor();

        return 0;
    }

    /**
     * Clears each shape's tag before removing it from the map, then empties both lists, so
     * afterwards the color getters return 0 and the overlay can be filled again.
     */
    void removeAllFromMap() {
        for (Polygon polygon : polygons) {
            polygon.setTag(null);
            polygon.remove();
        }

        for (Polyline polyline : lines) {
            polyline.setTag(null);
            polyline.remove();
        }

        polygons.clear();
        lines.clear();
    }
}
