/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places): the served
 * versions (6.x) no longer have widget.Autocomplete or Place.getLatLng and pull in Compose and newer
 * androidx than this build can link. Only the members this app calls; the address search is
 * answered by android.location.Geocoder.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/** Opens AutocompleteActivity (declare it in the manifest); its result holds the chosen Place. */
public final class Autocomplete {
    static final String EXTRA_PLACE = "places/selected_place";
    static final String EXTRA_FIELDS = "places/fields";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        intent.setExtrasClassLoader(Place.class.getClassLoader());
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field f : fields) names.add(f.name());
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra("places/mode", mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, names);
        }
    }
}
