package com.talvabex.shared.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.talvabex.shared.R;

/**
 * Shown when the backend answers that this app version is too old (HTTP 426). Its button opens
 * the store page of the package named in the EXTRA_PACKAGE_NAME argument, or of this app when the
 * backend named none.
 */
public class UpdateNeededDialog extends DialogFragment {

    private static final String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.new_version_dialog_title)
                .setMessage(R.string.update_needed_dialog_message)
                .setPositiveButton(R.string.new_version_dialog_open_store, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStore();
                    }
                })
                .create();
    }

    private void openStore() {
        String packageName = getArguments() == null ? null : getArguments().getString(EXTRA_PACKAGE_NAME);
        if (packageName == null) {
            packageName = getActivity().getPackageName();
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
