/*
 * Base for full-screen dialogs that can only be hosted by ParkPayActivity. onAttach rejects any
 * other host and stores the activity. onCreateDialog then builds a cancelable, full-screen-themed
 * dialog whose window uses the layout params saved across recreation, or otherwise the activity's
 * own window attributes. Subclasses inherit this theme and may override it through getTheme.
 */
package com.talvabex.app.travipay.park_payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talvabex.app.travipay.R;

public abstract class ParkPayFullscreenDialog extends DialogFragment {

    // Parent activity
    private ParkPayActivity activity;

    private Runnable onNextCallbackRunnable;

    // Effectively Window Layout Params for this dialog
    private WindowManager.LayoutParams wmlp;
    private static final String EXTRA_WINDOW_LAYOUT_PARAMS = "EXTRA_WINDOW_LAYOUT_PARAMS";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here so a recreated dialog keeps the same window layout instead of reading the
        // activity's window again.
        outState.putParcelable(EXTRA_WINDOW_LAYOUT_PARAMS, wmlp);
    }

    @CallSuper
    @Override
    public void onAttach(final Context context) {
        // The check runs before super.onAttach, so a wrong host fails at once with an
        // IllegalStateException naming the actual class.
        if (!(context instanceof ParkPayActivity)) {
            final String message = String.format(
                "PaypalHintDialog can be attached only to 'ParkPayActivity'. You tried " +
                "attaching to '%s'", context.getClass().getName());
            throw new IllegalStateException(message);
        }

        super.onAttach(context);
        this.activity = (ParkPayActivity) context;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Needs the activity stored by onAttach, which has already run by the time the dialog is
        // created.
        final Dialog dialog = new Dialog(activity, R.style.DialogThemeOverlay_FullScreenDialog);

        // Window attr's
        if (savedInstanceState != null) {
            wmlp = savedInstanceState.getParcelable(EXTRA_WINDOW_LAYOUT_PARAMS);
        }
        // Saved params take priority. Only when none were restored, as on first creation, are the
        // activity's current window attributes used.
        if (wmlp == null) {
            wmlp = activity.getWindow().getAttributes();
        }
        dialog.getWindow().setAttributes(wmlp);

        // Both back and outside touches close the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    /**
     * DEFAULT implementation: <b>R.style.DialogThemeOverlay_FullScreenDialog</b>
     *
     * <p>could be overridden in sub-class if needed</p>
     *
     * @return style resource that would be used for this dialog's theme
     */
    @Override
    public int getTheme() { return R.style.DialogThemeOverlay_FullScreenDialog; }
}
