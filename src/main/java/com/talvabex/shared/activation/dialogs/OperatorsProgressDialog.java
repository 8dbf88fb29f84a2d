/*
 * Non-cancelable progress fragment that loads the bundle of device info and operator countries
 * from the injected service. It hands the bundle to the hosting ActivationActivity through
 * updateOperatorsData and then dismisses itself. On error it logs the throwable and shows a
 * blocking alert. The alert's retry restarts the load, and its cancel clears the stored activation
 * and finishes the activity. The alert is held in a field so onDestroy can close it.
 */
package com.talvabex.shared.activation.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.talvabex.shared.R;
import com.talvabex.shared.activation.ActivationActivity;
import com.talvabex.shared.activation.ActivationComponent;
import com.talvabex.shared.activation.ActivationServiceProvider;
import com.talvabex.shared.activation.data.ActivationUserBundle;
import com.talvabex.shared.activation.service.ActivationProvider;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

import timber.log.Timber;

public class OperatorsProgressDialog extends RxProgressFragment<ActivationUserBundle> {

    @Inject
    ActivationServiceProvider service;

    @Inject
    ActivationProvider activationProvider;

    /**
     * Set only by showErrorDialog and null until the first error.
     */
    Dialog dialog;

    public static OperatorsProgressDialog newInstance() {
        OperatorsProgressDialog dialog = new OperatorsProgressDialog();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerService.<ActivationComponent>from(getContext()).inject(this);
    }

    @Override
    public Observable<ActivationUserBundle> createObservable() {
        return service.createUserBundleObservable();
    }


    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false)
                .setMessage(getActivity().getString(R.string.activation_could_not_load_operator_data))
                .setPositiveButton(getActivity().getString(R.string.activation_try_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls the base class's startObservable with true to repeat the load.
                        startObservable(true);
                    }
                }).setNegativeButton(getActivity().getString(R.string.activation_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Unlike the confirm dialog, cancel here only finishes this activity and does not
                // relaunch the app.
                activationProvider.clearActivation();
                getActivity().finish();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Timber.d(e, "");
        showErrorDialog();
    }


    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onNext(ActivationUserBundle result) {
        // The cast assumes the host is an ActivationActivity; dismissing with state loss allowed
        // lets this run even after the host saved its state.
        ActivationActivity activity = ((ActivationActivity) getActivity());
        activity.updateOperatorsData(result);
        dismissAllowingStateLoss();
    }
}
