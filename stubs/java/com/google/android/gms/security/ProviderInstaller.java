// Stand-in for com.google.android.gms.security.ProviderInstaller (play-services-basement): the Play
// services app, which ships the updated security provider, can't be had on these machines, so the
// platform's own provider stays in use and there is nothing to install.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class ProviderInstaller {

    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        if (context == null) throw new IllegalArgumentException("Context must not be null");
    }

    private ProviderInstaller() {
    }
}
