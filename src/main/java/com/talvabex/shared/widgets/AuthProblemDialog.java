package com.talvabex.shared.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.talvabex.shared.AppType;
import com.talvabex.shared.R;
import com.talvabex.shared.activation.ActivationActivity;
import com.talvabex.shared.di.AppSetup;

import javax.inject.Inject;

import dagger.utils.Injector;

/**
 * Shown when the backend refuses the device's activation (HTTP 401, or no registered activation
 * for a signed request). Its button opens the activation screen of the app's type: the Vodafone
 * one for TRAVIPAY_VODAFONE, the phone-number activation otherwise.
 */
public class AuthProblemDialog extends DialogFragment {

    @Inject
    AppSetup appSetup;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Injector.Extractor.from(getActivity()).component().inject(this);
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.auth_problem_dialog_message)
                .setPositiveButton(R.string.activation_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Class<?> activationClass = appSetup.appType == AppType.TRAVIPAY_VODAFONE
                                && appSetup.vodafoneActivationAcitivtyClass != null
                                ? appSetup.vodafoneActivationAcitivtyClass : ActivationActivity.class;
                        startActivity(new Intent(getActivity(), activationClass));
                    }
                })
                .setNegativeButton(R.string.dialog_close, null)
                .create();
    }
}
