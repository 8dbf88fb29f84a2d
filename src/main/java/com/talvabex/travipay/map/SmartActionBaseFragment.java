/*
 * Shows a square dialog over the centre of the map_wrapper view in its host MapActivity. onAttach
 * stores the host activity, and onCreateDialog later reads that view's window position and size
 * from it to place the dialog. The window layout params are saved in the instance state, so a
 * re-created dialog keeps its earlier placement instead of computing a new one.
 */
package com.talvabex.travipay.map;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talvabex.travipay.R;
import com.talvabex.travipay.utils.GuiUtils;

/**
 * Base dialog for smart actions, positioned centered over the map wrapper.
 */
public class SmartActionBaseFragment extends DialogFragment
        implements View.OnClickListener {

    protected MapActivity mActivity;
    protected int iconOffsetPx = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a MapActivity; any other activity throws
        // ClassCastException here.
        mActivity = (MapActivity) activity;
    }

    @Override
    public int getTheme() {
        return R.style.SmartActionDialogTheme;
    }

    private WindowManager.LayoutParams wmlp;

    public static String EXTRA_WINDOW_LAYOUT_PARAMS =
            "EXTRA_WINDOW_LAYOUT_PARAMS";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(EXTRA_WINDOW_LAYOUT_PARAMS, wmlp);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        int[] coords = new int[2];
        View relativeView = mActivity.findViewById(R.id.map_wrapper);
        // The map_wrapper view must exist in the host layout, or the next call fails on null.
        relativeView.getLocationInWindow(coords);

        // Relative view's dimensions
        final int width = relativeView.getWidth();
        final int height = relativeView.getHeight();

        final int iconSize = GuiUtils.dpToPx(48);
        final int windowSize = GuiUtils.dpToPx(192);
        // Example: wrapper at (0,100) sized 1080x1500, with the icon at 96 px and the window at
        // 384 px, gives x = 0+540-192 = 348 and y = 100+750-48-192-0 = 610. The window's centre
        // then sits half an icon above the map centre, raised further by iconOffsetPx.
        final int x = coords[0] + width/2 - windowSize/2;
        final int y = coords[1] + height/2 - iconSize/2 - windowSize/2 - iconOffsetPx; // considering 48dp icon width

        Dialog dialog;

        dialog = new Dialog(getActivity(), R.style.SmartActionDialogTheme);

        if (savedInstanceState != null) {
            wmlp = savedInstanceState.getParcelable(EXTRA_WINDOW_LAYOUT_PARAMS);
        }

        // Only a fresh dialog uses the coordinates computed above; a restored one reuses the saved
        // params as they are.
        if (wmlp == null) {
            wmlp = dialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.TOP | Gravity.LEFT;
            wmlp.x = x;   //x position
            wmlp.y = y;   //y position
            wmlp.width = windowSize;
            wmlp.height = windowSize;

        } else {
            dialog.getWindow().setAttributes(wmlp);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
