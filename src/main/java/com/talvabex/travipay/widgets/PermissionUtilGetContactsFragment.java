/*
 * Asks the user for the GET_ACCOUNTS permission after an explanation dialog, then reports the
 * outcome to the hosting activity. onCreate requires the activity to implement Callback. onStart
 * shows the non-cancellable rationale; its OK button marks the rationale as shown and starts the
 * system request, and onRequestPermissionsResult passes a single granted flag back. The shown flag
 * survives recreation through the saved state, so the rationale is not repeated once accepted.
 */
package com.talvabex.travipay.widgets;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.talvabex.travipay.R;

/**
 * ask for android.permission.GET_ACCOUNTS permission, show educational info
 */
public class PermissionUtilGetContactsFragment extends Fragment {

    private Dialog rationaleDialog;
    private boolean rationaleShown;
    /**
     * Request code that onRequestPermissionsResult matches, so results of other requests are
     * ignored.
     */
    private static final int REQ_GET_CONTACTS = 33;

    /**
     * The empty arguments bundle still gives the fragment a non-null getArguments().
     */
    public static PermissionUtilGetContactsFragment newInstance() {
        Bundle args = new Bundle();

        PermissionUtilGetContactsFragment fragment = new PermissionUtilGetContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failing here, before any dialog appears, is what lets the later Callback cast in
        // onRequestPermissionsResult go unchecked.
        if (!(getActivity() instanceof Callback))
            throw new RuntimeException("Activity must implemented " + "PermissionUtilGetContactsFragment.Callback");

        if (savedInstanceState != null)
            rationaleShown = savedInstanceState.getBoolean("rationale_shown", false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("rationale_shown", rationaleShown);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is built and shown only once per fragment instance. A recreated fragment
        // starts with null and shows it again until OK has been tapped.
        if (rationaleDialog == null && !rationaleShown) {
            rationaleDialog = new AlertDialog.Builder(getContext())
                    .setMessage(R.string.perm_get_contacts)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationaleShown = true;
                            askForPermission();
                        }
                    }).create();
            rationaleDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from staying on screen after the fragment is destroyed.
        if (rationaleDialog != null) {
            rationaleDialog.dismiss();
            rationaleDialog = null;
        }
        super.onDestroy();
    }

    private void askForPermission() {
        // Calling the fragment's own requestPermissions routes the answer to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, REQ_GET_CONTACTS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_GET_CONTACTS) {
            // An empty result array, as when the request is interrupted, counts as denied, and so
            // does any result other than granted.
            boolean ok = grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            ((Callback)getActivity()).permissionGetContactsQueryResult(ok);
        }
    }

    public interface Callback {
        void permissionGetContactsQueryResult(boolean result);
    }
}
