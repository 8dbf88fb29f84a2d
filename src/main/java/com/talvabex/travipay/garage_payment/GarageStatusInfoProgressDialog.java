/*
 * A cancelable progress dialog that asks GarageService once for one transaction's status and
 * reports the result to its host activity. newInstance stores the id in the fragment arguments.
 * onCreate injects the service through this class's own component, reads the id back and casts the
 * activity to GarageStatusCallback. createObservable supplies the request for the
 * RxProgressFragment base, and this class overrides its onNext, onError and onCompleted. A
 * non-null response goes to the callback; an error or a null response shows an alert instead.
 */
package com.talvabex.travipay.garage_payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.di.AppComponent;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class GarageStatusInfoProgressDialog extends RxProgressFragment<GarageStatusResponse> {
    private static final String EXTRA_TRANSACTION_INT = "EXTRA_TRANSACTION_INT";

    private GarageStatusCallback callback;

    private long transactionId;

    @Inject GarageService garageService;

    public static GarageStatusInfoProgressDialog newInstance(long transactionId) {
        GarageStatusInfoProgressDialog dialog = new GarageStatusInfoProgressDialog();
        Bundle args = new Bundle();
        args.putLong(EXTRA_TRANSACTION_INT, transactionId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a component on top of the application's AppComponent and injects garageService;
        // this must happen before createObservable needs the service.
        DaggerGarageStatusInfoProgressDialog_Component
            .builder()
            .appComponent(MyApplication.getInstance().component())
            .build()
            .inject(this);

        // Read back from the arguments, which Android keeps when the fragment is recreated.
        transactionId = getArguments().getLong(EXTRA_TRANSACTION_INT);
        // Throws ClassCastException if the host activity does not implement GarageStatusCallback.
        callback = (GarageStatusCallback) getActivity();
    }

    @Override public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getActivity().getString(R.string.pay_garage_status_progress));
        dialog.setIndeterminate(true);
        // The user may abandon this wait with back or an outside tap, unlike in
        // GarageStatusProgressDialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override public void onError(Throwable e) {
        super.onError(e);
        // Shows the alert first, then dismisses the progress dialog; the alert is a separate
        // window built on the activity.
        showErrorDialog(getActivity().getString(R.string.pay_garage_service_error));
        dismissAllowingStateLoss();
    }

    @Override protected Observable<GarageStatusResponse> createObservable() {
        return garageService.garageStatus(transactionId);
    }

    @Override
    public void onNext(GarageStatusResponse response) {
        // A null response gets the same generic service error as a failed request.
        if (response != null) {
            callback.onGarageStatusInfo(response);
        } else {
            showErrorDialog(getActivity().getString(R.string.pay_garage_service_error));
        }
    }

    @Override public void onCompleted() {
        super.onCompleted();
        dismissAllowingStateLoss();
    }

    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the close button is the only way out, and it also dismisses this
        // fragment.
        builder.setCancelable(false)
            .setMessage(message)
            .setNegativeButton(getActivity().getString(R.string.dialog_close),
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Callback for when the garage status response has been returned
     */
    public interface GarageStatusCallback {
        void onGarageStatusInfo(GarageStatusResponse response);
    }

    /**
     * Gives this dialog its own activity-scoped injection graph, which depends on AppComponent and
     * is built in onCreate.
     */
    @ActivityScope
    @dagger.Component(dependencies = AppComponent.class)
    public interface Component {
        void inject(GarageStatusInfoProgressDialog dialog);
    }

}
