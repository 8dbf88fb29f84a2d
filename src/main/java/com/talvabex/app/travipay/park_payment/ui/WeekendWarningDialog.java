/*
 * Shows a warning dialog that the user can close only through its close button. showIfNeeded adds
 * a new instance under the class-name tag and skips the add when a fragment with that tag is
 * already present. The view binding exists between onCreateView and onDestroyView and is used only
 * to wire the button.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talvabex.app.travipay.databinding.DialogWeekendWarningBinding;

import timber.log.Timber;

public class WeekendWarningDialog extends DialogFragment {
    private DialogWeekendWarningBinding binding = null;

    public static WeekendWarningDialog newInstance() {
        WeekendWarningDialog dialog = new WeekendWarningDialog();
        // Not cancelable, so the back button and taps outside the dialog do not close it;
        // buttonClose is the only way out.
        dialog.setCancelable(false);
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public static void showIfNeeded(@NonNull final FragmentManager manager) {
        // Looks up the same tag that the add below uses, so a dialog already present is not shown
        // a second time.
        Fragment fragment = manager.findFragmentByTag(WeekendWarningDialog.class.getName());
        if (fragment == null) {
            manager.beginTransaction()
                    .add(
                            newInstance(),
                            WeekendWarningDialog.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWeekendWarningBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without a binding the close button could not be wired, which would leave the dialog
        // impossible to close, so it dismisses itself at once.
        if (binding == null) {
            // This should never happen, just in case.
            Timber.wtf("Binding is null. Dismissing WeekendWarningDialog.");
            dismiss();
            return;
        }

        binding.buttonClose.setOnClickListener(v -> dismiss());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The dialog shows no system title bar; the title feature must be requested before content
        // is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Releases the binding before the view goes away so the fragment holds no stale view
        // references.
        this.binding = null;
        super.onDestroyView();
    }
}
