/*
 * Shows a non-cancelable circular progress dialog, pinned at a screen point, while a parking
 * transaction is started. If the start reply is pending, it asks once for that transaction's info
 * and acts on the final reply. createObservable chains getSourceObservable(-1) into a second
 * getSourceObservable call that uses the returned transaction ID. Its doOnNext step stores any
 * reply that passes the init check in the presenter, and this happens before onNext sees the
 * reply. onNext passes success to the presenter; on failure it shows an alert and resets the start
 * UI. onCompleted and onError dismiss the dialog. The service and presenter fields are set in
 * onCreate from the activity's component, and createObservable needs them.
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

import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.utils.GsonParceler;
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
import rx.functions.Action1;
import rx.functions.Func1;
import rx.utils.RxProgressFragment;

import timber.log.Timber;

public class StartStopInitCircledProgressBar extends RxProgressFragment<WsResponseWrapper<StartStopTransaction>> {
    /**
     * Source of the real start and info requests; it is not used when the mock flag is set.
     */
    @Inject
    TraviPayService mTraviPayService;
    /**
     * Receives the saved transaction, the success callback and the UI reset on failure.
     */
    @Inject
    ParkPayPresenter presenter;

    public static StartStopInitCircledProgressBar newInstance(Args args) {
        StartStopInitCircledProgressBar startParkPayCircleProgressDialog = new StartStopInitCircledProgressBar();
        startParkPayCircleProgressDialog.setArgs(args);
        // Being non-cancelable keeps the back key from closing the progress while the request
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
        // The Dialog itself is made non-cancelable too, so neither the fragment nor the window can
        // be dismissed by the user.
        d.setCancelable(false);
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window w = getDialog().getWindow();
        w.setDimAmount(0.2f);
        // With TOP|LEFT gravity, lp.x and lp.y are offsets from the window's top-left corner, so
        // the values below place the view by absolute coordinates.
        w.setGravity(Gravity.TOP | Gravity.LEFT);

        Args args = (Args) getArgs();
        // Args.point is dereferenced without a check, so a null point fails here.
        Point point = args.point;

        View v = inflater.inflate(R.layout.park_pay_start_progress_bar_init, container, false);
        int size = (int) getResources().getDimension(R.dimen.park_pay_start_stop_progress_bar_size_init);
        WindowManager.LayoutParams lp = w.getAttributes();
        // Subtracting half the size centres the view on the point. For example, point (500, 800)
        // with size 100 gives x = 450 and y = 750 minus dpToPx(24).
        lp.x = point.x - size / 2;
        lp.y = point.y - size / 2 - GuiUtils.dpToPx(24);
        w.setAttributes(lp);
        return v;
    }

    // if transactionId <= 0 gets start observable else info observable
    private Observable<WsResponseWrapper<StartStopTransaction>> getSourceObservable(long transactionId) {
        Observable<WsResponseWrapper<StartStopTransaction>> observable;
        Args args = (Args) getArgs();
        if (transactionId <= 0) {
            Timber.d("Returning initObservable");
            // In mock mode a canned init reply for the requested minutes is emitted after three
            // seconds, and the service is not called.
            if (MyConsts.MOCK_START_STOP)
                observable = Observable.just(StartStopMock.init(args.timeInMinutes)).delay(3, TimeUnit.SECONDS);
            else {
                // The location ID, lpn and minutes come straight from Args; timeInMinutes is a
                // boxed Integer and may be null.
                observable = mTraviPayService.parkTransactionStart(args.poiLocationId, args.lpn, args.timeInMinutes);
            }
        } else {
            Timber.d("Returning info observable");
            if (MyConsts.MOCK_START_STOP)
                observable = Observable.just(StartStopMock.info(transactionId));
            else
                observable = mTraviPayService.parkTransactionInfo(transactionId);
        }

        return observable;
    }

    @Override
    protected Observable<WsResponseWrapper<StartStopTransaction>> createObservable() {
        Observable<WsResponseWrapper<StartStopTransaction>> observable =
                getSourceObservable(-1)
                        .flatMap(new Func1<WsResponseWrapper<StartStopTransaction>, Observable<WsResponseWrapper<StartStopTransaction>>>() {
                            @Override
                            public Observable<WsResponseWrapper<StartStopTransaction>> call(WsResponseWrapper<StartStopTransaction> response) {
                                // Only a non-null, ok reply whose result is pending triggers the
                                // second request. For example, a pending start with transactionID
                                // 42 is replaced by the info reply for 42. Any other reply,
                                // including null, passes through unchanged.
                                if (response != null && response.isOkAndHasResult() && response.result.isOkForPending()) {
                                    return getSourceObservable(response.result.transactionID);
                                } else {
                                    return Observable.just(response);
                                }
                            }
                        });

        // doOnNext runs before the subscriber's onNext, so the presenter already holds the
        // transaction when onStartStopInitSuccess is called.
        return observable.doOnNext(new Action1<WsResponseWrapper<StartStopTransaction>>() {
            @Override
            public void call(WsResponseWrapper<StartStopTransaction> response) {
                if (response != null && response.isOkAndHasResult() && response.result.isOkForInit()) {
                    presenter.saveStartStopTransaction(response.result);
                }
            }
        });
    }

    @Override
    public void onNext(WsResponseWrapper<StartStopTransaction> response) {
        // The full reply is logged as JSON only in builds that are both debuggable and mocked.
        if (AppConfigShared.DEBUGGABLE && response != null && MyConsts.MOCK_START_STOP)
            Timber.d(GsonParceler.gson().toJson(response));

        // There are two failure paths. A result that fails the init check is described by its
        // statusCode, while a null or not-ok reply gets the generic message. Both paths reset the
        // start UI.
        if (response != null && response.isOkAndHasResult()) {
            if (response.result.isOkForInit())
                presenter.onStartStopInitSuccess(response.result);
            else {
                showErrorDialog(getErrorDescription(getActivity(), response.statusCode));

                // reset start ui
                presenter.resetStartStopUi();
            }
        } else {
            showErrorDialog(getString(R.string.pay_request_generic_error));

            // reset start ui
            presenter.resetStartStopUi();
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // dismissAllowingStateLoss avoids the exception that a plain dismiss throws once the
        // activity state has been saved.
        dismissAllowingStateLoss();
    }

    @Nullable
    public static String getErrorDescription(Context context, int statusCode) {
        // A few known status codes map to specific messages. Any other value, including 0, falls
        // to the generic start/stop error.
        switch (statusCode) {
            case 4:
                return context.getString(R.string.pay_error_billing_error);
            case 6:
                return context.getString(R.string.park_pay_start_stop_error_time_amount_error);
            case 9:
                return context.getString(R.string.park_pay_start_stop_error_working_hours_error);
            case 5:
                return context.getString(R.string.park_pay_start_stop_error_prolonging_not_allowed);
            case 3:
                return context.getString(R.string.park_pay_start_stop_error_already_in_progress);
            default:
                return context.getString(R.string.park_pay_start_stop_error_generic);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The progress is dismissed first, and then the generic failure alert is shown over the
        // activity.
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
     * Carries the anchor point and the start-request parameters; point is private but still
     * readable from the enclosing class.
     */
    public static class Args {
        private Point point;
        public final int poiLocationId;
        public final String lpn;
        public final Integer timeInMinutes;

        public Args(Point point, int poiLocationId, String lpn, Integer timeInMinutes) {
            this.point = point;
            this.poiLocationId = poiLocationId;
            this.lpn = lpn;
            this.timeInMinutes = timeInMinutes;
        }
    }
}
