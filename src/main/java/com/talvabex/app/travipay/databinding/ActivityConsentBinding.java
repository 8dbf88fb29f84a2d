/*
 * Binds the consent screen layout, whose root is a lone FrameLayout used as a fragment container.
 * inflate builds the tree and hands it to bind, which stores that same root as both getRoot and
 * fragmentContainer.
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

import java.util.Objects;

/**
 * A view binding wrapper for R.layout.activity_consent
 * @see R.layout#activity_consent
 */
@SuppressWarnings("unused")
public final class ActivityConsentBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Only bind calls this, passing the same FrameLayout twice.
     */
    private ActivityConsentBinding(FrameLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it shape the root's layout params without
        // adding the root; attachToParent true needs a non-null parent for addView.
        final View rootView = inflater.inflate(R.layout.activity_consent, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static ActivityConsentBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // No child lookup is done; this cast throws ClassCastException if the root is not a
        // FrameLayout.
        final FrameLayout fragmentContainer = (FrameLayout) rootView;

        return new ActivityConsentBinding((FrameLayout) rootView, fragmentContainer);
    }
}
