/*
 * Full-screen dialog that inflates the PayPal hint layout. When its confirm button is clicked, it
 * turns off the show-hint preference if the checkbox is ticked and then runs the callback set
 * through setOnHintDismissedListener. Dismissing is left to that callback, since the class never
 * dismisses itself.
 */
package com.talvabex.app.travipay.park_payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.storage.PreferenceProvider;

public class PaypalHintFragment extends ParkPayFullscreenDialog {
    public static final String TAG = PaypalHintFragment.class.getName();

    /**
     * Kept only in memory and not in saved state. After recreation it is null until set again, and
     * a click then only updates the preference.
     */
    @Nullable
    private Runnable onNextCallbackRunnable;

    public static PaypalHintFragment newInstance() {
        return new PaypalHintFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paypal_hint, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.buttonConfirm).setOnClickListener(v -> {
            // The checkbox is read at click time, so only its final state counts.
            final AppCompatCheckBox dismissCheckBox = view.findViewById(R.id.dismissCheckBox);
            if (dismissCheckBox.isChecked()) {
                // Only false is ever written; leaving the box unticked keeps the current setting.
                PreferenceProvider.getAppPrefs().setShowPayPalHint(false);
            }

            if (onNextCallbackRunnable != null) {
                onNextCallbackRunnable.run();
            }
        });
    }

    /**
     * A later call replaces the earlier callback.
     */
    public void setOnHintDismissedListener(@NonNull Runnable runnable) {
        onNextCallbackRunnable = runnable;
    }
}
