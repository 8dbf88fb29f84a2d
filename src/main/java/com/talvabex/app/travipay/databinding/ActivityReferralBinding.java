/*
 * Binds the activity_referral layout, whose only bound view is its FrameLayout root. bind takes
 * the root itself as fragmentContainer instead of searching for a child, so both fields point at
 * one object.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class ActivityReferralBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind sets both from the single root view.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityReferralBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_referral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReferralBinding bind(@NonNull View rootView) {
        // There is no id lookup here that could fail, so the only checks are this null test and
        // the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout fragmentContainer = (FrameLayout) rootView;

        return new ActivityReferralBinding((FrameLayout) rootView, fragmentContainer);
    }
}
