/*
 * Wraps the add-payment-success layout, whose LinearLayout root holds a close button, two text
 * labels and a payment-method logo, so callers reach those views through typed fields. Both
 * inflate overloads build the view tree and hand it to bind. bind resolves each child by ID and
 * then calls the private constructor. bind can also be called on its own for a tree that was
 * inflated elsewhere. After construction every field is final and points into that one tree.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;

public final class ActivityAddPaymentSuccessBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; the four public views were all found by
     * searching it.
     */
    private final LinearLayout rootView;

    public final Button btnClose;

    public final TextView labelDescription;

    public final TextView labelPaymentMethod;

    public final ImageView logoPaymentMethod;

    private ActivityAddPaymentSuccessBinding(LinearLayout rootView, Button btnClose,
            TextView labelDescription, TextView labelPaymentMethod, ImageView logoPaymentMethod) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.labelDescription = labelDescription;
        this.labelPaymentMethod = labelPaymentMethod;
        this.logoPaymentMethod = logoPaymentMethod;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddPaymentSuccessBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout parameters are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityAddPaymentSuccessBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters can be resolved, and attaching is left to
        // the flag below; a true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_add_payment_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddPaymentSuccessBinding bind(View rootView) {
        // Look up each required view; on the first missing one, report its ID.
        int id;
        // Breaking out of the labelled block leaves id holding the ID that failed, which the code
        // after the block reports.
        missingId: {
            id = R.id.btnClose;
            Button btnClose = (Button) rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.labelDescription;
            TextView labelDescription = (TextView) rootView.findViewById(id);
            if (labelDescription == null) {
                break missingId;
            }

            id = R.id.labelPaymentMethod;
            TextView labelPaymentMethod = (TextView) rootView.findViewById(id);
            if (labelPaymentMethod == null) {
                break missingId;
            }

            id = R.id.logoPaymentMethod;
            ImageView logoPaymentMethod = (ImageView) rootView.findViewById(id);
            if (logoPaymentMethod == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new ActivityAddPaymentSuccessBinding((LinearLayout) rootView, btnClose,
                    labelDescription, labelPaymentMethod, logoPaymentMethod);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
