/*
 * Binds the activity_start_stop_success layout to seventeen typed views under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind finds each view by id in a fixed order
 * and leaves the labelled block at the first null, with id set to that view, then turns it into an
 * NPE naming the resource. When all seventeen views are found, it builds an instance in which
 * every public field is non-null.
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
import com.talvabex.appcore.widgets.DividerView;
import com.talvabex.appcore.widgets.TintableButton;

/**
 * The fields are public and final, so callers read them directly after bind and cannot replace
 * them; the views themselves stay mutable.
 */
public final class ActivityStartStopSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final TintableButton buttonShare;

    /**
     * Bound as a LinearLayout; if the layout puts this id on another view type, the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout containerVoucher;

    @NonNull
    public final ImageView imageSuccess;

    @NonNull
    public final LinearLayout modifierContainer;

    @NonNull
    public final TextView parkStartValue;

    @NonNull
    public final TextView parkStopValue;

    @NonNull
    public final TextView textDateValue;

    /**
     * Uses the text_lpn id, which ActivityParkPayBinding also looks up; each binding searches only
     * under its own root, so the two do not collide.
     */
    @NonNull
    public final TextView textLpn;

    @NonNull
    public final TextView textNormalPriceValue;

    @NonNull
    public final TextView textParkingPriceValue;

    @NonNull
    public final TextView textPinValue;

    @NonNull
    public final TextView textPoiTop;

    @NonNull
    public final TextView textServiceFeeValue;

    @NonNull
    public final TextView textViewReferral;

    @NonNull
    public final TextView textVoucherValue;

    /**
     * DividerView comes from the same shared widgets package as TintableButton.
     */
    @NonNull
    public final DividerView voucherDivider;

    /**
     * Receives only views that bind has already found. The parameter order must match the call at
     * the end of bind, because many neighbouring parameters share the TextView type and a swap
     * would still compile.
     */
    private ActivityStartStopSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnClose, @NonNull TintableButton buttonShare,
            @NonNull LinearLayout containerVoucher, @NonNull ImageView imageSuccess,
            @NonNull LinearLayout modifierContainer, @NonNull TextView parkStartValue,
            @NonNull TextView parkStopValue, @NonNull TextView textDateValue,
            @NonNull TextView textLpn, @NonNull TextView textNormalPriceValue,
            @NonNull TextView textParkingPriceValue, @NonNull TextView textPinValue,
            @NonNull TextView textPoiTop, @NonNull TextView textServiceFeeValue,
            @NonNull TextView textViewReferral, @NonNull TextView textVoucherValue,
            @NonNull DividerView voucherDivider) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.buttonShare = buttonShare;
        this.containerVoucher = containerVoucher;
        this.imageSuccess = imageSuccess;
        this.modifierContainer = modifierContainer;
        this.parkStartValue = parkStartValue;
        this.parkStopValue = parkStopValue;
        this.textDateValue = textDateValue;
        this.textLpn = textLpn;
        this.textNormalPriceValue = textNormalPriceValue;
        this.textParkingPriceValue = textParkingPriceValue;
        this.textPinValue = textPinValue;
        this.textPoiTop = textPoiTop;
        this.textServiceFeeValue = textServiceFeeValue;
        this.textViewReferral = textViewReferral;
        this.textVoucherValue = textVoucherValue;
        this.voucherDivider = voucherDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartStopSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment by delegating to the overload below.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartStopSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the root; the step below does that instead,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_start_stop_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartStopSuccessBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookup order fixes which view is reported: if containerVoucher and voucherDivider
        // are both absent, id still holds containerVoucher's id at the break, so that name appears
        // in the message.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.buttonShare;
            TintableButton buttonShare = rootView.findViewById(id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.containerVoucher;
            LinearLayout containerVoucher = rootView.findViewById(id);
            if (containerVoucher == null) {
                break missingId;
            }

            id = R.id.imageSuccess;
            ImageView imageSuccess = rootView.findViewById(id);
            if (imageSuccess == null) {
                break missingId;
            }

            id = R.id.modifierContainer;
            LinearLayout modifierContainer = rootView.findViewById(id);
            if (modifierContainer == null) {
                break missingId;
            }

            id = R.id.parkStartValue;
            TextView parkStartValue = rootView.findViewById(id);
            if (parkStartValue == null) {
                break missingId;
            }

            id = R.id.parkStopValue;
            TextView parkStopValue = rootView.findViewById(id);
            if (parkStopValue == null) {
                break missingId;
            }

            id = R.id.textDateValue;
            TextView textDateValue = rootView.findViewById(id);
            if (textDateValue == null) {
                break missingId;
            }

            id = R.id.text_lpn;
            TextView textLpn = rootView.findViewById(id);
            if (textLpn == null) {
                break missingId;
            }

            id = R.id.textNormalPriceValue;
            TextView textNormalPriceValue = rootView.findViewById(id);
            if (textNormalPriceValue == null) {
                break missingId;
            }

            id = R.id.textParkingPriceValue;
            TextView textParkingPriceValue = rootView.findViewById(id);
            if (textParkingPriceValue == null) {
                break missingId;
            }

            id = R.id.textPinValue;
            TextView textPinValue = rootView.findViewById(id);
            if (textPinValue == null) {
                break missingId;
            }

            id = R.id.textPoiTop;
            TextView textPoiTop = rootView.findViewById(id);
            if (textPoiTop == null) {
                break missingId;
            }

            id = R.id.textServiceFeeValue;
            TextView textServiceFeeValue = rootView.findViewById(id);
            if (textServiceFeeValue == null) {
                break missingId;
            }

            id = R.id.textViewReferral;
            TextView textViewReferral = rootView.findViewById(id);
            if (textViewReferral == null) {
                break missingId;
            }

            id = R.id.textVoucherValue;
            TextView textVoucherValue = rootView.findViewById(id);
            if (textVoucherValue == null) {
                break missingId;
            }

            id = R.id.voucherDivider;
            DividerView voucherDivider = rootView.findViewById(id);
            if (voucherDivider == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeeded; the root cast here throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityStartStopSuccessBinding((LinearLayout) rootView, btnClose,
                    buttonShare, containerVoucher, imageSuccess, modifierContainer, parkStartValue,
                    parkStopValue, textDateValue, textLpn, textNormalPriceValue,
                    textParkingPriceValue, textPinValue, textPoiTop, textServiceFeeValue,
                    textViewReferral, textVoucherValue, voucherDivider);
        }
        // Resolves the int id to its package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // An NPE here means the inflated tree lacks a view with this id, not that a caller passed
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
