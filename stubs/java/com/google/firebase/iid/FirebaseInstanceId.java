// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid): Firebase can't be had on
// these machines; the instance token is the stand-in installation token.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        source.setResult(new InstanceIdResult(FirebaseInstallations.getInstance().currentToken(false)));
        return source.getTask();
    }
}
