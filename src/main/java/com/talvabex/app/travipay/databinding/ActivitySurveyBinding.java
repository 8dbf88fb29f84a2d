/*
 * Binds the activity_survey layout: a LinearLayout root holding a FrameLayout and a MenuToolbar.
 * inflate creates the tree and hands it to bind. bind finds both children by id and throws, naming
 * the first one absent, or otherwise returns a binding with both fields set.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.MenuToolbar;

public final class ActivitySurveyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the fragmentContainer id; ActivityParkPayBinding uses the same id name, but each
     * lookup stays within its own tree.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final MenuToolbar toolbar;

    private ActivitySurveyBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull MenuToolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the overload below.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_survey, parent, false);
        // Needs a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySurveyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // fragmentContainer is checked before toolbar, so if both are missing the message names
        // fragmentContainer.
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MenuToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivitySurveyBinding((LinearLayout) rootView, fragmentContainer, toolbar);
        }
        // Resolves the missing id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
