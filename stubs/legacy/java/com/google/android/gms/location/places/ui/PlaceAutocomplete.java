// Stand-in for com.google.android.gms.location.places.ui.PlaceAutocomplete (Play services Places 16,
// not served). IntentBuilder builds the intent that opens the address search screen, with the
// mode and the text to start from; getPlace reads the picked place (latitude, longitude, address)
// from the result that screen sends back.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocomplete {

    public static final int MODE_FULLSCREEN = 1;

    static final String ACTION = "com.google.android.gms.location.places.ui.AUTOCOMPLETE";
    static final String EXTRA_MODE = "mode";
    static final String EXTRA_INITIAL_QUERY = "initial_query";
    static final String EXTRA_LATITUDE = "latitude";
    static final String EXTRA_LONGITUDE = "longitude";
    static final String EXTRA_ADDRESS = "address";

    private PlaceAutocomplete() {
    }

    /** The place in a result of the search screen, or null when the result holds none. */
    public static Place getPlace(Context context, Intent data) {
        if (data == null || !data.hasExtra(EXTRA_LATITUDE) || !data.hasExtra(EXTRA_LONGITUDE)) {
            return null;
        }
        final LatLng latLng = new LatLng(data.getDoubleExtra(EXTRA_LATITUDE, 0), data.getDoubleExtra(EXTRA_LONGITUDE, 0));
        final String address = data.getStringExtra(EXTRA_ADDRESS);
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }

            @Override
            public CharSequence getAddress() {
                return address == null ? "" : address;
            }
        };
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent(ACTION);

        public IntentBuilder(int mode) {
            intent.putExtra(EXTRA_MODE, mode);
        }

        /** The text the search starts from (Places 16 names this setter zzeZ). */
        public IntentBuilder zzeZ(String initialQuery) {
            intent.putExtra(EXTRA_INITIAL_QUERY, initialQuery);
            return this;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(intent).setPackage(activity.getPackageName());
        }
    }
}
