/*
 * Publishes one dynamic launcher shortcut that opens MapActivity with a fixed action string, so
 * parking prolongation can be started from the launcher. It only runs on Android 7.1 (API 25) and
 * newer and does nothing on older versions. setDynamicShortcuts replaces all dynamic shortcuts the
 * app has published with this one-element list, and its boolean result is only logged.
 */
package com.talvabex.app.travipay.managers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.MapActivity;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class ShorcutSettings {
    /**
     * Shortcut ID. Publishing again under the same ID updates the existing shortcut instead of
     * adding a second one.
     */
    private static final String SHORTCUT_PROLONG = "SHORTCUT_PROLONG";

    public static void addParkProlongationShortcut(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

            // Shortcut that opens the map directly with parking prolongation
            Intent launchIntent = new Intent(context, MapActivity.class);
            // MapActivity has to recognise this exact action string to jump straight to
            // prolongation. A shortcut intent also needs an action set, or building the shortcut
            // fails.
            launchIntent.setAction("EXTRA_DIRECT_PROLONGATION_ACTION");
            String label = context.getString(R.string.notify_action_park_prolong);
            List<ShortcutInfo> infoList = Arrays.asList(new ShortcutInfo.Builder(context, SHORTCUT_PROLONG)
                    .setShortLabel(label)
                    .setLongLabel(label)
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_pin_parking))
                    .setIntent(launchIntent)
                    .build()
            );
            boolean ok = shortcutManager.setDynamicShortcuts(infoList);
            Timber.d("addDynamicShortcuts %s", ok);
        }
    }
}
