/*
 * Shows a dialog that tells the user location permission is not allowed, with one button that
 * opens this app's page in system settings and an OK button that only closes it. The fragment is
 * set non-cancelable in newInstance, and the dialog is also built non-cancelable, so back press or
 * an outside tap does not dismiss it. Any failure to start the settings screen is caught and only
 * logged.
 */
package com.talvabex.app.travipay.map.location;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talvabex.app.travipay.R;
import com.talvabex.core.utils.Preconditions;

import timber.log.Timber;

public class LocationRationaleDialogFragment extends DialogFragment {

    /**
     * LocationUtilFragment looks up this tag before adding the dialog, so only one copy is shown
     * at a time.
     */
    public static final String TAG = "location_permission_rationale";

    public static LocationRationaleDialogFragment newInstance() {
        final LocationRationaleDialogFragment fragment = new LocationRationaleDialogFragment();
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = Preconditions.checkNotNull(getActivity());
        return new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(R.string.perm_location_not_allowed)
                .setNeutralButton(R.string.perm_settings, (dialog, which) ->
                        openAppSettingsPage(activity))
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    // do nothing
                })
                .create();
    }

    /**
     * Static and given the Activity captured in onCreateDialog, so the button handler does not go
     * back through getActivity.
     */
    private static void openAppSettingsPage(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI carrying this app's package name makes the details screen open for
            // this app rather than the general settings list.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            Timber.w(e, "Failed to open device settings");
        }
    }
}
