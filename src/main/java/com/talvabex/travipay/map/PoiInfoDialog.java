/*
 * Shows a dialog with a place's name as title, a short description and a button that hands the
 * place to ParkManager to open the payment screen. The place and an event string come from the
 * fragment arguments. onCreate injects ParkManager and MapActivity from the activity's component
 * before onCreateDialog uses them. describe and appendLine build the message from whichever
 * address, hours and price texts are present.
 */
package com.talvabex.travipay.map;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.di.MapActivityComponent;

import javax.inject.Inject;

import dagger.utils.DaggerService;

/**
 * The info of one parking place or garage (name, address, working hours, prices) with a button
 * that opens its payment screen.
 */
public class PoiInfoDialog extends DialogFragment {

    /**
     * Uses the same key as PoiInfo's own extra constant, so the value is stored under that name.
     */
    private static final String ARG_POI_INFO = PoiInfo.EXTRA_POI_INFO;
    private static final String ARG_OPEN_EVENT = "open_event";

    @Inject
    ParkManager parkManager;

    @Inject
    MapActivity mapActivity;

    public static PoiInfoDialog newInstance(PoiInfo poiInfo, String openEvent) {
        PoiInfoDialog dialog = new PoiInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_POI_INFO, poiInfo);
        // The open event is only passed through to openPayActivity when the button is tapped.
        args.putString(ARG_OPEN_EVENT, openEvent);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android calls onCreate before onCreateDialog, so the injected mapActivity and
        // parkManager are set by the time the dialog is built.
        super.onCreate(savedInstanceState);
        ((MapActivityComponent) DaggerService.from(getActivity())).inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final PoiInfo poiInfo = getArguments().getParcelable(ARG_POI_INFO);
        final String openEvent = getArguments().getString(ARG_OPEN_EVENT);
        return new AlertDialog.Builder(mapActivity)
                .setTitle(poiInfo.name)
                .setMessage(describe(poiInfo))
                .setPositiveButton(R.string.map_current_parking_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The second argument is passed as null.
                        parkManager.openPayActivity(poiInfo, null, openEvent);
                    }
                })
                .setNegativeButton(R.string.dialog_close, null)
                .create();
    }

    /** One line each for address, working hours and prices that the place has. */
    private static String describe(PoiInfo poiInfo) {
        StringBuilder text = new StringBuilder();
        // Street and city are joined with a comma only when both are present; street A with no
        // city gives A, and street A with city B gives A, B.
        appendLine(text, TextUtils.isEmpty(poiInfo.street) ? poiInfo.cityName
                : TextUtils.isEmpty(poiInfo.cityName) ? poiInfo.street : poiInfo.street + ", " + poiInfo.cityName);
        appendLine(text, poiInfo.workingHours);
        appendLine(text, poiInfo.priceInfoString);
        return text.toString();
    }

    private static void appendLine(StringBuilder text, String line) {
        // Null or empty parts are skipped, and a newline is added only between lines, so the text
        // has no leading or trailing newline.
        if (!TextUtils.isEmpty(line)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line);
        }
    }
}
