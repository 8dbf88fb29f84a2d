/*
 * Wraps Google Play services fused location in a headless fragment that delivers high-accuracy
 * fixes to its host activity through OnGpsLocationCallback. Control runs from onCreate, which
 * builds an auto-managed GoogleApiClient, to onConnected and startLocationUpdates, which checks
 * the fine-location permission, then makeLocationRequest, which checks device location settings,
 * and finally requestLocationUpdates, which subscribes and also forwards the last known fix.
 * Connection errors and settings dialogs are resolved through activity results, which the host
 * activity must route back through the static onActivityResult. The resolvingError and
 * refusedPermission flags stop reconnecting and re-asking, and both survive recreation through the
 * saved instance state.
 */
package com.talvabex.shared.widgets;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.splunk.mint.Mint;
import com.talvabex.shared.R;

import timber.log.Timber;

/**
 * Implements the connection, failure and location listener interfaces itself, so the same instance
 * is handed to the client builder and to requestLocationUpdates and removeLocationUpdates.
 */
public class LocationUtilFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Host activity contract; onCreate throws if the activity doesn't implement it, which is what
     * the later casts of getActivity() rely on.
     */
    public interface OnGpsLocationCallback {
        void onGpsLocation(@NonNull Location location);
    }

    public static final int UPDATE_INTERVAL_IN_SECONDS = 10;
    private static final int MILLISECONDS_PER_SECOND = 1000;
    private static final int FASTEST_INTERVAL_IN_SECONDS = 10;
    /**
     * Both intervals are 10 * 1000 = 10000 ms; the fastest interval caps how often fixes may
     * arrive even when other apps request them more often.
     */
    private static final long FASTEST_INTERVAL = MILLISECONDS_PER_SECOND * FASTEST_INTERVAL_IN_SECONDS;
    private static final long UPDATE_INTERVAL = MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    /**
     * Keys for persisting the two flags across activity recreation.
     */
    private static final String STATE_RESOLVING_ERROR = "resolving_error";
    private static final String STATE_REFUSED_PERMISSION = "STATE_REFUSED_PERMISSION";
    /**
     * These codes must match the ones the static onActivityResult forwards; 1001 serves both
     * connection resolutions and the Play services error dialog.
     */
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    private static final int REQUEST_CODE_LOCATION = 1002;
    private static final int REQUEST_CHECK_SETTINGS = 1003;

    /**
     * Set only once the fused API confirms the subscription; onStop unsubscribes only when it is
     * true.
     */
    private boolean requestingLocationUpdates;
    private GoogleApiClient apiClient;
    /**
     * True while a connection resolution or error dialog is pending; connectToClient and
     * onConnectionFailed do nothing while it is set, so dialogs don't stack.
     */
    private boolean resolvingError = false;
    /**
     * Set when the user denies the permission; blocks further automatic prompts until
     * startLocationUpdatesOnDemand clears it.
     */
    private boolean refusedPermission = false;
    /**
     * Pending settings check, kept so onStop or a newer check can cancel it; nulled once its
     * callback runs.
     */
    private PendingResult<LocationSettingsResult> locationSettingResult;
    /**
     * Created once per instance and shared by the settings check and the update subscription.
     */
    private final LocationRequest locationRequest = createLocationRequest();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails fast at creation so every later cast of getActivity() to the callback is valid.
        if (!(getActivity() instanceof OnGpsLocationCallback)) {
            throw new RuntimeException(
                    "Activity must implement LocationUtilFragment.OnGpsLocationCallback");
        }

        // With a null bundle (fresh start) both flags begin false.
        resolvingError = savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_RESOLVING_ERROR, false);

        refusedPermission = savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_REFUSED_PERMISSION, false);

        // enableAutoManage ties connect and disconnect to the activity lifecycle and routes
        // unresolved failures to onConnectionFailed; a completed connection lands in onConnected.
        apiClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .enableAutoManage(getActivity(), this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The null check covers getLastLocation returning no cached fix, and a fragment that is no
        // longer attached.
        if (location != null && getActivity() != null) {
            ((OnGpsLocationCallback) getActivity()).onGpsLocation(location);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persisting the flags keeps a rotation during a resolution, or after a denial, from
        // prompting the user again.
        outState.putBoolean(STATE_RESOLVING_ERROR, resolvingError);
        outState.putBoolean(STATE_REFUSED_PERMISSION, refusedPermission);
    }

    @Override
    public void onStop() {
        // Cancels a settings check still in flight so its callback won't start a subscription
        // after stop.
        if (locationSettingResult != null && !locationSettingResult.isCanceled()) {
            locationSettingResult.cancel();
        }

        try {
            // The flag is cleared before the call, so it stays false even if removal throws;
            // exceptions are only logged so super.onStop() still runs.
            if (apiClient.isConnected() && requestingLocationUpdates) {
                requestingLocationUpdates = false;
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Anything but a single granted result, including the empty array of an interrupted
            // request, is treated as a refusal.
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                // Marked before the dialog so later calls from onConnected or settings results
                // don't ask again.
                refusedPermission = true;
                showNoLocationPermissionDialog();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Results of startResolutionForResult go to the host activity, not this fragment, so the host
     * must call this from its own onActivityResult with the tag it added this fragment under;
     * other request codes are ignored.
     */
    public static void onActivityResult(final FragmentManager fragmentManager,
            final String fragmentTag, int requestCode, int resultCode, Intent data) {
        if ((requestCode == REQUEST_RESOLVE_ERROR)
                || (requestCode == REQUEST_CHECK_SETTINGS)) {
            final Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_RESOLVE_ERROR) {
            // Cleared whatever the outcome so connectToClient works again; a reconnect is
            // attempted only when the user fixed the problem.
            resolvingError = false;
            if (resultCode == Activity.RESULT_OK) {
                connectToClient();
            }

        } else if (requestCode == REQUEST_CHECK_SETTINGS) {
            // Accepting the settings dialog reruns the whole chain, rechecking permission and
            // settings; cancelling leaves updates stopped.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    startLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    Timber.d("REQUEST_CHECK_SETTINGS > Activity.RESULT_CANCELED");
                    break;
            }
        }
    }

    /**
     * Can be called by other Fragments/Activities to tell this fragment to start location updates on request even if the user previously refused the location permission
     */
    public void startLocationUpdatesOnDemand() {
        // Clearing the flag first lets the permission request, and on denial the rationale dialog,
        // appear again.
        refusedPermission = false;
        startLocationUpdates();
    }

    private void startLocationUpdates() {
        if (refusedPermission) {
            Timber.d("Not starting location updates because user already had refused permissions");
            return;
        }

        // connect() returns before the connection completes; onConnected calls this method again
        // once connected.
        if (!apiClient.isConnected()) {
            connectToClient();
        }

        if (getActivity() != null) {
            // Without the permission it is requested; onRequestPermissionsResult restarts this
            // method on grant or shows the rationale dialog on denial.
            if (ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_LOCATION);
            } else {
                makeLocationRequest();
            }
        }
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    private void requestLocationUpdates() {
        try {
            if (apiClient.isConnected()) {
                // Subscribes with this fragment as listener, so each fix goes through
                // onLocationChanged to the host.
                LocationServices.FusedLocationApi
                        .requestLocationUpdates(apiClient, locationRequest, this)
                        .setResultCallback(new ResultCallbacks<Status>() {
                            @Override
                            public void onSuccess(Status location) {
                                requestingLocationUpdates = true;
                            }

                            @Override
                            public void onFailure(@NonNull Status status) {
                                requestingLocationUpdates = false;

                                // A resolvable failure shows the system dialog; its result comes
                                // back as REQUEST_CHECK_SETTINGS and restarts updates on OK.
                                if (status.hasResolution() && getActivity() != null) {
                                    try {
                                        status.startResolutionForResult(getActivity(),
                                                REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                // The cached fix is delivered at once so the host needn't wait a full interval; a
                // null result is dropped by onLocationChanged.
                Location lastLocation = LocationServices.FusedLocationApi
                        .getLastLocation(apiClient);
                Timber.d("Getting last known location... %s", lastLocation);
                onLocationChanged(lastLocation);
            } else {
                // Not connected: a connection is started instead, and onConnected restarts the
                // chain.
                connectToClient();
            }
        } catch (Exception e) {
            // Any failure here, such as a SecurityException when the permission was revoked, is
            // logged and reported instead of crashing.
            e.printStackTrace();
            Mint.logException(e);
        }
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    private void makeLocationRequest() {
        // Asks whether the device settings can satisfy locationRequest before any subscription is
        // made.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .setAlwaysShow(false)
                .addLocationRequest(locationRequest);

        // Only one settings check is kept: an older pending one is cancelled before the field is
        // replaced.
        if (locationSettingResult != null && !locationSettingResult.isCanceled()) {
            locationSettingResult.cancel();
        }

        locationSettingResult = LocationServices.SettingsApi
                .checkLocationSettings(apiClient, builder.build());
        locationSettingResult.setResultCallback(
                new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult result) {
                        // Cleared first so onStop and the next check don't try to cancel a
                        // finished result.
                        locationSettingResult = null;

                        final Status status = result.getStatus();
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                requestLocationUpdates();
                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Timber.d("LocationSettingsStatusCodes.RESOLUTION_REQUIRED");
                                try {
                                    // Show the dialog by calling startResolutionForResult(),
                                    // and check the result in onActivityResult().
                                    if (getActivity() != null) {
                                        status.startResolutionForResult(getActivity(),
                                                REQUEST_CHECK_SETTINGS);
                                    }
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                    // Ignore the error.
                                }
                                break;
                            // Settings can't be changed through a dialog, so it subscribes anyway
                            // and takes whatever fixes the current settings allow.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                Timber.d(
                                        "LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE");
                                requestLocationUpdates();
                                break;
                            // Other codes are only logged; updates stay off until
                            // startLocationUpdates runs again.
                            default:
                                Timber.d(
                                        "LocationSettingsStatusCodes." + status.getStatusCode());
                                break;
                        }
                    }
                });
    }

    /**
     * Overridable hook; it runs from the field initializer during construction, before any
     * subclass constructor body or subclass field initializers.
     */
    protected LocationRequest createLocationRequest() {
        LocationRequest locRequest = LocationRequest.create();
        locRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locRequest.setInterval(UPDATE_INTERVAL);
        locRequest.setFastestInterval(FASTEST_INTERVAL);
        return locRequest;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Timber.d("onConnected");
        // Each connection, including reconnections, restarts the permission, settings and
        // subscription chain.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only logged; requestingLocationUpdates is left unchanged.
        Timber.d("onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        Timber.d("onConnectionFailed > %s", result.getErrorMessage());

        // While a resolution or error dialog is already pending, further failures are ignored.
        if (!resolvingError) {
            if (result.hasResolution()) {
                try {
                    // Set before launching so a repeated failure callback can't start a second
                    // resolution; the outcome returns as REQUEST_RESOLVE_ERROR through the host's
                    // routing.
                    resolvingError = true;
                    result.startResolutionForResult(getActivity(),
                            REQUEST_RESOLVE_ERROR);
                } catch (IntentSender.SendIntentException e) {
                    // There was an error with the resolution intent. Try again.
                    resolvingError = false;
                    // The intent couldn't be sent, so the flag is dropped and a plain reconnect is
                    // tried, which may fail back into this method.
                    apiClient.connect();
                }
            } else {
                // Unresolvable errors show the Play services error dialog, and the flag stays true
                // until that dialog is dismissed.
                showErrorDialog(result.getErrorCode());
                resolvingError = true;
            }
        }
    }

    private void connectToClient() {
        // Skips connecting while resolvingError is set, and avoids a second connect while already
        // connecting or connected.
        if (!resolvingError) {
            if (!apiClient.isConnecting() && !apiClient.isConnected()) {
                apiClient.connect();
            }
        } else {
            Timber.d("Not starting connect to the client due the resolvingError is true");
        }
    }

    /**
     * Opens this app's system details page so the user can grant the permission by hand; launch
     * failures are only logged.
     */
    private static void openAppSettingsPage(Activity activity) {
        try {
            Intent i = new Intent();
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            // A "package" URI with this app's name selects which app's details page is shown.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            i.setData(uri);
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showErrorDialog(int errorCode) {
        GooglePlayErrorDialogFragment dialogFragment = GooglePlayErrorDialogFragment
                .newInstance(errorCode);
        // The target lets the dialog reach onErrorDialogDismissed on this fragment after
        // dismissal.
        dialogFragment.setTargetFragment(this, 1);
        // commitAllowingStateLoss lets this run from a failure callback that arrives after state
        // was saved.
        getFragmentManager().beginTransaction()
                .add(dialogFragment, GooglePlayErrorDialogFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    public void onErrorDialogDismissed() {
        // Only reopens the way for connectToClient; it does not reconnect by itself.
        resolvingError = false;
    }

    // Dialog fragment for the errors
    public static class GooglePlayErrorDialogFragment extends DialogFragment {

        public GooglePlayErrorDialogFragment() {
        }

        public static GooglePlayErrorDialogFragment newInstance(int errorCode) {
            Bundle args = new Bundle();
            // The error code travels in the arguments so the dialog can be rebuilt after
            // recreation.
            args.putInt("error_code", errorCode);
            GooglePlayErrorDialogFragment dialogFragment = new GooglePlayErrorDialogFragment();
            dialogFragment.setArguments(args);
            return dialogFragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int errorCode = getArguments().getInt("error_code");
            // The dialog's own resolution uses REQUEST_RESOLVE_ERROR, so it lands in the same
            // onActivityResult branch as a connection resolution.
            return GoogleApiAvailability.getInstance()
                    .getErrorDialog(getActivity(), errorCode, REQUEST_RESOLVE_ERROR);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // The null check skips the callback when the dialog has no target fragment.
            LocationUtilFragment parentFragment = (LocationUtilFragment) getTargetFragment();
            if (parentFragment != null) {
                parentFragment.onErrorDialogDismissed();
            }

        }
    }

    private void showNoLocationPermissionDialog() {
        // The tag lookup on the activity's manager keeps repeated denials from stacking a second
        // rationale dialog.
        if (getActivity() != null
                && getActivity().getSupportFragmentManager().findFragmentByTag(
                LocationRationaleDialogFragment.class.getSimpleName()) == null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(new LocationRationaleDialogFragment(),
                            LocationRationaleDialogFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    public static class LocationRationaleDialogFragment extends DialogFragment {

        public LocationRationaleDialogFragment() {
        }

        public static LocationRationaleDialogFragment newInstance() {
            LocationRationaleDialogFragment dialogFragment = new LocationRationaleDialogFragment();
            // Unlike the plain constructor, this factory also stops the dialog from being
            // cancelled by back or outside touches.
            dialogFragment.setCancelable(false);
            return dialogFragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Neither button restarts updates; after granting in settings, refusedPermission still
            // blocks them until startLocationUpdatesOnDemand clears it.
            return new AlertDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setMessage(R.string.perm_location_not_allowed)
                            .setNeutralButton(R.string.perm_settings,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            openAppSettingsPage(getActivity());
                                        }
                                    }
                            )
                            .setPositiveButton(android.R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        // Left empty because the AlertDialog already closes itself
                                        // on any button click.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                            .create();
        }
    }
}
