/*
 * Binds the feedback form layout, a LinearLayout root holding a submit Button, email and message
 * inputs each as a TextInputLayout plus a TextInputEditText, a subject spinner, a hint area of
 * icon, title and text, a LinearLayout referenced as lblPaypalHint, and a MenuToolbar. inflate
 * creates the tree and calls bind, which resolves all eleven children in a fixed order and stores
 * them in public final fields. A binding exists only if every lookup succeeded; otherwise bind
 * throws naming the first missing id.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.MenuToolbar;

/**
 * A view binding wrapper for R.layout.activity_feedback
 * @see R.layout#activity_feedback
 */
@SuppressWarnings("unused")
public final class ActivityFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextInputEditText editEmail;

    @NonNull
    public final TextInputEditText editMessage;

    @NonNull
    public final ImageView hintIcon;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView hintTitle;

    @NonNull
    public final LinearLayout lblPaypalHint;

    @NonNull
    public final AppCompatSpinner spinnerSubject;

    @NonNull
    public final TextInputLayout textInputEmail;

    @NonNull
    public final TextInputLayout textInputMessage;

    @NonNull
    public final MenuToolbar toolbar;

    /**
     * Private; only bind calls it, with all eleven views already checked non-null.
     */
    private ActivityFeedbackBinding(LinearLayout rootView, Button btnSubmit, TextInputEditText editEmail, TextInputEditText editMessage, ImageView hintIcon, TextView hintText, TextView hintTitle, LinearLayout lblPaypalHint, AppCompatSpinner spinnerSubject, TextInputLayout textInputEmail, TextInputLayout textInputMessage, MenuToolbar toolbar) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.editEmail = editEmail;
        this.editMessage = editMessage;
        this.hintIcon = hintIcon;
        this.hintText = hintText;
        this.hintTitle = hintTitle;
        this.lblPaypalHint = lblPaypalHint;
        this.spinnerSubject = spinnerSubject;
        this.textInputEmail = textInputEmail;
        this.textInputMessage = textInputMessage;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached with parent used for layout params; the addView below does any
        // attaching, so parent must be non-null when attachToParent is true.
        final View rootView = inflater.inflate(R.layout.activity_feedback, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // id tracks the current lookup and is what the exception reports after a break out of
        // MissingId.
        int id;
        MissingId: {
            // The resource ids here use snake_case, such as btn_submit, while the fields use
            // camelCase; a layout edit must keep the exact id names this method looks up.
            id = R.id.btn_submit;
            final Button btnSubmit = rootView.findViewById(id);

            if (btnSubmit == null) {
                break MissingId;
            }

            id = R.id.edit_email;
            // The edit text and its TextInputLayout are found separately by their own ids, so both
            // must carry those ids in the layout.
            final TextInputEditText editEmail = rootView.findViewById(id);

            if (editEmail == null) {
                break MissingId;
            }

            id = R.id.edit_message;
            final TextInputEditText editMessage = rootView.findViewById(id);

            if (editMessage == null) {
                break MissingId;
            }

            id = R.id.hintIcon;
            final ImageView hintIcon = rootView.findViewById(id);

            if (hintIcon == null) {
                break MissingId;
            }

            id = R.id.hintText;
            final TextView hintText = rootView.findViewById(id);

            if (hintText == null) {
                break MissingId;
            }

            id = R.id.hintTitle;
            final TextView hintTitle = rootView.findViewById(id);

            if (hintTitle == null) {
                break MissingId;
            }

            id = R.id.lbl_paypal_hint;
            final LinearLayout lblPaypalHint = rootView.findViewById(id);

            if (lblPaypalHint == null) {
                break MissingId;
            }

            id = R.id.spinner_subject;
            // Typed as AppCompatSpinner, so the view with this id must be that class or a
            // subclass, or the assignment throws ClassCastException.
            final AppCompatSpinner spinnerSubject = rootView.findViewById(id);

            if (spinnerSubject == null) {
                break MissingId;
            }

            id = R.id.text_input_email;
            final TextInputLayout textInputEmail = rootView.findViewById(id);

            if (textInputEmail == null) {
                break MissingId;
            }

            id = R.id.text_input_message;
            final TextInputLayout textInputMessage = rootView.findViewById(id);

            if (textInputMessage == null) {
                break MissingId;
            }

            id = R.id.toolbar;
            final MenuToolbar toolbar = rootView.findViewById(id);

            if (toolbar == null) {
                break MissingId;
            }

            // The root cast requires the layout's root to be a LinearLayout.
            return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, editEmail, editMessage, hintIcon, hintText, hintTitle, lblPaypalHint, spinnerSubject, textInputEmail, textInputMessage, toolbar);
        }

        // Example: with btn_submit, the inputs and the hint views present but spinner_subject
        // absent, the eighth lookup fails and the message ends with id/spinner_subject; later ids
        // are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
