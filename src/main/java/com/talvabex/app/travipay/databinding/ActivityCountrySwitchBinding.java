/*
 * Binds the country switch layout: a LinearLayout root with a next Button, a RadioGroup and four
 * RadioButtons for Austria, Germany, Italy and Spain. inflate creates the tree and passes it to
 * bind, which checks each of the six children in a fixed order and keeps them in public final
 * fields. The buttons are looked up from the root, not from the group, so bind only needs them
 * somewhere inside the tree.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

/**
 * A view binding wrapper for R.layout.activity_country_switch
 * @see R.layout#activity_country_switch
 */
@SuppressWarnings("unused")
public final class ActivityCountrySwitchBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonNext;

    @NonNull
    public final RadioGroup countryRadioGroup;

    @NonNull
    public final RadioButton radioButtonAustria;

    @NonNull
    public final RadioButton radioButtonGermany;

    @NonNull
    public final RadioButton radioButtonItaly;

    @NonNull
    public final RadioButton radioButtonSpain;

    /**
     * Private; reached only from bind once all six views are found.
     */
    private ActivityCountrySwitchBinding(LinearLayout rootView, Button buttonNext, RadioGroup countryRadioGroup, RadioButton radioButtonAustria, RadioButton radioButtonGermany, RadioButton radioButtonItaly, RadioButton radioButtonSpain) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.countryRadioGroup = countryRadioGroup;
        this.radioButtonAustria = radioButtonAustria;
        this.radioButtonGermany = radioButtonGermany;
        this.radioButtonItaly = radioButtonItaly;
        this.radioButtonSpain = radioButtonSpain;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountrySwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountrySwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with addView below doing any attaching; attachToParent true with a
        // null parent fails at addView.
        final View rootView = inflater.inflate(R.layout.activity_country_switch, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static ActivityCountrySwitchBinding bind(@NonNull View rootView) {
        // The order of lookups below decides which missing id is reported when several are absent.
        int id;
        MissingId: {
            // Each step sets id before its lookup so a failed check can report it.
            id = R.id.buttonNext;
            final Button buttonNext = rootView.findViewById(id);

            if (buttonNext == null) {
                break MissingId;
            }

            id = R.id.countryRadioGroup;
            final RadioGroup countryRadioGroup = rootView.findViewById(id);

            if (countryRadioGroup == null) {
                break MissingId;
            }

            id = R.id.radioButtonAustria;
            final RadioButton radioButtonAustria = rootView.findViewById(id);

            if (radioButtonAustria == null) {
                break MissingId;
            }

            id = R.id.radioButtonGermany;
            final RadioButton radioButtonGermany = rootView.findViewById(id);

            if (radioButtonGermany == null) {
                break MissingId;
            }

            id = R.id.radioButtonItaly;
            final RadioButton radioButtonItaly = rootView.findViewById(id);

            if (radioButtonItaly == null) {
                break MissingId;
            }

            id = R.id.radioButtonSpain;
            final RadioButton radioButtonSpain = rootView.findViewById(id);

            if (radioButtonSpain == null) {
                break MissingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityCountrySwitchBinding((LinearLayout) rootView, buttonNext, countryRadioGroup, radioButtonAustria, radioButtonGermany, radioButtonItaly, radioButtonSpain);
        }

        // Example: if the layout lacks radioButtonItaly and radioButtonSpain, bind finds the first
        // four views, stops at radioButtonItaly, and reports only that name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
