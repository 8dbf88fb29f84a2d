// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): Firebase
// Cloud Messaging can't be had on these machines. The service is started with an intent whose extras
// are the message data (how the host driver delivers a push message).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) onMessageReceived(new RemoteMessage(extras));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
