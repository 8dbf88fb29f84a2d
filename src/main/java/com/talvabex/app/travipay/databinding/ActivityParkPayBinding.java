/*
 * Holds typed references to the views of the activity_park_pay layout, whose root is a
 * ParkPayView. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * every required child by id, stops at the first one that is absent and reports it by resource
 * name. Otherwise it builds an instance whose public fields are all non-null. Callers either
 * inflate through this class or pass an already inflated root to bind, and getRoot then returns
 * that same root.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.park_payment.header.HeaderView;
import com.talvabex.app.travipay.park_payment.ui.ParkPayView;

/**
 * Instances are created only by bind, so each public field refers to a view that was found in the
 * tree under the root when bind ran.
 */
public final class ActivityParkPayBinding implements ViewBinding {
    /**
     * Typed as ParkPayView because bind casts the root to that type, so getRoot can return it
     * without a further cast.
     */
    @NonNull
    private final ParkPayView rootView;

    @NonNull
    public final Button buttonAuth;

    @NonNull
    public final LinearLayout containerLpnAuth;

    @NonNull
    public final ImageView dropdownArrowView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout headerCardsContainer;

    @NonNull
    public final TextView labelActiveAccount;

    @NonNull
    public final LinearLayout lpnCard;

    @NonNull
    public final Space marginInfoCard;

    @NonNull
    public final HeaderView parkPayHeader;

    /**
     * Same object as rootView: bind takes it from the root itself by cast instead of an id lookup.
     */
    @NonNull
    public final ParkPayView parkPayRoot;

    @NonNull
    public final FrameLayout rootFragmentContainer;

    @NonNull
    public final TextView textLpn;

    @NonNull
    public final TextView textLpnWarning;

    /**
     * Only stores views that bind has already checked; it performs no lookups or null checks of
     * its own.
     */
    private ActivityParkPayBinding(@NonNull ParkPayView rootView, @NonNull Button buttonAuth,
            @NonNull LinearLayout containerLpnAuth, @NonNull ImageView dropdownArrowView,
            @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout headerCardsContainer,
            @NonNull TextView labelActiveAccount, @NonNull LinearLayout lpnCard,
            @NonNull Space marginInfoCard, @NonNull HeaderView parkPayHeader,
            @NonNull ParkPayView parkPayRoot, @NonNull FrameLayout rootFragmentContainer,
            @NonNull TextView textLpn, @NonNull TextView textLpnWarning) {
        this.rootView = rootView;
        this.buttonAuth = buttonAuth;
        this.containerLpnAuth = containerLpnAuth;
        this.dropdownArrowView = dropdownArrowView;
        this.fragmentContainer = fragmentContainer;
        this.headerCardsContainer = headerCardsContainer;
        this.labelActiveAccount = labelActiveAccount;
        this.lpnCard = lpnCard;
        this.marginInfoCard = marginInfoCard;
        this.parkPayHeader = parkPayHeader;
        this.parkPayRoot = parkPayRoot;
        this.rootFragmentContainer = rootFragmentContainer;
        this.textLpn = textLpn;
        this.textLpnWarning = textLpnWarning;
    }

    /**
     * Narrows the ViewBinding return type to ParkPayView, so callers can use the root's own
     * methods without casting.
     */
    @Override
    @NonNull
    public ParkPayView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParkPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParkPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for it, but attachment is
        // always false here; attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_park_pay, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParkPayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in this fixed order, so when several views are missing only the first in the
        // sequence is reported; if both buttonAuth and text_lpn are absent, the exception names
        // buttonAuth.
        missingId: {
            id = R.id.buttonAuth;
            Button buttonAuth = rootView.findViewById(id);
            if (buttonAuth == null) {
                break missingId;
            }

            id = R.id.containerLpnAuth;
            LinearLayout containerLpnAuth = rootView.findViewById(id);
            if (containerLpnAuth == null) {
                break missingId;
            }

            id = R.id.dropdownArrowView;
            ImageView dropdownArrowView = rootView.findViewById(id);
            if (dropdownArrowView == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.headerCardsContainer;
            LinearLayout headerCardsContainer = rootView.findViewById(id);
            if (headerCardsContainer == null) {
                break missingId;
            }

            id = R.id.labelActiveAccount;
            TextView labelActiveAccount = rootView.findViewById(id);
            if (labelActiveAccount == null) {
                break missingId;
            }

            id = R.id.lpn_card;
            LinearLayout lpnCard = rootView.findViewById(id);
            if (lpnCard == null) {
                break missingId;
            }

            id = R.id.marginInfoCard;
            Space marginInfoCard = rootView.findViewById(id);
            if (marginInfoCard == null) {
                break missingId;
            }

            id = R.id.parkPayHeader;
            HeaderView parkPayHeader = rootView.findViewById(id);
            if (parkPayHeader == null) {
                break missingId;
            }

            // No lookup here: the root itself is this view, and the cast throws ClassCastException
            // if the root has any other type, after all the checks above have passed.
            ParkPayView parkPayRoot = (ParkPayView) rootView;

            id = R.id.rootFragmentContainer;
            FrameLayout rootFragmentContainer = rootView.findViewById(id);
            if (rootFragmentContainer == null) {
                break missingId;
            }

            id = R.id.text_lpn;
            TextView textLpn = rootView.findViewById(id);
            if (textLpn == null) {
                break missingId;
            }

            id = R.id.text_lpn_warning;
            TextView textLpnWarning = rootView.findViewById(id);
            if (textLpnWarning == null) {
                break missingId;
            }

            // Reached only when every lookup found a view, so the constructor never receives a
            // null.
            return new ActivityParkPayBinding((ParkPayView) rootView, buttonAuth, containerLpnAuth,
                    dropdownArrowView, fragmentContainer, headerCardsContainer, labelActiveAccount,
                    lpnCard, marginInfoCard, parkPayHeader, parkPayRoot, rootFragmentContainer,
                    textLpn, textLpnWarning);
        }
        // Turns the id of the first missing view into its full resource name in package:type/entry
        // form, so the message names the layout entry instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at once rather than returning a binding with null fields, which keeps the @NonNull
        // promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
