/*
 * Headless fragment that asks for the accounts permission after explaining why. On start it shows
 * a non-cancelable rationale dialog. OK marks the rationale as shown and starts the system
 * request, and the result goes to the host activity through Callback. The shown flag is kept in
 * instance state so it survives recreation.
 */
package com.talvabex.app.travipay.widgets;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.talvabex.app.travipay.R;

public class PermissionUtilGetContactsFragment extends Fragment {

    /**
     * Request code matched in onRequestPermissionsResult to pick out this fragment's own request.
     */
    private static final int REQ_GET_CONTACTS = 33;

    private boolean rationaleShown;

    private Dialog rationaleDialog;

    public static PermissionUtilGetContactsFragment newInstance() {
        Bundle extras = new Bundle();

        PermissionUtilGetContactsFragment fragment = new PermissionUtilGetContactsFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Results are delivered by casting the activity to Callback, so a host that does not
        // implement it makes creation fail at once.
        if (!(getActivity() instanceof Callback)) {
            throw new RuntimeException("Activity must implemented PermissionUtilGetContactsFragment.Callback");
        }

        if (savedInstanceState != null) {
            rationaleShown = savedInstanceState.getBoolean("rationale_shown", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("rationale_shown", rationaleShown);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The null check shows the dialog once per fragment instance, however often onStart runs.
        // A recreated fragment shows it again until OK has been tapped.
        if (rationaleDialog == null && !rationaleShown) {
            rationaleDialog = new AlertDialog.Builder(getContext())
                    .setMessage(R.string.perm_get_contacts)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Set before the request, so a recreation while the system prompt is
                            // open keeps the rationale hidden.
                            rationaleShown = true;
                            askForPermission();
                        }
                    }).create();
            rationaleDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the fragment.
        if (rationaleDialog != null) {
            rationaleDialog.dismiss();
            rationaleDialog = null;
        }
        super.onDestroy();
    }

    private void askForPermission() {
        requestPermissions(new String[]{
                Manifest.permission.GET_ACCOUNTS
        }, REQ_GET_CONTACTS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQ_GET_CONTACTS) {
            // Counts as granted only when exactly one result came back and it is granted. An empty
            // array, as from an interrupted request, counts as denied.
            boolean permissionGranted = grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Callback callback = ((Callback) getActivity());
            callback.permissionGetContactsQueryResult(permissionGranted);
        }
    }

    public interface Callback {
        void permissionGetContactsQueryResult(boolean permissionGranted);
    }
}
