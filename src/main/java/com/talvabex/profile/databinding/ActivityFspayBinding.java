/*
 * Binds a layout with a LinearLayout root that holds a toolbar and a FrameLayout container. The
 * root is exposed twice: through getRoot and through the public root field. inflate builds the
 * tree and calls bind, which finds the container and the toolbar by ID before constructing the
 * instance.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class ActivityFspayBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A FrameLayout inside the root, found by its ID.
     */
    public final FrameLayout layoutContainer;

    /**
     * Always the same object as rootView, because bind takes it from the root itself rather than
     * by ID lookup.
     */
    public final LinearLayout root;

    public final MenuToolbar toolbar;

    private ActivityFspayBinding(LinearLayout rootView, FrameLayout layoutContainer,
            LinearLayout root, MenuToolbar toolbar) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFspayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFspayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A true attach flag needs a non-null parent, because addView is called on it below.
        View root = inflater.inflate(R.layout.activity_fspay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFspayBinding bind(View rootView) {
        // Look up each required view; on the first missing one, report its ID.
        int id;
        missingId: {
            id = R.id.layoutContainer;
            FrameLayout layoutContainer = (FrameLayout) rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            // This step cannot break out of the block, so only layoutContainer or toolbar can ever
            // be named in the exception.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.toolbar;
            MenuToolbar toolbar = (MenuToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is passed both as rootView and as root; a non-LinearLayout root fails at
            // these casts with ClassCastException.
            return new ActivityFspayBinding((LinearLayout) rootView, layoutContainer, root,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
