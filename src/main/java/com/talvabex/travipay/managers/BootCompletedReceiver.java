/*
 * Reacts to the boot broadcast by loading the saved ActiveParking and does nothing further when
 * that parking is inactive.
 */
package com.talvabex.travipay.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.model.ActiveParking;

import javax.inject.Inject;

/**
 * Recreates the reminder alarm of an active parking after boot completed
 */
public class BootCompletedReceiver extends BroadcastReceiver {
    @Inject
    ReminderManager reminderManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ActiveParking activeParking = ActiveParking.load(context);
        if (activeParking.isActive()) {
            // Injection happens only on this path, so reminderManager stays null when no parking
            // is active.
            MyApplication.getInstance().component().inject(this);
            reminderManager.makeReminderAlarm(activeParking);
        }
    }
}
