/*
 * Binds the payment-method entry layout, whose LinearLayout root holds a toolbar, three
 * TextInputLayout wrappers with their edit fields for card number, expiry date and RC, a default
 * switch and a save button. inflate builds the view tree and passes it to bind. bind looks up all
 * nine views by ID, and only if every one is present does it call the private constructor. Callers
 * then read and write the inputs through the public final fields, and getRoot supplies the view to
 * show.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class ActivityDkvPaymentMethodBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it, and all nine public views were found by searching it.
     */
    private final LinearLayout rootView;

    public final Button buttonSave;

    /**
     * Holds the typed card number; its wrapper textInputCardNumber is a separate field, so hints
     * or error text set on the wrapper do not touch the edit field directly.
     */
    public final TextInputEditText editCardNumber;

    public final TextInputEditText editExpireDate;

    public final TextInputEditText editRC;

    /**
     * A SwitchCompat found by ID, exposed so callers can read or set its checked state.
     */
    public final SwitchCompat isDefaultSwitch;

    /**
     * The Material wrapper for editCardNumber; the two are looked up independently, so the layout
     * must give both their own IDs.
     */
    public final TextInputLayout textInputCardNumber;

    public final TextInputLayout textInputExpireDate;

    public final TextInputLayout textInputRC;

    public final MenuToolbar toolbar;

    private ActivityDkvPaymentMethodBinding(LinearLayout rootView, Button buttonSave,
            TextInputEditText editCardNumber, TextInputEditText editExpireDate,
            TextInputEditText editRC, SwitchCompat isDefaultSwitch,
            TextInputLayout textInputCardNumber, TextInputLayout textInputExpireDate,
            TextInputLayout textInputRC, MenuToolbar toolbar) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.editCardNumber = editCardNumber;
        this.editExpireDate = editExpireDate;
        this.editRC = editRC;
        this.isDefaultSwitch = isDefaultSwitch;
        this.textInputCardNumber = textInputCardNumber;
        this.textInputExpireDate = textInputExpireDate;
        this.textInputRC = textInputRC;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDkvPaymentMethodBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach, the usual call when the result becomes an
        // activity's content view.
        return inflate(inflater, null, false);
    }

    public static ActivityDkvPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is never passed to the inflater; attaching happens only at addView
        // below, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_dkv_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDkvPaymentMethodBinding bind(View rootView) {
        // Look up each required view; on the first missing one, report its ID.
        int id;
        // The nine lookups run in alphabetical ID order, and only the first absent view is
        // reported; if both editRC and toolbar are missing, the exception names editRC.
        missingId: {
            id = R.id.buttonSave;
            Button buttonSave = (Button) rootView.findViewById(id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.editCardNumber;
            TextInputEditText editCardNumber = (TextInputEditText) rootView.findViewById(id);
            if (editCardNumber == null) {
                break missingId;
            }

            id = R.id.editExpireDate;
            TextInputEditText editExpireDate = (TextInputEditText) rootView.findViewById(id);
            if (editExpireDate == null) {
                break missingId;
            }

            id = R.id.editRC;
            TextInputEditText editRC = (TextInputEditText) rootView.findViewById(id);
            if (editRC == null) {
                break missingId;
            }

            id = R.id.isDefaultSwitch;
            SwitchCompat isDefaultSwitch = (SwitchCompat) rootView.findViewById(id);
            if (isDefaultSwitch == null) {
                break missingId;
            }

            id = R.id.textInputCardNumber;
            TextInputLayout textInputCardNumber = (TextInputLayout) rootView.findViewById(id);
            if (textInputCardNumber == null) {
                break missingId;
            }

            id = R.id.textInputExpireDate;
            TextInputLayout textInputExpireDate = (TextInputLayout) rootView.findViewById(id);
            if (textInputExpireDate == null) {
                break missingId;
            }

            id = R.id.textInputRC;
            TextInputLayout textInputRC = (TextInputLayout) rootView.findViewById(id);
            if (textInputRC == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MenuToolbar toolbar = (MenuToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast requires the root to be a
            // LinearLayout, otherwise ClassCastException is thrown.
            return new ActivityDkvPaymentMethodBinding((LinearLayout) rootView, buttonSave,
                    editCardNumber, editExpireDate, editRC, isDefaultSwitch, textInputCardNumber,
                    textInputExpireDate, textInputRC, toolbar);
        }
        // id still holds the ID whose lookup returned null, because each step assigns id before it
        // searches.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
