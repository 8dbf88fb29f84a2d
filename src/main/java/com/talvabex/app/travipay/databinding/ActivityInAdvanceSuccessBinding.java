/*
 * Binds the in-advance success layout, a LinearLayout root with a close Button, a TintableButton
 * for sharing, a success ImageView and title and referral TextViews. inflate creates the tree and
 * calls bind, which checks the five children in order and returns a binding only when all exist,
 * else throws naming the first missing id.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.TintableButton;

/**
 * A view binding wrapper for R.layout.activity_in_advance_success
 * @see R.layout#activity_in_advance_success
 */
@SuppressWarnings("unused")
public final class ActivityInAdvanceSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final TintableButton buttonShare;

    @NonNull
    public final ImageView imageSuccess;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textViewReferral;

    /**
     * Private; bind is the only caller.
     */
    private ActivityInAdvanceSuccessBinding(LinearLayout rootView, Button btnClose, TintableButton buttonShare, ImageView imageSuccess, TextView textTitle, TextView textViewReferral) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.buttonShare = buttonShare;
        this.imageSuccess = imageSuccess;
        this.textTitle = textTitle;
        this.textViewReferral = textViewReferral;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInAdvanceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInAdvanceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the optional addView below needs a non-null parent.
        final View rootView = inflater.inflate(R.layout.activity_in_advance_success, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static ActivityInAdvanceSuccessBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception after a break reports the view that failed.
        int id;
        MissingId: {
            id = R.id.btn_close;
            // Ids mix the btn_close form with camelCase ones; the lookups need these exact names.
            final Button btnClose = rootView.findViewById(id);

            if (btnClose == null) {
                break MissingId;
            }

            id = R.id.buttonShare;
            // buttonShare must be a TintableButton or subclass in the layout, since the assignment
            // casts to that type.
            final TintableButton buttonShare = rootView.findViewById(id);

            if (buttonShare == null) {
                break MissingId;
            }

            id = R.id.imageSuccess;
            final ImageView imageSuccess = rootView.findViewById(id);

            if (imageSuccess == null) {
                break MissingId;
            }

            id = R.id.textTitle;
            final TextView textTitle = rootView.findViewById(id);

            if (textTitle == null) {
                break MissingId;
            }

            id = R.id.textViewReferral;
            final TextView textViewReferral = rootView.findViewById(id);

            if (textViewReferral == null) {
                break MissingId;
            }

            // Casting the root assumes the layout's root element is a LinearLayout.
            return new ActivityInAdvanceSuccessBinding((LinearLayout) rootView, btnClose, buttonShare, imageSuccess, textTitle, textViewReferral);
        }

        // Example: with btn_close, buttonShare and imageSuccess present but textTitle absent, id
        // is R.id.textTitle here and textViewReferral is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
