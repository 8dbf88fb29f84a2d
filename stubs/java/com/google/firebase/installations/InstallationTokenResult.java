// Stand-in for com.google.firebase.installations.InstallationTokenResult (firebase-installations,
// not on these machines).
package com.google.firebase.installations;

public final class InstallationTokenResult {
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
