/*
 * Binds the pre-login layout, whose LinearLayout root holds a title, a RecyclerView and an auth
 * button. inflate builds the view tree and calls bind. bind resolves the three views by ID and
 * constructs the instance when all of them are found. If one is missing, bind throws
 * NullPointerException naming the first missing ID.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvabex.profile.R;

public final class ActivityPreloginBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The auth button, exposed so callers can set its click handling.
     */
    public final Button buttonAuth;

    public final RecyclerView recyclerView;

    public final TextView title;

    private ActivityPreloginBinding(LinearLayout rootView, Button buttonAuth,
            RecyclerView recyclerView, TextView title) {
        this.rootView = rootView;
        this.buttonAuth = buttonAuth;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPreloginBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    public static ActivityPreloginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is not passed to the inflater; attaching is done below, only when the
        // flag is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_prelogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPreloginBinding bind(View rootView) {
        // Look up each required view; on the first missing one, report its ID.
        int id;
        // Checks run in the order button, list, title; if the button is missing, the later two are
        // never searched.
        missingId: {
            id = R.id.buttonAuth;
            Button buttonAuth = (Button) rootView.findViewById(id);
            if (buttonAuth == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, otherwise ClassCastException is
            // thrown.
            return new ActivityPreloginBinding((LinearLayout) rootView, buttonAuth, recyclerView,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the ID whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
