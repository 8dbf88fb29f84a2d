/*
 * Binds the delete account layout, a LinearLayout root with a delete Button and a MenuToolbar.
 * inflate creates the tree and calls bind, which looks up both children by id and returns a
 * binding only when both exist.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.MenuToolbar;

/**
 * A view binding wrapper for R.layout.activity_delete_account
 * @see R.layout#activity_delete_account
 */
@SuppressWarnings("unused")
public final class ActivityDeleteAccountBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonDelete;

    @NonNull
    public final MenuToolbar toolbar;

    /**
     * Private; bind is the only caller, after both lookups succeed.
     */
    private ActivityDeleteAccountBinding(LinearLayout rootView, Button buttonDelete, MenuToolbar toolbar) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so addView below does any attaching; a true attachToParent needs a
        // non-null parent.
        final View rootView = inflater.inflate(R.layout.activity_delete_account, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; a break carries it to the exception, so a missing
        // toolbar reports toolbar even though buttonDelete was found.
        int id;
        MissingId: {
            id = R.id.buttonDelete;
            final Button buttonDelete = rootView.findViewById(id);

            if (buttonDelete == null) {
                break MissingId;
            }

            id = R.id.toolbar;
            final MenuToolbar toolbar = rootView.findViewById(id);

            if (toolbar == null) {
                break MissingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityDeleteAccountBinding((LinearLayout) rootView, buttonDelete, toolbar);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
