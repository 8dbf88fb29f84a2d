/*
 * Binds the app_update_activity layout, a ScrollView root with one required Button. inflate
 * creates the tree and passes it to bind. bind looks up btn_upgrade_app and either returns a
 * binding or throws an NPE naming that id.
 */
package com.talvabex.app.travipay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;

public final class AppUpdateActivityBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnUpgradeApp;

    private AppUpdateActivityBinding(@NonNull ScrollView rootView, @NonNull Button btnUpgradeApp) {
        this.rootView = rootView;
        this.btnUpgradeApp = btnUpgradeApp;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_update_activity, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppUpdateActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With a single lookup, btn_upgrade_app is the only id the exception can report.
        missingId: {
            id = R.id.btn_upgrade_app;
            Button btnUpgradeApp = rootView.findViewById(id);
            if (btnUpgradeApp == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a ScrollView.
            return new AppUpdateActivityBinding((ScrollView) rootView, btnUpgradeApp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
