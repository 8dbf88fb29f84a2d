/*
 * Shows a non-cancelable circular progress dialog, pinned at a screen point, while a parking
 * transaction is stopped, then reports the outcome. createObservable makes one stop request, or a
 * delayed mock reply. onNext gives a result that passes the stop check to the injected presenter,
 * and shows a status-specific alert when the check fails. A null or not-ok reply is routed through
 * onError, which dismisses the progress and shows a generic alert. onCreate sets the injected
 * fields from the activity's component before the request is built.
 */
package com.talvabex.travipay.park_payment.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.WsResponseWrapper;
import com.talvabex.shared.ws.parkpayment.StartStopTransaction;
import com.talvabex.travipay.MyConsts;
import com.talvabex.travipay.R;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.travipay.park_payment.di.StartStopMock;
import com.talvabex.travipay.utils.GuiUtils;

import dagger.utils.DaggerService;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class StopProgressDialog extends RxProgressFragment<WsResponseWrapper<StartStopTransaction>> {
    @Inject
    TraviPayService service;
    @Inject
    ParkPayPresenter presenter;

    public static StopProgressDialog newInstance(Args args) {
        StopProgressDialog startParkPayCircleProgressDialog = new StopProgressDialog();
        startParkPayCircleProgressDialog.setArgs(args);
        // Being non-cancelable keeps the back key from closing the progress while the stop request
        // runs.
        startParkPayCircleProgressDialog.setCancelable(false);
        return startParkPayCircleProgressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParkPayComponent component = DaggerService.from(getActivity());
        component.inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = new Dialog(getActivity(), R.style.MyDialogFragmentThemeV2);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(false);
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window w = getDialog().getWindow();
        w.setDimAmount(0.2f);
        // TOP|LEFT gravity makes lp.x and lp.y absolute offsets from the window's top-left corner.
        w.setGravity(Gravity.TOP | Gravity.LEFT);

        Args args = (Args) getArgs();
        Point point = args.point;

        View v = inflater.inflate(R.layout.park_pay_start_progress_bar_stop, container, false);
        int size = (int) getResources().getDimension(R.dimen.park_pay_start_stop_progress_bar_size_stop);
        WindowManager.LayoutParams lp = w.getAttributes();
        // Centres the view on the point using the stop size. For example, point (300, 600) with
        // size 80 gives x = 260 and y = 560 minus dpToPx(24).
        lp.x = point.x - size / 2;
        lp.y = point.y - size / 2 - GuiUtils.dpToPx(24);
        w.setAttributes(lp);
        return v;
    }

    @Override
    protected Observable<WsResponseWrapper<StartStopTransaction>> createObservable() {
        Args args = (Args) getArgs();
        Observable<WsResponseWrapper<StartStopTransaction>> observable;

        long transactionID = args.transactionId;
        // The service observable is always built, and in mock mode it is then replaced.
        observable = service.parkTransactionStop(transactionID);

        if (MyConsts.MOCK_START_STOP)
            observable = Observable.just(StartStopMock.stop(transactionID)).delay(2, TimeUnit.SECONDS);

        return observable;
    }

    @Nullable
    public static String getErrorDescription(Context context, int statusCode) {
        // Three known status codes map to specific payment messages; all others, including 0, get
        // the generic request error.
        switch (statusCode) {
            case 4:
                return context.getString(R.string.pay_error_billing_error);
            case 3:
                return context.getString(R.string.pay_error_payment_already_in_progress);
            case 5:
                return context.getString(R.string.pay_error_prolong_not_allowed);
            default:
                return context.getString(R.string.pay_request_generic_error);
        }
    }

    @Override
    public void onNext(WsResponseWrapper<StartStopTransaction> response) {
        // The reply is dropped if the fragment no longer has an activity, because the alerts below
        // need one.
        if (getActivity() == null)
            return;
        if (response != null && response.isOkAndHasResult()) {
            // Only a result that passes the stop check reaches the presenter; an ok reply that
            // fails it gets an alert chosen by statusCode.
            if (response.result.isOkForStop()) {
                presenter.onTransactionStopped(response.result);
            } else
                showErrorDialog(getErrorDescription(getActivity(), response.statusCode));
        } else {
            // A null or not-ok reply takes the same path as a request failure: the progress is
            // dismissed and a generic alert is shown.
            onError(new Exception("Generic error"));
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // dismissAllowingStateLoss avoids the exception that a plain dismiss throws after the
        // activity state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dismissAllowingStateLoss();
        showErrorDialog(getString(R.string.pay_request_generic_error));
    }

    private void showErrorDialog(String message) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        // The alert cannot be cancelled, so only the close button ends it; that button's click
        // also dismisses this fragment.
        b.setCancelable(false).setMessage(message).setNegativeButton(getActivity().getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        AlertDialog ad = b.create();
        ad.show();
    }

    /**
     * Holds the anchor point for placing the dialog and the ID of the transaction to stop.
     */
    public static class Args {
        public Point point;
        public long transactionId;

        public Args(Point point, long transactionId) {
            this.point = point;
            this.transactionId = transactionId;
        }
    }
}
