package com.talvabex.travipay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvabex.travipay.R;

/**
 * Recommending the app after a paid ticket: a plain-text message with the app's store link,
 * through the system's share chooser.
 */
public final class Share {

    private Share() {
    }

    public static void general(Context context) {
        String appName = context.getString(R.string.app_name);
        String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, appName);
        send.putExtra(Intent.EXTRA_TEXT, appName + "\n" + link);
        Intent chooser = Intent.createChooser(send, appName);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
