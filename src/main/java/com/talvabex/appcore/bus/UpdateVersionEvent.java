/*
 * Launches the app-update screen by its action in a new task, clearing the activities above it if
 * it is already present.
 */
package com.talvabex.appcore.bus;

import android.content.Intent;

import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BaseActivity;

import timber.log.Timber;

public class UpdateVersionEvent extends ActivityActionEvent {

    @Override
    public void onAction(BaseActivity target) {
        try {
            Intent intentUpgrade =
                    new Intent(Actions.ACTION_APP_UPDATE);
            intentUpgrade.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            target.startActivity(intentUpgrade);
        } catch (Exception e) {
            Timber.w(e);
        }
    }
}
