// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base): the Play
// services app can't be had on these machines, so the services the app uses are the stand-ins in
// stubs/java, which are always there: availability is always SUCCESS.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * No error can occur here, so there is never a dialog to show.
     */
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode) {
        return false;
    }
}
