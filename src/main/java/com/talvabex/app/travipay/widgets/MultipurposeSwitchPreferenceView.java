/*
 * Horizontal preference row with a title, summary, link text and a switch, inflated from its own
 * layout. init inflates the layout into this view, binds it, and reads the title, summary, link
 * and checked state from XML attributes into fields. Each setter writes to the bound view when one
 * is present and otherwise keeps the value in a field. onFinishInflate binds again and pushes
 * those fields through the same setters. Getters read from the views first and fall back to the
 * fields.
 */
package com.talvabex.app.travipay.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.LayoutMultipurposeSwitchPreferenceBinding;

public class MultipurposeSwitchPreferenceView extends LinearLayout {

    private LayoutMultipurposeSwitchPreferenceBinding binding;

    private CharSequence title;

    private CharSequence summary;

    private CharSequence linkText;

    private boolean optionChecked = false;

    private View.OnClickListener layoutClickListener;

    private CompoundButton.OnCheckedChangeListener switchCheckedChangedListener;

    public MultipurposeSwitchPreferenceView(Context context) {
        super(context);
        init(context, null);
    }

    public MultipurposeSwitchPreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MultipurposeSwitchPreferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Any requested orientation is replaced by HORIZONTAL, so an orientation given in XML or by a
     * caller has no effect and the row never stacks vertically.
     */
    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(HORIZONTAL);
    }

    public CharSequence getTitle() {
        if (binding.textTitle != null) {
            return binding.textTitle.getText();
        }

        return title;
    }

    public void setTitle(CharSequence title) {
        if (binding.textTitle != null) {
            binding.textTitle.setText(title);
        } else {
            this.title = title;
        }
    }

    public CharSequence getSummary() {
        if (binding.textSummary != null) {
            return binding.textSummary.getText();
        }

        return summary;
    }

    public void setSummary(CharSequence summary) {
        if (binding.textSummary != null) {
            binding.textSummary.setText(summary);
        } else {
            this.summary = summary;
        }
    }

    public CharSequence getLinkText() {
        if (binding.textLink != null) {
            return binding.textLink.getText();
        }

        return linkText;
    }

    public void setLinkText(CharSequence linkText) {
        if (binding.textLink != null) {
            binding.textLink.setText(linkText);
        } else {
            this.linkText = linkText;
        }
    }

    public void setChecked(boolean checked) {
        if (binding.optionSwitch != null) {
            binding.optionSwitch.setChecked(checked);
        } else {
            this.optionChecked = checked;
        }
    }

    public boolean isOptionChecked() {
        if (binding.optionSwitch != null) {
            return binding.optionSwitch.isChecked();
        }

        return optionChecked;
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        if (binding.itemLayout != null) {
            binding.itemLayout.setOnClickListener(listener);
        } else {
            this.layoutClickListener = listener;
        }
    }

    /**
     * Hooks a click listener rather than a checked-change listener. The callback runs on taps and
     * on performSwitchClick and reports the state after the toggle, but it does not run for
     * setChecked. A null listener still installs a click handler, one that does nothing.
     */
    public void setOnSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (binding.optionSwitch != null) {
            binding.optionSwitch.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onCheckedChanged(binding.optionSwitch, binding.optionSwitch.isChecked());
                }
            });
        } else {
            this.switchCheckedChangedListener = listener;
        }
    }

    /**
     * Toggles the switch as a tap would, which also fires the listener set through
     * setOnSwitchCheckedChangeListener.
     */
    public void performSwitchClick() {
        binding.optionSwitch.performClick();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(HORIZONTAL);

        binding = LayoutMultipurposeSwitchPreferenceBinding.bind(this);

        // The values read from attributes in init reach the views only here, through the same
        // setters used at runtime.
        setTitle(title);
        setSummary(summary);
        setLinkText(linkText);
        setChecked(optionChecked);
        setOnLayoutClickListener(layoutClickListener);
        setOnSwitchCheckedChangeListener(switchCheckedChangedListener);

        // Clear state fields (no longer needed, values are concentrated in binding, too)
        title = null;
        summary = null;
        linkText = null;
        optionChecked = false;
        layoutClickListener = null;
        switchCheckedChangedListener = null;
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaching to this view makes the layout's views its children, which the bind call on the
        // next line then looks up.
        LayoutInflater.from(context).inflate(R.layout.layout_multipurpose_switch_preference, this, true);
        binding = LayoutMultipurposeSwitchPreferenceBinding.bind(this);
        // With null attrs, as from the one-argument constructor, the reads below return null for
        // the texts and false for the checked state.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultipurposeSwitchPreferenceView, 0, 0);
        // Attributes are read by index in the styleable array, so these indices must follow the
        // declared attribute order.
        title = ta.getString(3);
        summary = ta.getString(2);
        linkText = ta.getString(1);
        optionChecked = ta.getBoolean(0, false);
        // Recycling hands the array back for reuse, so every read must come before it.
        ta.recycle();
    }

}
