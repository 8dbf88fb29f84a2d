package com.talvabex.shared;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * View helpers shared by the activation, garage and licence-plate screens.
 */
public final class GuiUtils {

    private GuiUtils() {
    }

    /**
     * Density-independent pixels to pixels at the system display density, truncated.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Hides the soft keyboard of the activity's focused view; does nothing when no view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        hideSoftKeyboard(activity.getCurrentFocus(), activity);
    }

    /**
     * Hides the soft keyboard opened for the given view, whether or not it still has focus.
     */
    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
