/*
 * Lays out the parked-car sheet in code each time the dialog is set up, reading the location
 * stored in preferences at that moment. On the button tap it passes control first to the map
 * presenter and then to an external navigation app.
 */
package com.talvabex.travipay.map.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapMode;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.screen.MapScreenPresenter;
import com.talvabex.travipay.model.MyLocationData;

import java.util.Locale;

import javax.inject.Inject;

import dagger.utils.DaggerService;

/**
 * Bottom sheet for the parked car: shows the stored car note and offers to go to the car, which
 * puts the map into parking mode (where the car marker is drawn) and starts walking navigation to
 * the stored position. Without a stored location it says so.
 */
public class FindMyCarDialogBottomSheet extends BottomSheetDialogFragment {

    @Inject
    MapScreenPresenter mapScreenPresenter;

    public static FindMyCarDialogBottomSheet newInstance() {
        return new FindMyCarDialogBottomSheet();
    }

    /**
     * Injection runs here, before setupDialog, so mapScreenPresenter is set before the button
     * exists. The activity's component must be a MapActivityComponent or the cast fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MapActivityComponent) DaggerService.from(getActivity())).inject(this);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // This is 16 dp in pixels, truncated: at density 2.75 it is 44 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        final MyLocationData data = new MyPreferences(getActivity()).getMyLocationData();
        TextView text = new TextView(getContext());
        // No stored record and a record without a position are treated alike: the sheet shows the
        // message only, with no button.
        if (data == null || data.position == null) {
            text.setText(R.string.map_no_car_location_dialog);
            layout.addView(text);
        } else {
            if (data.note != null && !data.note.isEmpty()) {
                text.setText(data.note);
                layout.addView(text);
            }
            Button goToCar = new Button(getContext());
            goToCar.setText(R.string.map_fab_go_to_my_car);
            goToCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToCar(data);
                }
            });
            layout.addView(goToCar);
        }
        dialog.setContentView(layout);
    }

    private void goToCar(MyLocationData data) {
        if (mapScreenPresenter.getMode() != MapMode.PARK) {
            mapScreenPresenter.setupMode(MapMode.PARK, true, false);
        }
        // Locale.US keeps a dot as the decimal separator whatever the device language. %f gives
        // six decimals, so 48.1374, 11.5755 becomes q=48.137400,11.575500, and mode=w asks for
        // walking.
        Uri uri = Uri.parse(String.format(Locale.US, "google.navigation:q=%f,%f&mode=w",
                data.position.latitude, data.position.longitude));
        // Without an app for the navigation URI, a toast is shown instead of a crash. The mode
        // switch above is kept either way.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No app found for walking navigation", Toast.LENGTH_SHORT).show();
        }
        // The sheet closes in both cases. The state-loss variant does not throw if the activity's
        // state has already been saved.
        dismissAllowingStateLoss();
    }
}
