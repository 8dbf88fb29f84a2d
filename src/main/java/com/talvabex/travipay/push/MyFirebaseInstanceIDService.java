/*
 * When Firebase issues a new instance-ID token, reads it, logs it through Timber and registers it
 * with Appboy so pushes can reach this install; any exception is logged rather than thrown.
 */
package com.talvabex.travipay.push;

import com.appboy.Appboy;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Timber.d("Refreshed token %s", refreshedToken);

            // Appboy is fetched with the application context rather than the service's own
            // context.
            Appboy.getInstance(getApplicationContext()).registerAppboyPushMessages(refreshedToken);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
