// Stand-in for com.appboy.AppboyFirebaseMessagingService (Braze/Appboy SDK, not served on these
// machines): Braze marks its own push messages with "_ab" = "true"; those are taken (and logged,
// as there is no Braze UI here), every other message is left to the app.
package com.appboy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class AppboyFirebaseMessagingService {

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage message) {
        if (!"true".equals(message.getData().get("_ab"))) return false;
        Appboy.log("push message " + message.getData());
        return true;
    }

    private AppboyFirebaseMessagingService() {
    }
}
