/*
 * Binds the dialog_app_migration layout, a LinearLayout root with two buttons and three text
 * views. inflate builds the tree and gives the root to bind. bind checks the five ids in a fixed
 * order and throws an NPE naming the first one missing. Otherwise every field of the returned
 * binding is non-null.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class DialogAppMigrationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind fixes only the id and the type of this view, not what the button does.
     */
    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView footer;

    @NonNull
    public final TextView title;

    /**
     * Receives only views that bind has found. button1 and button2 share a type, as do the three
     * TextViews, so swapping arguments would compile but store the wrong views.
     */
    private DialogAppMigrationBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
            @NonNull Button button2, @NonNull TextView content, @NonNull TextView footer,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.content = content;
        this.footer = footer;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppMigrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppMigrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_app_migration, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppMigrationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checked in the order button1, button2, content, footer, title; with content and title
        // both missing, the message names content.
        missingId: {
            id = R.id.button1;
            Button button1 = rootView.findViewById(id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = rootView.findViewById(id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.footer;
            TextView footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogAppMigrationBinding((LinearLayout) rootView, button1, button2, content,
                    footer, title);
        }
        // Resolves the id to package:type/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
