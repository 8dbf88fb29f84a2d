package com.talvabex.shared.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;

/**
 * Small helpers around the device: network state, app version and the system screens.
 */
public final class MyAndroidHelper {

    private MyAndroidHelper() {
    }

    public static boolean isLolipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = activeNetwork(context);
        return network != null && network.isConnected();
    }

    /** True when the connected network is the mobile (cellular) one, not Wi-Fi. */
    public static boolean isOnMobileNetwork(Context context) {
        NetworkInfo network = activeNetwork(context);
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    @Nullable
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    /** The app's version name, e.g. "3.2.1"; an empty string when the package can't be read. */
    public static String appVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when newVersion is higher than currentVersion, compared part by part ("1.10.0" &gt;
     * "1.9.2"), each part by its leading digits; a missing part counts as 0. A null or empty
     * version is never higher.
     */
    public static boolean isNewVersionHigher(@Nullable String currentVersion, @Nullable String newVersion) {
        if (currentVersion == null || newVersion == null || currentVersion.isEmpty() || newVersion.isEmpty()) {
            return false;
        }
        String[] current = currentVersion.trim().split("\\.");
        String[] other = newVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(current.length, other.length); i++) {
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

    /** Opens this app's details page in the system settings (permissions etc.). */
    public static void openAppSettingsPage(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens this app in the Play Store app, or in the browser when the store is not installed. */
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

    /** Opens the default messaging app, e.g. to read the activation SMS; nothing when there is none. */
    public static void openSmsApps(Context context) {
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no messaging app
        }
    }
}
