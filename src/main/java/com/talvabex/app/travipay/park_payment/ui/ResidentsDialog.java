/*
 * Shows a dialog with the working hours to residents of a city, until the user opts out for that
 * city. showIfNeeded asks the resident reminder store whether the city is skipped and otherwise
 * adds the dialog. newInstance stores the city id and working hours as arguments, and onCreate
 * reads them back. When the dialog is dismissed with the checkbox ticked, the city is recorded as
 * skipped, so later showIfNeeded calls for it add nothing.
 */
package com.talvabex.app.travipay.park_payment.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.databinding.DialogResidentsBinding;
import com.talvabex.appcore.storage.PreferenceProvider;

import org.jetbrains.annotations.NotNull;

public class ResidentsDialog extends DialogFragment {

    private static final String EXTRA_CITY_ID = "EXTRA_CITY_ID";
    private static final String EXTRA_WORKING_HOURS = "EXTRA_WORKING_HOURS";

    private DialogResidentsBinding binding;
    private String cityId;
    private String workingHours;

    public static ResidentsDialog newInstance(String cityId, String workingHours) {
        ResidentsDialog dialog = new ResidentsDialog();
        dialog.setCancelable(true);
        Bundle args = new Bundle();
        args.putString(EXTRA_CITY_ID, cityId);
        args.putString(EXTRA_WORKING_HOURS, workingHours);
        dialog.setArguments(args);
        return dialog;
    }

    public static void showIfNeeded(FragmentManager fm, String cityId, String workingHours) {
        if (!PreferenceProvider.getResidentReminderStore().shouldSkipReminderForCityId(cityId)) {
            // Allowing state loss lets the dialog be added even after the activity saved its
            // state, at the cost that the add may not survive a restore.
            fm.beginTransaction()
                    .add(newInstance(cityId, workingHours), ResidentsDialog.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments rather than constructor fields, so the values come back when the
        // system recreates the fragment; getArguments is non-null only when the dialog was made by
        // newInstance.
        cityId = getArguments().getString(EXTRA_CITY_ID);
        workingHours = getArguments().getString(EXTRA_WORKING_HOURS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogResidentsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(binding != null) {
            binding.residentsDialogMessage.setText(
                    getResources().getString(R.string.residents_dialog_message, workingHours)
            );
            binding.btnClose.setOnClickListener(v-> onCloseClick());
        }
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here because window features must be set before DialogFragment gives the
        // dialog its content view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Read at dismiss time; an unticked box records nothing and does not undo an earlier skip
        // for the same city.
        if (binding != null && binding.checkbox.isChecked()) {
            PreferenceProvider.getResidentReminderStore().skipReminderForCityId(cityId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only in onDestroy, so the binding is still set when onDismiss reads the
        // checkbox.
        binding = null;
    }

    void onCloseClick() {
        // Allowing state loss means a close tap after the state was saved dismisses without
        // throwing.
        dismissAllowingStateLoss();
    }
}
