/*
 * Binds the consent options layout, a LinearLayout holding three MultipurposeSwitchPreferenceView
 * switches and a MenuToolbar. inflate creates the tree and calls bind, which looks up each child
 * by id and keeps the references in public final fields. bind either returns a binding with every
 * field non-null or throws, so callers never get a partial binding.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.widgets.MultipurposeSwitchPreferenceView;
import com.talvabex.appcore.widgets.MenuToolbar;

/**
 * A view binding wrapper for R.layout.activity_consent_options
 * @see R.layout#activity_consent_options
 */
@SuppressWarnings("unused")
public final class ActivityConsentOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final MultipurposeSwitchPreferenceView analyticsSwitch;

    @NonNull
    public final MultipurposeSwitchPreferenceView marketingSwitch;

    @NonNull
    public final MultipurposeSwitchPreferenceView tocSwitch;

    @NonNull
    public final MenuToolbar toolbar;

    /**
     * Private, so bind is the only way to build an instance, after every view has been checked.
     */
    private ActivityConsentOptionsBinding(LinearLayout rootView, MultipurposeSwitchPreferenceView analyticsSwitch, MultipurposeSwitchPreferenceView marketingSwitch, MultipurposeSwitchPreferenceView tocSwitch, MenuToolbar toolbar) {
        this.rootView = rootView;
        this.analyticsSwitch = analyticsSwitch;
        this.marketingSwitch = marketingSwitch;
        this.tocSwitch = tocSwitch;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that addView below is the single place attaching
        // happens; parent must be non-null when attachToParent is true.
        final View rootView = inflater.inflate(R.layout.activity_consent_options, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static ActivityConsentOptionsBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so when a break leaves the MissingId block
        // it names the view that was absent.
        int id;
        MissingId: {
            id = R.id.analyticsSwitch;
            // findViewById searches the root and its descendants; the assignment also throws
            // ClassCastException if the view found has another type.
            final MultipurposeSwitchPreferenceView analyticsSwitch = rootView.findViewById(id);

            if (analyticsSwitch == null) {
                break MissingId;
            }

            id = R.id.marketingSwitch;
            final MultipurposeSwitchPreferenceView marketingSwitch = rootView.findViewById(id);

            if (marketingSwitch == null) {
                break MissingId;
            }

            id = R.id.tocSwitch;
            final MultipurposeSwitchPreferenceView tocSwitch = rootView.findViewById(id);

            if (tocSwitch == null) {
                break MissingId;
            }

            id = R.id.toolbar;
            final MenuToolbar toolbar = rootView.findViewById(id);

            if (toolbar == null) {
                break MissingId;
            }

            return new ActivityConsentOptionsBinding((LinearLayout) rootView, analyticsSwitch, marketingSwitch, tocSwitch, toolbar);
        }

        // Reached only by a break. For example, a layout with both first switches but no tocSwitch
        // leaves id at R.id.tocSwitch, and the message ends with id/tocSwitch.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
