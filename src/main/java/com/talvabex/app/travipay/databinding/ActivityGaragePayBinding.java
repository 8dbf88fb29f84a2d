/*
 * Binds the garage payment layout, whose root is itself a GaragePayView and holds a HeaderView and
 * a ViewStub. bind looks up the header and the stub by id and stores the root twice, as getRoot
 * and as garagePayRoot.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.garage_payment.GaragePayView;
import com.talvabex.app.travipay.park_payment.header.HeaderView;

/**
 * A view binding wrapper for R.layout.activity_garage_pay
 * @see R.layout#activity_garage_pay
 */
@SuppressWarnings("unused")
public final class ActivityGaragePayBinding implements ViewBinding {
    private final GaragePayView rootView;

    @NonNull
    public final HeaderView garagePayHeader;

    @NonNull
    public final GaragePayView garagePayRoot;

    @NonNull
    public final ViewStub stub;

    /**
     * Only bind calls this, passing the same GaragePayView as rootView and garagePayRoot.
     */
    private ActivityGaragePayBinding(GaragePayView rootView, HeaderView garagePayHeader, GaragePayView garagePayRoot, ViewStub stub) {
        this.rootView = rootView;
        this.garagePayHeader = garagePayHeader;
        this.garagePayRoot = garagePayRoot;
        this.stub = stub;
    }

    @NonNull
    @Override
    public GaragePayView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGaragePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGaragePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent only shaping layout params; attachToParent true needs a
        // non-null parent.
        final View rootView = inflater.inflate(R.layout.activity_garage_pay, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static ActivityGaragePayBinding bind(@NonNull View rootView) {
        int id;
        MissingId: {
            id = R.id.garagePayHeader;
            final HeaderView garagePayHeader = rootView.findViewById(id);

            if (garagePayHeader == null) {
                break MissingId;
            }

            // The root is taken by cast rather than looked up, so id is left unchanged and this
            // step cannot trigger the MissingId break; a root of another class throws
            // ClassCastException.
            final GaragePayView garagePayRoot = (GaragePayView) rootView;

            id = R.id.stub;
            // A ViewStub removes itself from the tree when inflated, so this lookup expects the
            // stub not yet inflated when bind runs.
            final ViewStub stub = rootView.findViewById(id);

            if (stub == null) {
                break MissingId;
            }

            return new ActivityGaragePayBinding((GaragePayView) rootView, garagePayHeader, garagePayRoot, stub);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
