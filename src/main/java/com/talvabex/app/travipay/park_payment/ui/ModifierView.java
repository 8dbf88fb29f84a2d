/*
 * Builds one horizontal row from the item_start_stop_modifier_info layout, showing a title text
 * and a value text. The two static factories create the row, apply the matching Body3 or Body4
 * text appearance to both texts, and then fill them through set.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.extentions.ViewExtensions;
import com.talvabex.appcore.utils.TextUtils;

public class ModifierView extends LinearLayout {

    public static ModifierView styleBody3(Context context, String title, String value) {
        ModifierView view = new ModifierView(context);
        view.setBody3(title, value);
        return view;
    }

    public static ModifierView styleBody4(Context context, String title, String value) {
        ModifierView view = new ModifierView(context);
        view.setBody4(title, value);
        return view;
    }

    /**
     * Inflates straight into this LinearLayout and replaces only the top and bottom padding with
     * spacing_tiny, keeping any horizontal padding.
     */
    public ModifierView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.item_start_stop_modifier_info, this);
        int dimension = context.getResources().getDimensionPixelSize(R.dimen.spacing_tiny);
        setPadding(getPaddingLeft(), dimension, getPaddingRight(), dimension);
    }

    private void setBody3(String title, String value) {
        final TextView modifierTitle = findViewById(R.id.modifierTitle);
        final TextView modifierValue = findViewById(R.id.modifierValue);

        // The appearance is applied before set, so the text set afterwards is shown in this style.
        ViewExtensions.textAppearance(modifierTitle, R.style.TextAppearance_Sunhill_Body3);
        ViewExtensions.textAppearance(modifierValue, R.style.TextAppearance_Sunhill_Body3);

        set(title, value);
    }

    private void setBody4(String title, String value) {
        final TextView modifierTitle = findViewById(R.id.modifierTitle);
        final TextView modifierValue = findViewById(R.id.modifierValue);

        ViewExtensions.textAppearance(modifierTitle, R.style.TextAppearance_Sunhill_Body4);
        ViewExtensions.textAppearance(modifierValue, R.style.TextAppearance_Sunhill_Body4);

        set(title, value);
    }

    private void set(String title, String value) {
        // When both strings are empty, the row keeps whatever the layout's texts already hold;
        // nothing is set or hidden.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(value)) {
            return;
        }

        final TextView modifierTitle = findViewById(R.id.modifierTitle);
        final TextView modifierValue = findViewById(R.id.modifierValue);

        // Without a title, the value is shown in the title view and the value view is removed from
        // the layout. With a title, both are shown, even if the value is empty.
        if (TextUtils.isEmpty(title)) {
            modifierTitle.setText(value);
            modifierValue.setVisibility(GONE);
        } else {
            modifierTitle.setText(title);
            modifierValue.setText(value);
            modifierValue.setVisibility(VISIBLE);
        }
    }
}
