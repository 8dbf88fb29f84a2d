/*
 * Provides a vertical card for the start/stop confirm controls. The constructor inflates the
 * layout into this view; onFinishInflate then binds it and applies the card styling: the theme's
 * layoutBackground attribute as background, 8dp elevation and small spacing as padding on all
 * sides.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.LayoutStartStopControlsConfirmBinding;
import com.talvabex.appcore.utils.GuiUtils;
import com.talvabex.appcore.utils.ThemeUtils;

public class StartStopControlsConfirmView extends LinearLayout {
    LayoutStartStopControlsConfirmBinding binding;

    public StartStopControlsConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.binding = LayoutStartStopControlsConfirmBinding.bind(this);

        // Resolved from the current theme attribute, so the background follows the active theme.
        setBackgroundResource(ThemeUtils.getAttributeResourceId(getContext(), R.attr.layoutBackground));
        setElevation(GuiUtils.dpToPx(8));
        setOrientation(LinearLayout.VERTICAL);

        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small);
        setPadding(padding, padding, padding, padding);
    }

    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_start_stop_controls_confirm, this);
    }
}
