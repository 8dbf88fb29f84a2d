/*
 * Non-cancelable hint dialog that shows the hint text followed by a bold note, plus a checkbox.
 * Tapping OK turns the hint preference off when the box is ticked, then runs the callback set
 * through setOnHintDismissedListener, if there is one.
 */
package com.talvabex.app.travipay.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.TextUtils;

public class PayPalHintDialog extends DialogFragment {

    private Runnable onNextCallbackRunnable;

    public static PayPalHintDialog newInstance() {
        PayPalHintDialog dialog = new PayPalHintDialog();
        // Back presses and outside taps do not close it, so OK is the only way to close it.
        dialog.setCancelable(false);
        // Kept through a turned screen, so the callback set on it is still there for OK.
        dialog.setRetainInstance(true);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // No parent is given because the AlertDialog hosts this view through setView.
        View contentView = inflater.inflate(R.layout.dialog_paypal_hint, null);

        AppCompatCheckBox dismissCheckBox = contentView.findViewById(R.id.dismissCheckBox);

        TextView paypalHintLinkTextView = contentView.findViewById(R.id.paypalHintContent);
        // The note after the space is wrapped in a bold span, and popSpan ends that span before
        // build.
        paypalHintLinkTextView.setText(new TextUtils.Truss().append(getString(R.string.paypal_hint_text)).append(" ")
                .pushSpan(new StyleSpan(Typeface.BOLD)).append(getString(R.string.paypal_hint_text_note))
                .popSpan().build());

        Context context = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView)
                .setPositiveButton(R.string.dialog_ok, (dialogInterface, i) -> {
                    // The checkbox is read when OK is tapped, so only its final state counts.
                    // Leaving it unticked leaves the preference as it was.
                    if (dismissCheckBox.isChecked()) {
                        PreferenceProvider.getAppPrefs().setShowPayPalHint(false);
                    }

                    if (onNextCallbackRunnable != null) {
                        onNextCallbackRunnable.run();
                    }
                });
        return builder.create();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public PayPalHintDialog setOnHintDismissedListener(Runnable onNextCallbackRunnable) {
        this.onNextCallbackRunnable = onNextCallbackRunnable;
        return this;
    }
}
