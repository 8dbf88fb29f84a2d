/*
 * Base dialog fragment that applies the full-screen dialog theme, stretches its window to match
 * the parent both ways, and runs an optional callback after each dismissal.
 */
package com.talvabex.appcore;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class FullScreenDialog extends DialogFragment {

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, com.talvabex.theme.R.style.DialogThemeOverlay_FullScreenDialog);
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window is only resized when one exists; otherwise the theme alone decides the size.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        }

        return dialog;
    }

    @Override public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismiss handling; setting null turns it off.
        if (onDismissListener != null) onDismissListener.run();
    }

    public void setOnDismissListener(Runnable onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private Runnable onDismissListener;
}
