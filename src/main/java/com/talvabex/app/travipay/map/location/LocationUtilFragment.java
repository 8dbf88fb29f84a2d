/*
 * A headless fragment that gets fine location permission, checks the device location settings
 * through Play services and streams high-accuracy fixes to its host Activity. onAttach throws
 * unless the host implements OnGpsLocationCallback, and the host may also implement
 * OnGpsSearchCallback to learn when a search starts. Updates start in onStart and stop in onStop
 * and onDetach. startLocationUpdates either asks for permission, with the answer handled in
 * onRequestPermissionsResult, or checks settings, with a resolution dialog whose result is handled
 * in onActivityResult; both handlers call startLocationUpdates again. Two flags, saved across
 * recreation, keep it from asking again after a refusal and from stacking settings dialogs.
 */
package com.talvabex.app.travipay.map.location;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.appcore.awareness.FenceReceiverKt;
import com.talvabex.core.utils.Objects;

import timber.log.Timber;

public class LocationUtilFragment extends Fragment {

    private static final String STATE_REFUSED_PERMISSION = "STATE_REFUSED_PERMISSION";
    private static final String STATE_ACTIVE_DIALOG = "STATE_ACTIVE_DIALOG";

    /**
     * Updates are requested about every 10 s, but fixes are accepted as often as every 1 s when
     * other clients already produce them.
     */
    private static final long UPDATE_INTERVAL = 10000L;
    private static final long FASTEST_INTERVAL = 1000L;

    /**
     * The request codes send the permission answer to onRequestPermissionsResult and the
     * settings-resolution result to onActivityResult.
     */
    private static final int REQUEST_CODE_LOCATION = 1002;
    private static final int REQUEST_CHECK_SETTINGS = 1003;

    @Nullable
    private OnGpsLocationCallback gpsLocationCallback;
    @Nullable
    private OnGpsSearchCallback onGpsSearchCallback;

    private final UtilLocationCallback locationCallback = new UtilLocationCallback();
    private final LocationRequest locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setFastestInterval(FASTEST_INTERVAL)
            .setInterval(UPDATE_INTERVAL);
    /**
     * Built from locationRequest, so the settings check tests the same priority and intervals that
     * requestLocationUpdates later asks for.
     */
    private final LocationSettingsRequest locationSettingsRequest =
            new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                    .setAlwaysShow(false)
                    .build();
    /**
     * Set in onAttach and cleared in onDetach. makeLocationRequest and requestLocationUpdates log
     * and return early when these are null.
     */
    @Nullable
    private FusedLocationProviderClient locationProvider;
    @Nullable
    private SettingsClient settingsClient;

