// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (firebase-iid before 18, not served:
// the served firebase-iid 19 no longer has it): a service told that the instance ID token changed;
// each start calls onTokenRefresh once, then the service stops.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
