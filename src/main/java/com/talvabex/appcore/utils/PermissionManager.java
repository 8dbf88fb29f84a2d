/*
 * Reports whether the given context currently holds fine location or external storage write
 * permission, by comparing the support library's self-check result against the granted constant.
 */
package com.talvabex.appcore.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Utility methods for checking permission rights against the requesting {@link Context}.
 */
public final class PermissionManager {
    private PermissionManager() {
        throw new AssertionError("Not instantiable");
    }

    public static boolean locationAllowed(Context context) {
        final String permission = android.Manifest.permission.ACCESS_FINE_LOCATION;
        // Only PERMISSION_GRANTED gives true; nothing is requested from the user here.
        final boolean permitted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;

        return permitted;
    }

    public static boolean externalStorage(Context context) {
        final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Same check as locationAllowed, applied to the storage write permission.
        final boolean permitted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;

        return permitted;
    }
}
