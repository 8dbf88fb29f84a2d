/*
 * Shows a no-internet message in a DialogFragment whose only button closes it, so the fragment
 * manager can restore the dialog after recreation.
 */
package com.talvabex.shared.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.talvabex.shared.R;

public class NoInternetDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.no_internet_message_dialog)
                .setNeutralButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing through the fragment, not the dialog interface, also removes
                        // the fragment from its manager.
                        NoInternetDialog.this.dismiss();
                    }
                })
                .create();
        return dialog;
    }
}