    /**
     * Set when the user denies permission, so startLocationUpdates stops prompting. It is cleared
     * when permission is found granted or when startLocationUpdatesOnDemand is called.
     */
    private boolean refusedPermission = false;
    /**
     * True while a settings resolution dialog is showing, so a repeated check, for example from
     * onStart after a rotation, does not launch a second dialog.
     */
    private boolean isSettingsResolutionDialogActive;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring both flags after recreation keeps a refused permission from being asked again
        // and an open settings dialog from being launched twice.
        if (savedInstanceState != null) {
            refusedPermission = savedInstanceState.getBoolean(STATE_REFUSED_PERMISSION, false);
            isSettingsResolutionDialogActive = savedInstanceState.getBoolean(STATE_ACTIVE_DIALOG, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnGpsSearchCallback) {
            onGpsSearchCallback = (OnGpsSearchCallback) context;
        }
        // The fused provider and settings client are created only for an Activity host; any other
        // context throws at once. onGpsSearchCallback has already been assigned before the throw.
        if (context instanceof OnGpsLocationCallback && context instanceof Activity) {
            gpsLocationCallback = (OnGpsLocationCallback) context;
            Activity activity = (Activity) context;
            locationProvider = LocationServices.getFusedLocationProviderClient(activity);
            settingsClient = LocationServices.getSettingsClient(activity);
        } else {
            throw new IllegalStateException(
                    String.format("%s must implement %s and must be an Activity.",
                            context.getClass().getName(),
                            OnGpsLocationCallback.class.getName())
            );
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start begins a new settings check; when permission is already granted, this
        // registers again the updates that onStop removed.
        startLocationUpdates();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                // Cleared for any result, so a later check may show the dialog again. Only
                // RESULT_OK retries; after a cancel, updates stay off until the next start or
                // on-demand call.
                isSettingsResolutionDialogActive = false;
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        startLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        Timber.d("REQUEST_CHECK_SETTINGS > Activity.RESULT_CANCELED");
                        break;
                    default:
                }
                break;
            default:
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_REFUSED_PERMISSION, refusedPermission);
        outState.putBoolean(STATE_ACTIVE_DIALOG, isSettingsResolutionDialogActive);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLocationUpdates();
    }

    @Override
    public void onDetach() {
        // Updates are removed before the provider reference is cleared, because
        // stopLocationUpdates needs the provider to remove them.
        stopLocationUpdates();
        gpsLocationCallback = null;
        locationProvider = null;
        settingsClient = null;
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                // Only a single granted entry counts. An empty result array, as from an
                // interrupted request, takes the refusal path and shows the rationale dialog.
                if (grantResults.length == 1 && grantResults[0] == PERMISSION_GRANTED) {
                    refusedPermission = false;
                    startLocationUpdates();
                } else {
                    refusedPermission = true;
                    // inform user that permissions needed
                    showLocationRationaleDialog();
                }
                break;
            default:
        }
    }

    /**
     * For explicit user actions: clearing a previous refusal lets the permission prompt appear
     * again instead of being skipped.
     */
    public void startLocationUpdatesOnDemand() {
        refusedPermission = false;
        startLocationUpdates();
    }

    private void startLocationUpdates() {
        if (getActivity() == null) {
            Timber.w("Activity not available during 'startLocationUpdates', exiting!");
            return;
        }
        // Three outcomes: a granted permission goes on to the settings check; an earlier refusal
        // does nothing; otherwise the system permission prompt is shown.
        if (isLocationPermissionGranted(getActivity())) {
            refusedPermission = false;
            onGpsSearchInitiated();
            makeLocationRequest();
        } else if (refusedPermission) {
            Timber.d("Not starting location updates because user already had refused permissions");
        } else {
            // NOTE: user will be prompted for permission when this point is reached -
            // code execution continues in 'onRequestPermissionsResult'
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
        }
    }

    private void onGpsSearchInitiated() {
        Timber.i("onGpsSearchInitiated");
        if (onGpsSearchCallback != null) {
            onGpsSearchCallback.onGpsSearchInitiated();
        }
    }

    private void stopLocationUpdates() {
        // Uses the same callback instance that requestLocationUpdates registered, which the fused
        // provider needs in order to match and remove it.
        Objects.let(locationProvider, f -> f.removeLocationUpdates(locationCallback));
    }

    private boolean isLocationPermissionGranted(Activity activity) {
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED;
    }

    private void makeLocationRequest() {
        final SettingsClient client = settingsClient;
        if (client == null) {
            Timber.e("SettingsClient is not initialized, cannot make location request!");
            return;
        }
        // The check is asynchronous, and its listener may run after the fragment has lost its
        // Activity, which is why getActivity is tested inside.
        client.checkLocationSettings(locationSettingsRequest)
                .addOnCompleteListener(task -> {
                    try {
                        // getResult throws ApiException when the settings are not satisfied. On
                        // success, updates are registered and, depending on remote config,
                        // awareness fences too.
                        LocationSettingsResponse response = task.getResult(ApiException.class);
                        requestLocationUpdates();
                        updateAwarenessFences();
                    } catch (ApiException exception) {
                        switch (exception.getStatusCode()) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Timber.d("LocationSettingsStatusCodes.RESOLUTION_REQUIRED");
                                try {
                                    // For RESOLUTION_REQUIRED the exception is a
                                    // ResolvableApiException whose dialog is started on the host
                                    // Activity with REQUEST_CHECK_SETTINGS, the code handled in
                                    // onActivityResult.
                                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                                    if (getActivity() != null && !isSettingsResolutionDialogActive) {
                                        resolvable.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                                        // The flag is set only after a successful launch. If
                                        // SendIntentException is thrown, it stays false so a later
                                        // check can try again.
                                        isSettingsResolutionDialogActive = true;
                                    }
                                } catch (IntentSender.SendIntentException e) {
                                    Timber.e(e);
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                Timber.w("LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE");
                                // When the settings cannot be changed through a dialog, updates
                                // are still requested without resolving them.
                                requestLocationUpdates();
                                break;
                            default:
                                Timber.w("LocationSettingsStatusCode = [%d]", exception.getStatusCode());
                        }
                    }
                });
    }

    private void requestLocationUpdates() {
        if (locationProvider == null) {
            Timber.e("FusedLocationProviderClient is not initialized, cannot make location request!");
            return;
        }
        // Passing the main looper makes every callback, and so onGpsLocation on the host, run on
        // the UI thread.
        locationProvider.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Fences are registered only when the remote config flag parking_detection is true and a
     * context is still attached; the application context is passed rather than the Activity.
     */
    private void updateAwarenessFences() {
        final boolean parkingDetection = MyApplication.getInstance()
                .component()
                .remoteConfigManager()
                .getBoolean("parking_detection");
        if (parkingDetection && getContext() != null) {
            FenceReceiverKt.registerFences(getContext().getApplicationContext());
        }
    }

    private void showLocationRationaleDialog() {
        if (getActivity() == null) {
            return;
        }
        // Checking the tag first keeps repeated refusals from stacking dialogs.
        // commitAllowingStateLoss lets the transaction go through even when the result arrives
        // after state was saved.
        if (getActivity().getSupportFragmentManager().findFragmentByTag(LocationRationaleDialogFragment.TAG) == null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(LocationRationaleDialogFragment.newInstance(), LocationRationaleDialogFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    private final class UtilLocationCallback extends LocationCallback {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Only the most recent fix of each batch is passed to the host; earlier fixes in the
            // same result are dropped.
            final Location lastLocation = locationResult.getLastLocation();
            Timber.i("onLocationResult|lastLocation -> %s", lastLocation);
            if (gpsLocationCallback != null) {
                gpsLocationCallback.onGpsLocation(lastLocation);
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
            // Availability changes are only logged, and the host is not notified.
            Timber.i("onLocationAvailability|isLocationAvailable -> %b", locationAvailability.isLocationAvailable());
        }
    }
}
