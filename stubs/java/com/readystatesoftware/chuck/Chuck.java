// Stand-in for com.readystatesoftware.chuck.Chuck (com.readystatesoftware.chuck:library:1.1.0): the
// served AAR is built on the old support library: with its dependencies left out its interceptor
// fails on every request (nl.qbusict.cupboard, android.support.v4 NotificationCompat) and its
// screens extend android.support.v7 AppCompatActivity, none of which can sit beside androidx here.
// The launch intent opens the stand-in network log screen (internal.ui.MainActivity, which the
// manifest must declare).
package com.readystatesoftware.chuck;

import android.content.Context;
import android.content.Intent;

import com.readystatesoftware.chuck.internal.ui.MainActivity;

public final class Chuck {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private Chuck() {
    }
}
