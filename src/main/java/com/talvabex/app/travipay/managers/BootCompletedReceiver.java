/*
 * Broadcast receiver that, for any received intent, reads the stored active parking and re-creates
 * its reminder alarm only if the parking is active.
 */
package com.talvabex.app.travipay.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvabex.app.travipay.MyApplication;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.core.model.ActiveParking;

import javax.inject.Inject;

/**
 * Restores the reminder alarm for an active parking when a broadcast is received.
 */
public class BootCompletedReceiver extends BroadcastReceiver {

    @Inject ReminderManager reminderManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
        if(activeParking.isActive()){
            // Field injection happens on demand, so reminderManager is set only on this path and
            // must not be used before this call.
            MyApplication.getInstance().component().inject(this);
            reminderManager.makeReminderAlarm(activeParking);
        }
    }
}
