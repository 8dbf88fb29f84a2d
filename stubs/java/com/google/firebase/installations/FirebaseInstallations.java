// Stand-in for com.google.firebase.installations.FirebaseInstallations (firebase-installations):
// Firebase can't be had on these machines. The installation token is made here, kept for the
// process and replaced after delete(); FirebaseInstanceId hands out the same token.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public final class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private String token;

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        TaskCompletionSource<InstallationTokenResult> source = new TaskCompletionSource<>();
        source.setResult(new InstallationTokenResult(currentToken(forceRefresh)));
        return source.getTask();
    }

    public Task<Void> delete() {
        synchronized (this) {
            token = null;
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** The current token, made anew when there is none or a refresh is forced. */
    public synchronized String currentToken(boolean forceRefresh) {
        if (token == null || forceRefresh) token = UUID.randomUUID().toString().replace("-", "");
        return token;
    }
}
