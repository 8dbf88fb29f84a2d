/*
 * Shows a non-cancelable progress dialog while it confirms a parking payment that an earlier init
 * step created. newInstance stores the location info and the init transaction as JSON arguments,
 * and onCreate injects the dependencies and decodes those arguments again. createObservable either
 * asks the service to confirm the init transaction's id or returns a mocked confirmation after one
 * second. A good confirmation is saved by the provider before onNext hands it to the presenter.
 * onNext routes other status codes to error dialogs, and onError and onCompleted dismiss the
 * fragment.
 */
package com.talvabex.travipay.park_payment.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.WsResponseWrapper;
import com.talvabex.shared.ws.parkpayment.ParkPayTransaction;
import com.talvabex.travipay.MyConsts;
import com.talvabex.travipay.R;
import com.talvabex.travipay.mock.ParkPayMock;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.park_payment.PayGenericErrorDialog;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.utils.DaggerService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.utils.RxProgressFragment;

public class ParkPayConfirmProgressDialog extends RxProgressFragment<WsResponseWrapper<ParkPayTransaction>> {

    private static final String EXTRA_INIT_RESPONSE = "EXTRA_INIT_RESPONSE";
    private static final String EXTRA_POI_INFO = "EXTRA_POI_INFO";
    @Inject
    ParkPayPresenter mParkPayPresenter;
    @Inject
    TraviPayService mTraviPayService;
    private ParkPayTransaction mInitResponse;
    private PoiInfo mPoiInfo;
    @Inject
    TravipayProvider travipayProvider;

    /**
     * Both objects go into the Bundle as Gson JSON strings, so they survive fragment recreation
     * and are decoded in onCreate.
     */
    public static ParkPayConfirmProgressDialog newInstance(PoiInfo mPoiInfo, ParkPayTransaction initResponse) {

        ParkPayConfirmProgressDialog fragment = new ParkPayConfirmProgressDialog();
        fragment.setCancelable(false);
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_POI_INFO, GsonParceler.gson().toJson(mPoiInfo));
        arguments.putString(EXTRA_INIT_RESPONSE, GsonParceler.gson().toJson(initResponse));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ParkPayComponent) DaggerService.from(getContext())).inject(this);
        mPoiInfo = GsonParceler.gson().fromJson(getArguments().getString(EXTRA_POI_INFO), PoiInfo.class);
        mInitResponse = GsonParceler.gson().fromJson(getArguments().getString(EXTRA_INIT_RESPONSE), ParkPayTransaction.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressWarnings("deprecation")
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setMessage(getActivity().getString(R.string.pay_confirm_progress));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected Observable<WsResponseWrapper<ParkPayTransaction>> createObservable() {
        // MOCK_PARK_PAYMENT chooses the source; in mock mode the one-second delay keeps the
        // progress dialog on screen as a real request would.
        return (MyConsts.MOCK_PARK_PAYMENT ?
                Observable.just(ParkPayMock.confirm(mInitResponse))
                        .delay(1, TimeUnit.SECONDS) :
                mTraviPayService.parkPaymentConfirm(mInitResponse.transactionID))
                .doOnNext(new Action1<WsResponseWrapper<ParkPayTransaction>>() {
                    @Override
                    public void call(WsResponseWrapper<ParkPayTransaction> response) {
                        // A null status code counts as 0, which fails the check below.
                        int i = response.statusCode != null ? response.statusCode : 0;
                        // The transaction is saved only when the wrapper is ok with a result, the
                        // status is 1 and isOkPaymentConfirm passes. doOnNext runs before onNext,
                        // so the transaction is stored before the presenter is told.
                        final boolean hasError = !response.isOkAndHasResult() || i != 1 || !response.result.isOkPaymentConfirm();
                        if (!hasError) {
                            travipayProvider.saveCurrentTransaction(mPoiInfo, response.result, mParkPayPresenter.getLpn());
                        }
                    }
                })
                ;
    }

    @Override
    public void onError(Throwable e) {
        // Shows the generic message and then dismisses with state loss allowed, so dismissal still
        // works after the activity has saved its state.
        super.onError(e);
        showErrorDialog(getActivity().getString(R.string.pay_request_generic_error));
        dismissAllowingStateLoss();
    }

    @Override
    public void onNext(WsResponseWrapper<ParkPayTransaction> wsResponseWrapper) {
        // A null or not-ok wrapper goes through onError, which shows the generic message and
        // dismisses.
        if (wsResponseWrapper == null || !wsResponseWrapper.isOk()) {
            onError(new IOException("Error"));
        } else {
            int statusCode = wsResponseWrapper.statusCode != null ? wsResponseWrapper.statusCode : 0;
            ParkPayTransaction result = wsResponseWrapper.result;
            // Only status 1 with a confirmed result reaches the presenter; 21 shows the
            // prolong-not-allowed text, 20 and 53 show the shared generic error dialog, and any
            // other code shows the generic message.
            if (statusCode == 1 && result.isOkPaymentConfirm()) {
                mParkPayPresenter.onInAdvancePaymentSuccess(wsResponseWrapper.result);
            } else if (statusCode == 21) {
                showErrorDialog(getActivity().getString(R.string.pay_error_prolong_not_allowed));
            } else if (statusCode == 20) {
                PayGenericErrorDialog.newInstance()
                        .show(getFragmentManager());
            } else if (statusCode == 53) {
                PayGenericErrorDialog.newInstance()
                        .show(getFragmentManager());
            } else {
                showErrorDialog(getActivity().getString(R.string.pay_request_generic_error));
            }
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Dismisses once the stream ends; any error dialog shown in onNext is its own window and
        // stays up.
        dismissAllowingStateLoss();
    }

    /**
     * The alert is a separate dialog that the user must close; its close button dismisses this
     * progress fragment.
     */
    private void showErrorDialog(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false)
                .setMessage(error)
                .setNegativeButton(getActivity().getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ParkPayConfirmProgressDialog.this.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
