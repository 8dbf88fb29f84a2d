package com.talvabex.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.Nullable;

/**
 * Small helpers around the device: network state, app versions and the system screens.
 */
public final class MyAndroidHelper {

    private MyAndroidHelper() {
        throw new AssertionError("Not instantiable");
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * True when newVersion is higher than currentVersion. Versions are compared part by part
     * ("1.10.0" > "1.9.2"), each part by its leading digits ("3-debug" counts as 3); a missing
     * part counts as 0. A null or empty version is never higher and never lower.
     */
    public static boolean isNewVersionHigher(@Nullable String currentVersion, @Nullable String newVersion) {
        if (currentVersion == null || newVersion == null || currentVersion.isEmpty() || newVersion.isEmpty()) {
            return false;
        }
        String[] current = currentVersion.trim().split("\\.");
        String[] other = newVersion.trim().split("\\.");
        int length = Math.max(current.length, other.length);
        for (int i = 0; i < length; i++) {
            long currentPart = i < current.length ? leadingNumber(current[i]) : 0;
            long otherPart = i < other.length ? leadingNumber(other[i]) : 0;
            if (otherPart != currentPart) {
                return otherPart > currentPart;
            }
        }
        return false;
    }

    private static long leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }

    /**
     * Opens this app's details page in the system settings (permissions etc.).
     */
    public static void openAppSettingsPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens this app in the Play Store app, or in the browser when the store is not installed.
     */
    public static void openGooglePlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
