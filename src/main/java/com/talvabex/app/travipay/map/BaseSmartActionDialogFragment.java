/*
 * Base dialog fragment for small square action selectors that sit over the centre of the visible
 * map area in MapActivity. onAttach rejects any other host. onCreateDialog positions the window
 * from the map wrapper view's size and the padding that the subclass's getMapPadding returns. The
 * computed window layout params are saved in the instance state and reused, so a recreated dialog
 * keeps its first position instead of being measured again.
 */
package com.talvabex.app.travipay.map;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.talvabex.app.travipay.R;
import com.talvabex.core.utils.Preconditions;

public abstract class BaseSmartActionDialogFragment extends DialogFragment {
    private static final String EXTRA_WINDOW_LAYOUT_PARAMS = "EXTRA_WINDOW_LAYOUT_PARAMS";

    /**
     * Host activity, set in onAttach. onCreateDialog and newLayoutParams depend on it, so they
     * only work after attachment.
     */
    private MapActivity activity;
    /**
     * Window attributes last applied to the dialog. They are restored from saved state, or
     * computed once when none exist.
     */
    private WindowManager.LayoutParams wmlp;


    @Override
    public void onAttach(Context context) {
        // Fails fast because newLayoutParams looks up the map wrapper view inside MapActivity's
        // layout.
        if (!(context instanceof MapActivity)) {
            String error = String.format("SmartActionDialog can be attached only to 'MapActivity'. You tried attaching to '%s'", context.getClass().getName());
            throw new IllegalStateException(error);
        }

        super.onAttach(context);
        activity = (MapActivity) context;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the computed position so a dialog recreated after rotation or process restore
        // reuses it.
        outState.putParcelable(EXTRA_WINDOW_LAYOUT_PARAMS, wmlp);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog builder = new Dialog(activity, R.style.DialogThemeOverlay_SmartActionDialog);

        if (savedInstanceState != null) {
            wmlp = savedInstanceState.getParcelable(EXTRA_WINDOW_LAYOUT_PARAMS);
        }
        // Also covers a saved state that held no params, for example when the first save happened
        // before any were computed.
        if (wmlp == null) {
            wmlp = newLayoutParams(builder.getWindow().getAttributes());
        }

        builder.getWindow().setAttributes(wmlp);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);

        return builder;
    }

    /**
     * Mutates the window's own attribute object and returns it. The map view must already be laid
     * out, otherwise its width and height read as 0 and the dialog lands near the top-left corner.
     */
    private WindowManager.LayoutParams newLayoutParams(WindowManager.LayoutParams wmlp) {
        // Subclasses must return a non-null Rect; null throws here with this message.
        Rect padding = Preconditions.checkNotNull(getMapPadding(), "The implementation has to return a valid Rect containing map padding values.");
        View view = activity.findViewById(R.id.map_wrapper);
        int mapWidth = view.getWidth();
        int mapHeight = view.getHeight();

        // Calculate the map center while taking padding into account
        int dialogSize = activity.getResources().getDimensionPixelSize(R.dimen.smart_action_selector_dialog_size);

        // Shifts the centre by half the difference between opposite paddings. Example: top 200,
        // bottom 100 gives (200-100)/2 = 50, so on a 1600 px tall map centerY = 50 + 800 = 850.
        int topBottomMapPadding = (padding.top - padding.bottom) / 2;
        int leftRightMapPadding = (padding.left - padding.right) / 2;
        int centerX = leftRightMapPadding + (mapWidth / 2);
        int centerY = topBottomMapPadding + (mapHeight / 2);

        int xpos = centerX - (dialogSize / 2);
        // Continuing the example with a 300 px dialog and a 16 px spacing: ypos = 850 - 150 + 16 =
        // 716. On a 1080 px wide map with no side padding, xpos = 540 - 150 = 390.
        int ypos = centerY - (dialogSize / 2) + activity.getResources().getDimensionPixelSize(R.dimen.spacing_standard);

        // TOP|LEFT gravity makes x and y absolute offsets from the window's top-left corner
        // instead of offsets from the centre.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = xpos;
        wmlp.y = ypos;

        wmlp.width = dialogSize;
        wmlp.height = dialogSize;

        return wmlp;
    }

    /**
     * Padding in pixels for each side of the map, which the subclass reports for the centring
     * maths.
     */
    protected abstract Rect getMapPadding();

    @Override
    public int getTheme() {
        return R.style.DialogThemeOverlay_SmartActionDialog;
    }
}
