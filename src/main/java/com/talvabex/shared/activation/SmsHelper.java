/*
 * Listens for incoming SMS in two ways once startSMSListening runs with permission. A broadcast
 * receiver joins the message parts from the SMS_RECEIVED intent, and a content observer reads one
 * inbox row whenever the SMS provider changes. Both paths feed processMessage, which reports the
 * first URL token with the expected prefix to the Callback. stopSMSListening undoes both
 * registrations and swallows failures.
 */
package com.talvabex.shared.activation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;

import com.talvabex.shared.PermissionManager;

import java.net.MalformedURLException;
import java.net.URL;

import timber.log.Timber;

/**
 * Automatically processes incoming SMS to recognize the URL from registration message
 */

public class SmsHelper {

    private Activity activity;
    private Callback callback;

    private static IntentFilter smsIntentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");

    public SmsHelper(Activity activity, Callback callback) {

        this.callback = callback;
        this.activity = activity;
    }


    public void startSMSListening() {

        // Without permission neither the receiver nor the observer is registered, so no callback
        // can fire.
        if (!PermissionManager.smsOperationsAllowed(activity)) {
            Timber.d("Not listening to SMS cause of the permission state");
            return;
        }

        try {
            Timber.d("startSMSListening");
            // A failure here is only printed and the observer below is still registered, so one
            // path may work without the other.
            activity.registerReceiver(smsReciever, smsIntentFilter);
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            Uri SMS_INBOX = Uri.parse("content://sms");
            // The true flag also observes descendant URIs, so a change in any SMS folder triggers
            // onChange.
            activity.getContentResolver().registerContentObserver(SMS_INBOX, true, smsContentObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopSMSListening() {
        Timber.d("stopSMSListening");

        try {
            // Unregistering something never registered throws, and the empty catches keep stop
            // callable at any time, even after start returned early.
            activity.unregisterReceiver(smsReciever);
        } catch (Exception unrewister) {
            //empty
        }
        try {
            activity.getContentResolver().unregisterContentObserver(smsContentObserver);
        } catch (Exception unrewister) {
            //empty
        }
    }

    /**
     * new Handler() binds to the looper of the thread constructing the helper, so onChange is
     * delivered on that thread.
     */
    private ContentObserver smsContentObserver = new ContentObserver(new Handler()) {
        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChanged) {
            super.onChange(selfChanged);
            try {
                Uri SMS_INBOX = Uri.parse("content://sms/inbox");
                String[] reqCols = new String[]{"_id", "address", "body"};
                // No sort order is passed, so the provider's default order decides which row
                // moveToFirst reaches; only that one body is examined.
                Cursor c = activity.getContentResolver().query(SMS_INBOX, reqCols, null, null, null);
                try {
                    if (c.moveToFirst()) {
                        String body = c.getString(c.getColumnIndex("body"));
                        processMessage(body);
                        Timber.d("ContentObserver (sms) message read");
                    } else {
                        Timber.d("No sms");
                    }
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private BroadcastReceiver smsReciever = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                try {
                    StringBuilder sbSmsBody = new StringBuilder();
                    String senderNum = "";
                    String message = "";

                    // A long message arrives as several PDUs, and appending each part's body in
                    // order rejoins a URL split across parts. Only the last sender is kept, and it
                    // is used just for logging.
                    Object[] pdusObj = (Object[]) bundle.get("pdus");
                    for (int i = 0; i < pdusObj.length; i++) {
                        SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                        String phoneNumber = currentMessage.getDisplayOriginatingAddress();

                        senderNum = phoneNumber;
                        message = currentMessage.getDisplayMessageBody();

                        Timber.d("senderNum: " + senderNum);
                        sbSmsBody.append(message);
                    }

                    processMessage(sbSmsBody.toString());

                } catch (Exception e) {
                    Timber.d(e, "Exception smsReceiver");
                }
            }
        }
    };

    /**
     * Example: for a body of three words ending in a link, the first two tokens fail URL parsing
     * and are skipped silently. The link, if it starts with the prefix, is reported once and the
     * method returns, so any later links are ignored.
     */
    private void processMessage(String body) {
        //looking for url
        String[] bodySplit = body.split("\\s");
        for (String s : bodySplit) {
            try {
                URL url = new URL(s);
                String urlStr = url.toString();
                if (urlStr.startsWith("https://sh-t.de/pin")) {
                    Timber.d("Url recognized");
                    callback.onNewSmsRead(urlStr);
                    return;
                }
            } catch (MalformedURLException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface Callback {
        void onNewSmsRead(String url);
    }
}
