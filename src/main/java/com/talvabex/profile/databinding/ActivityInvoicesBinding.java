/*
 * Binds the invoices layout, whose LinearLayout root holds a toolbar, a description label and an
 * invoices button. inflate builds the tree and passes it to bind. bind finds the three views by ID
 * and constructs the instance only when all of them are present. Otherwise it throws, naming the
 * first missing ID.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class ActivityInvoicesBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A Button found by ID; callers attach click handling to it through this field.
     */
    public final Button buttonInvoices;

    public final TextView labelDescription;

    public final MenuToolbar toolbar;

    private ActivityInvoicesBinding(LinearLayout rootView, Button buttonInvoices,
            TextView labelDescription, MenuToolbar toolbar) {
        this.rootView = rootView;
        this.buttonInvoices = buttonInvoices;
        this.labelDescription = labelDescription;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInvoicesBinding inflate(LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    public static ActivityInvoicesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done manually by addView after inflation, and only when the flag is true;
        // that path requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_invoices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInvoicesBinding bind(View rootView) {
        // Look up each required view; on the first missing one, report its ID.
        int id;
        // The three IDs are checked in the order button, label, toolbar; if the label and toolbar
        // are both missing, the message names the label.
        missingId: {
            id = R.id.buttonInvoices;
            Button buttonInvoices = (Button) rootView.findViewById(id);
            if (buttonInvoices == null) {
                break missingId;
            }

            id = R.id.labelDescription;
            TextView labelDescription = (TextView) rootView.findViewById(id);
            if (labelDescription == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MenuToolbar toolbar = (MenuToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new ActivityInvoicesBinding((LinearLayout) rootView, buttonInvoices,
                    labelDescription, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id holds the last ID searched, which is the one that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
