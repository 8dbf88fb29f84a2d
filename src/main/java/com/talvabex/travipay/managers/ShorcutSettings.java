/*
 * Registers a launcher shortcut that opens MapActivity with the "EXTRA_DIRECT_PROLONGATION_ACTION"
 * action, labelled with the park-prolong string and using the parking-pin icon.
 */
package com.talvabex.travipay.managers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapActivity;

import java.util.Arrays;

import timber.log.Timber;

public class ShorcutSettings {

    /**
     * Fixed shortcut id, so repeated calls update the same shortcut instead of adding another.
     */
    private static final String SHORTCUT_PROLONG = "SHORTCUT_PROLONG";

    public static void addParkProlongationShortcut(Context context) {
        // App shortcuts exist from API 25 (N_MR1); on older devices the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            Intent intent = new Intent(context, MapActivity.class);
            intent.setAction("EXTRA_DIRECT_PROLONGATION_ACTION");

            String prolongText = context.getString(R.string.notify_action_park_prolong);

            ShortcutInfo shortcut = new ShortcutInfo.Builder(context, SHORTCUT_PROLONG)
                    .setShortLabel(prolongText)
                    .setLongLabel(prolongText)
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_pin_parking))
                    .setIntent(intent)
                    .build();

            // setDynamicShortcuts replaces the app's whole dynamic shortcut list with this single
            // entry. Its boolean result is only logged, not acted on.
            boolean addDynamicShortcuts = shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut));
            Timber.d("addDynamicShortcuts %s", addDynamicShortcuts);



        }
    }

}
