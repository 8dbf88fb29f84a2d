package com.talvabex.shared.activation;

import android.content.Context;
import android.support.annotation.StyleRes;

import com.talvabex.shared.GradleUtils;
import com.talvabex.shared.utils.DebugUtils;

/**
 * Constants for activation features
 */
public class ActivationConsts {

    public static final String ACTIVATION_URL_PREFIX = "https://shortlink.example/pin";
    public static final int MOBILE_OS = 0x02;

    @StyleRes
    public static int ACTIVATION_THEME_RES_ID;

    // Mocked activation flow, only in debug builds with the debug option enabled
    public static boolean mockValues(Context context) {
        return GradleUtils.isDebug(context) && DebugUtils.getDebugOption(context, "DEBUG_ACTIVATION");
    }
}
