/*
 * Binds the activity_voucher layout, whose root is a VoucherView holding a MenuToolbar and a
 * FrameLayout. bind looks up the two children by id and throws, naming the first missing one. The
 * voucherView field is the root itself, taken by cast, so it and rootView are one object. getRoot
 * returns that root typed as VoucherView.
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
import com.talvabex.app.travipay.activity.voucher.VoucherView;
import com.talvabex.appcore.widgets.MenuToolbar;

public final class ActivityVoucherBinding implements ViewBinding {
    @NonNull
    private final VoucherView rootView;

    @NonNull
    public final MenuToolbar toolbar;

    @NonNull
    public final FrameLayout voucherActionLayout;

    /**
     * Same object as rootView; bind never searches for it by id.
     */
    @NonNull
    public final VoucherView voucherView;

    /**
     * Stores views that bind has already checked; the rootView and voucherView arguments are the
     * same reference.
     */
    private ActivityVoucherBinding(@NonNull VoucherView rootView, @NonNull MenuToolbar toolbar,
            @NonNull FrameLayout voucherActionLayout, @NonNull VoucherView voucherView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.voucherActionLayout = voucherActionLayout;
        this.voucherView = voucherView;
    }

    @Override
    @NonNull
    public VoucherView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only in the next step, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoucherBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // toolbar is looked up before voucherActionLayout, so toolbar is the one reported when
        // both are absent.
        missingId: {
            id = R.id.toolbar;
            MenuToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.voucherActionLayout;
            FrameLayout voucherActionLayout = rootView.findViewById(id);
            if (voucherActionLayout == null) {
                break missingId;
            }

            // Cast rather than lookup: it throws ClassCastException if the root is not a
            // VoucherView, and runs only after both children were found.
            VoucherView voucherView = (VoucherView) rootView;

            return new ActivityVoucherBinding((VoucherView) rootView, toolbar, voucherActionLayout,
                    voucherView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
