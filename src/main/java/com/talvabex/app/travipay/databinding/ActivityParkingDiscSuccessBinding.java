/*
 * Binds the activity_parking_disc_success layout, whose root is a LinearLayout, to five typed
 * child views. inflate builds the view tree and passes its root to bind. bind looks each child up
 * by id in a fixed order and either returns a binding with every field set or throws, naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.widgets.TintableButton;

public final class ActivityParkingDiscSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    /**
     * TintableButton comes from the shared widgets package; if a view of another type carries this
     * id, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TintableButton buttonShare;

    @NonNull
    public final ImageView imageSuccess;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textViewReferral;

    private ActivityParkingDiscSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnClose, @NonNull TintableButton buttonShare,
            @NonNull ImageView imageSuccess, @NonNull TextView textTitle,
            @NonNull TextView textViewReferral) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.buttonShare = buttonShare;
        this.imageSuccess = imageSuccess;
        this.textTitle = textTitle;
        this.textViewReferral = textViewReferral;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParkingDiscSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParkingDiscSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here; attachment, when asked for, happens in the
        // next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_parking_disc_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParkingDiscSuccessBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order decides which id is reported when several are missing: with both textTitle and
        // btn_close absent, btn_close is named, because it is checked first.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.buttonShare;
            TintableButton buttonShare = rootView.findViewById(id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.imageSuccess;
            ImageView imageSuccess = rootView.findViewById(id);
            if (imageSuccess == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textViewReferral;
            TextView textViewReferral = rootView.findViewById(id);
            if (textViewReferral == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all the children were found, so a
            // root of another type fails with ClassCastException rather than with the missing-view
            // message.
            return new ActivityParkingDiscSuccessBinding((LinearLayout) rootView, btnClose,
                    buttonShare, imageSuccess, textTitle, textViewReferral);
        }
        // getResourceName gives the package:type/entry form of the missing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
