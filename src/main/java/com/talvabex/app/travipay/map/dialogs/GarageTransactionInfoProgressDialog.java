/*
 * Loads one garage transaction by id behind a cancelable progress dialog. On a successful response
 * with data, it asks the injected MapActivity to show a GarageTicketInfoDialog for that
 * transaction. newInstance passes the id in through the arguments Bundle, and createObservable
 * reads it back each time it runs. onCreate injects dependencies from the MapComponent. Failed or
 * empty responses show a generic loading-error toast.
 */
package com.talvabex.app.travipay.map.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.garage_payment.GarageTicketInfoDialog;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.RxProgressFragment;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.providers.GarageServiceProvider;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GarageTransactionInfoProgressDialog extends RxProgressFragment<ResponseWrapper<Transaction>> {
    /**
     * Bundle key shared by newInstance, which writes the transaction id, and createObservable,
     * which reads it.
     */
    private static final String ARGS_TRANSACTION_ID = "args_transaction_id";


    @Inject
    GarageServiceProvider garageServiceProvider;
    @Inject
    MapActivity activity;

    public static GarageTransactionInfoProgressDialog newInstance(String transactionId) {
        GarageTransactionInfoProgressDialog dialog = new GarageTransactionInfoProgressDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_TRANSACTION_ID, transactionId);
        dialog.setArguments(args);
        // Marks the fragment as cancelable. onCreateDialog additionally lets the dialog be
        // canceled by touching outside it.
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MapComponent) ComponentProvider.from(getContext())).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getDialogMessage(dialog.getContext()));
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    protected Observable<ResponseWrapper<Transaction>> createObservable() {
        final String transactionId = getArguments().getString(ARGS_TRANSACTION_ID);
        return garageServiceProvider.garageTransaction(transactionId).toObservable();
    }

    @Override
    public void onNext(ResponseWrapper<Transaction> wrapper) {
        // When the response is not OK or has no data, only a toast is shown. The dialog itself is
        // dismissed later by onComplete.
        if (wrapper.isOkAndHasData()) {
            activity.showDialogFragmentIfNotAny(GarageTicketInfoDialog.newInstance(wrapper.data));
        } else {
            showError();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Response errors are left to the base class. Any other failure dismisses the dialog and
        // shows the toast.
        if (!super.isResponseError(e)) {
            dismissAllowingStateLoss();
            showError();
        }
    }

    @Override
    public void onComplete() {
        // dismissAllowingStateLoss avoids an exception if completion arrives after the host has
        // saved its state.
        super.onComplete();
        dismissAllowingStateLoss();
    }
    private void showError() {
        Toast.makeText(getActivity(), R.string.error_generic_loading_data_toast, Toast.LENGTH_SHORT).show();
    }
}
