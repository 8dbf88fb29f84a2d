/*
 * Shows a dialog announcing a newer app version, with one button that opens the Play Store and one
 * that just closes the dialog.
 */
package com.talvabex.appcore.bus;

import androidx.appcompat.app.AlertDialog;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.R;
import com.talvabex.core.utils.MyAndroidHelper;

import timber.log.Timber;

public class NewVersionEvent extends ActivityActionEvent {

    private final String newVersion;

    public NewVersionEvent(String newVersion) {
        this.newVersion = newVersion;
    }

    @Override
    public void onAction(BaseActivity target) {
        try {
            // The version string fills the format placeholder in the dialog text, and the close
            // button's empty listener relies on the dialog dismissing itself by default.
            AlertDialog newVersionDialog = new AlertDialog.Builder(target)
                    .setTitle(target.getString(R.string.new_version_dialog_title))
                    .setMessage(String.format(target.getString(R.string.new_version_dialog_content), newVersion))
                    .setPositiveButton(target.getString(R.string.new_version_dialog_open_store),
                            (o, c) -> MyAndroidHelper.openGooglePlayStore(target))
                    .setNegativeButton(R.string.dialog_close, (o, c) -> { /* ignore */ })
                    .setCancelable(true)
                    .create();

            newVersionDialog.show();
            target.addAutoDestroyDialog("newVersionDialog", newVersionDialog);
        } catch (Exception e) {
            Timber.w(e);
        }
    }
}
