/*
 * Non-cancelable progress fragment that sends the registration confirmation, or emits a mock reply
 * when mock values are enabled for the context. A reply makes the hosting
 * ActivationConfirmActivity show its confirmation dialog, and then the fragment dismisses itself.
 * An error shows a blocking alert that either retries the same request, or clears the stored
 * activation and relaunches the app's launch activity. The alert is kept in a field so onDestroy
 * can close it.
 */
package com.talvabex.shared.activation.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.talvabex.shared.R;
import com.talvabex.shared.activation.ActivationComponent;
import com.talvabex.shared.activation.ActivationConfirmActivity;
import com.talvabex.shared.activation.ActivationConsts;
import com.talvabex.shared.activation.ActivationServiceProvider;
import com.talvabex.shared.activation.data.RegisterConfirmResponse;
import com.talvabex.shared.activation.service.ActivationProvider;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class ActivationConfirmProgressDialog extends RxProgressFragment<RegisterConfirmResponse> {

    /**
     * These argument keys keep the value and its kind in the fragment arguments, so they survive
     * recreation and onCreate reads them back.
     */
    private static String EXTRA_PARAM = "EXTRA_PARAM";
    private static String EXTRA_IS_URL = "EXTRA_IS_URL";
    private String param;
    private boolean isUrl;

    @Inject
    ActivationServiceProvider service;
    @Inject
    ActivationProvider activationProvider;
    private AlertDialog dialog;

    public static ActivationConfirmProgressDialog newInstance(String param, boolean isUrl) {
        ActivationConfirmProgressDialog dialog = new ActivationConfirmProgressDialog();
        dialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PARAM, param);
        bundle.putBoolean(EXTRA_IS_URL, isUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance, so the fragment must be created through it.
        param = getArguments().getString(EXTRA_PARAM);
        isUrl = getArguments().getBoolean(EXTRA_IS_URL);
        DaggerService.<ActivationComponent>from(getContext()).inject(this);
    }

    @Override
    protected Observable<RegisterConfirmResponse> createObservable() {
        // Exactly one registerConfirm argument is non-null. With isUrl true the value goes first
        // and the second argument is null; otherwise it is the reverse. The mock reply ignores the
        // value.
        return ActivationConsts.mockValues(getContext()) ? RegisterConfirmResponse.mock() : service.registerConfirm(isUrl ? param : null, !isUrl ? param : null);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        showErrorDialog();
    }

    @Override
    public void onNext(RegisterConfirmResponse response) {
        if (getActivity() != null) {
            ActivationConfirmActivity activity = (ActivationConfirmActivity) getActivity();
            activity.showConfirmationDialog();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // Closes the error alert if it is still showing, so it does not outlive the fragment.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false)
                .setMessage(getActivity().getString(R.string.activation_registration_confirm_error))
                .setPositiveButton(getActivity().getString(R.string.activation_try_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retries by calling the base class's startObservable with true, with the
                        // same value and kind.
                        startObservable(true);
                    }
                }).setNegativeButton(getActivity().getString(R.string.activation_reenter_phone_number), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //clear Activation
                activationProvider.clearActivation();
                getActivity().finish();
                // The launch intent with clear-top and clear-task flags starts the app's entry
                // activity in a fresh task. finish has already been called on the current
                // activity.
                Intent i = getActivity().getPackageManager()
                        .getLaunchIntentForPackage( getActivity().getPackageName() );
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        dialog = builder.create();
        dialog.show();
    }
}
