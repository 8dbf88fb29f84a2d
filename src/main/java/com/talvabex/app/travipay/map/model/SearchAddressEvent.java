/*
 * Event object carrying a single Places API Place in a public final field.
 */
package com.talvabex.app.travipay.map.model;

import com.google.android.libraries.places.api.model.Place;

public class SearchAddressEvent {
    public final Place place;

    public SearchAddressEvent(Place place) {
        this.place = place;
    }
}
