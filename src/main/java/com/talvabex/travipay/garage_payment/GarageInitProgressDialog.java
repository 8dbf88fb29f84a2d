/*
 * Runs the garage-init request for one ticket and garage while the progress fragment is shown. The
 * ticket and garage id travel in the fragment arguments, and onCreate fills the service and
 * presenter from the GarageComponent found through the context. onNext checks the response status,
 * passing an accepted response to the presenter and showing the error text otherwise. The fragment
 * dismisses itself on completion and on error, with a generic service message in the error case.
 */
package com.talvabex.travipay.garage_payment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.talvabex.shared.ws.garagepayment.GarageInitResponse;
import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.travipay.R;
import com.talvabex.travipay.ws.ApiStatus;

import javax.inject.Inject;

import dagger.utils.DaggerService;
import rx.Observable;
import rx.utils.RxProgressFragment;

/**
 * Starts the payment of a garage ticket behind a progress dialog. When the garage accepts the
 * ticket (activated, already paid or still in progress) the presenter goes on to poll its status;
 * otherwise the reason is shown.
 */
public class GarageInitProgressDialog extends RxProgressFragment<GarageInitResponse> {

    private static final String EXTRA_TICKET = "EXTRA_TICKET";
    private static final String EXTRA_GARAGE_ID = "EXTRA_GARAGE_ID";

    @Inject
    GarageService mGarageService;

    @Inject
    GaragePresenter presenter;

    /**
     * Parameters go into the arguments Bundle rather than fields, so Android can restore them when
     * it recreates the fragment.
     */
    public static GarageInitProgressDialog newInstance(String ticket, int garageId) {
        GarageInitProgressDialog dialog = new GarageInitProgressDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_TICKET, ticket);
        args.putInt(EXTRA_GARAGE_ID, garageId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills mGarageService and presenter, which createObservable and onNext use
        // later.
        GarageComponent component = DaggerService.from(getContext());
        component.inject(this);
    }

    @Override
    protected Observable<GarageInitResponse> createObservable() {
        return mGarageService.garageInit(getArguments().getString(EXTRA_TICKET), getArguments().getInt(EXTRA_GARAGE_ID));
    }

    @Override
    public void onNext(GarageInitResponse response) {
        // The status code alone decides the branch; the rest of the response goes only to the
        // presenter.
        ApiStatus.GarageStatusResult result = ApiStatus.processGarageStatusForInit(response.apiReturnStatus);
        if (result.isOK) {
            presenter.onInitSuccess(response);
        } else {
            showErrorDialog(result.errorMessage);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Allowing state loss keeps the dismissal from throwing when the activity has already
        // saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The error dialog is built on the activity, not inside this fragment, so it stays visible
        // after the dismissal below.
        showErrorDialog(getString(R.string.pay_garage_service_error));
        dismissAllowingStateLoss();
    }

    private void showErrorDialog(String errorMessage) {
        // When the fragment is no longer attached there is no activity to host the alert, so the
        // error is silently dropped.
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(errorMessage)
                .setNegativeButton(R.string.dialog_close, null)
                .show();
    }
}
