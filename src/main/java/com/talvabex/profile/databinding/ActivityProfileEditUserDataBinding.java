/*
 * Binds the profile edit layout, whose LinearLayout root holds a toolbar, a subtitle label, a
 * LinearLayout found as editFragmentContainer and a main action button. inflate builds the tree
 * and passes it to bind. bind looks up the four views by ID, then calls the private constructor.
 * If any view is missing it throws instead, naming the first absent ID, so a returned binding
 * never has a null field.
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

public final class ActivityProfileEditUserDataBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot; every public view was found by searching it.
     */
    private final LinearLayout rootView;

    /**
     * The main action button, exposed for click handling.
     */
    public final Button buttonMainAction;

    /**
     * A LinearLayout looked up by its own ID; the binding does nothing with it beyond exposing the
     * reference.
     */
    public final LinearLayout editFragmentContainer;

    public final TextView labelSubtitle;

    public final MenuToolbar toolbar;

    private ActivityProfileEditUserDataBinding(LinearLayout rootView, Button buttonMainAction,
            LinearLayout editFragmentContainer, TextView labelSubtitle, MenuToolbar toolbar) {
        this.rootView = rootView;
        this.buttonMainAction = buttonMainAction;
        this.editFragmentContainer = editFragmentContainer;
        this.labelSubtitle = labelSubtitle;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProfileEditUserDataBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so nothing is added to any container.
        return inflate(inflater, null, false);
    }

    public static ActivityProfileEditUserDataBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The attach flag never reaches the inflater; attaching happens only through addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_profile_edit_user_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProfileEditUserDataBinding bind(View rootView) {
        // Look up each required view; on the first missing one, report its ID.
        int id;
        // Checks run in the order button, container, subtitle, toolbar; if several are missing,
        // only the earliest in this order is reported.
        missingId: {
            id = R.id.buttonMainAction;
            Button buttonMainAction = (Button) rootView.findViewById(id);
            if (buttonMainAction == null) {
                break missingId;
            }

            id = R.id.editFragmentContainer;
            LinearLayout editFragmentContainer = (LinearLayout) rootView.findViewById(id);
            if (editFragmentContainer == null) {
                break missingId;
            }

            id = R.id.labelSubtitle;
            TextView labelSubtitle = (TextView) rootView.findViewById(id);
            if (labelSubtitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MenuToolbar toolbar = (MenuToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new ActivityProfileEditUserDataBinding((LinearLayout) rootView, buttonMainAction,
                    editFragmentContainer, labelSubtitle, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id holds the last ID searched, which is the one that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
