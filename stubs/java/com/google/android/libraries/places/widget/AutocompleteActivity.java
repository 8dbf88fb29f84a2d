/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places): the served
 * versions (6.x) no longer have widget.Autocomplete or Place.getLatLng and pull in Compose and newer
 * androidx than this build can link. Only the members this app calls; the address search is
 * answered by android.location.Geocoder.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The address search screen: a query field (android.R.id.edit), a search button
 * (android.R.id.button1) and the Geocoder's matches (android.R.id.list). Picking a match returns
 * RESULT_OK with the Place; Back returns RESULT_CANCELED.
 */
public class AutocompleteActivity extends Activity {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Address> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText query;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        query = new EditText(this);
        query.setId(android.R.id.edit);
        query.setHint("Search address");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        root.addView(query);

        Button button = new Button(this);
        button.setId(android.R.id.button1);
        button.setText("Search");
        button.setOnClickListener(v -> search());
        root.addView(button);

        status = new TextView(this);
        status.setId(android.R.id.empty);
        root.addView(status);

        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(results.get(position)));
        root.addView(list);

        setContentView(root);
    }

    private void search() {
        String text = query.getText().toString().trim();
        if (text.isEmpty()) return;
        status.setText("Searching…");
        new Thread(() -> {
            List<Address> found;
            try {
                // Matches come from android.location.Geocoder, at most five of them, rather than
                // from the Places service that the library's screen queries; with no Geocoder, an
                // I/O error or a bad argument, the list is empty and the screen shows "No
                // results".
                found = Geocoder.isPresent() ? new Geocoder(this).getFromLocationName(text, 5) : null;
            } catch (IOException | IllegalArgumentException e) {
                found = null;
            }
            final List<Address> matches = found != null ? found : Collections.emptyList();
            main.post(() -> show(matches));
        }, "places-geocoder").start();
    }

    private void show(List<Address> matches) {
        results.clear();
        adapter.clear();
        for (Address a : matches) {
            if (!a.hasLatitude() || !a.hasLongitude()) continue;
            results.add(a);
            adapter.add(label(a));
        }
        adapter.notifyDataSetChanged();
        status.setText(results.isEmpty() ? "No results" : "");
    }

    private static String label(Address a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(a.getAddressLine(i));
        }
        if (sb.length() == 0 && a.getFeatureName() != null) sb.append(a.getFeatureName());
        if (sb.length() == 0) sb.append(a.getLatitude()).append(", ").append(a.getLongitude());
        return sb.toString();
    }

    private void choose(Address a) {
        // The mode and field list from Autocomplete.IntentBuilder are never read, so the Place
        // always has an address and a position and never a viewport, while the library fills in
        // only the requested fields.
        Place place = Place.builder()
                .setAddress(label(a))
                .setLatLng(new LatLng(a.getLatitude(), a.getLongitude()))
                .build();
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        finish();
    }
}
