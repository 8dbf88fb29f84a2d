// Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid, not on these machines).
package com.google.firebase.iid;

public final class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
