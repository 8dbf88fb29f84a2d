/*
 * Shows a non-cancelable progress indicator, placed at a given screen point, while it starts a
 * parking payment. newInstance stores the plate, location id, duration, a flag and the point in
 * the arguments, and onCreate injects the dependencies and reads those values back. onCreateView
 * moves the window so the progress bar sits centered just above that point. createObservable calls
 * the service's init or returns a mock after one second. onNext passes a good init to the
 * presenter or shows an error dialog for the status code, and errors or completion dismiss the
 * fragment.
 */
package com.talvabex.travipay.park_payment.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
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
import com.talvabex.shared.ws.parkpayment.ParkPayTransaction;
import com.talvabex.travipay.MyConsts;
import com.talvabex.travipay.R;
import com.talvabex.travipay.mock.ParkPayMock;
import com.talvabex.travipay.park_payment.ParkPayPresenter;
import com.talvabex.travipay.park_payment.PayGenericErrorDialog;
import com.talvabex.travipay.park_payment.di.ParkPayComponent;
import com.talvabex.travipay.utils.GuiUtils;

import dagger.utils.DaggerService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class ParkPayInitProgressDialog extends RxProgressFragment<WsResponseWrapper<ParkPayTransaction>> {

    private static final String EXTRA_LPN = "EXTRA_LPN";
    private static final String EXTRA_POI_LOCATION_ID = "EXTRA_POI_LOCATION_ID";
    private static final String EXTRA_TIME_IN_MINUTUES = "EXTRA_TIME_IN_MINUTUES";
    private static final String EXTRA_IS_BROTCHENTASTE = "EXTRA_IS_BROTCHENTASTE";
    @Inject
    ParkPayPresenter mParkPayPresenter;
    @Inject
    TraviPayService mTraviPayService;
    private String mLpn;
    private int mPoiLocationId;
    private int mTimeInMinutes;

    /**
     * Screen point the progress bar is centered on; read from the "point" argument and needed by
     * onCreateView.
     */
    private Point mPoint;

    /**
     * When true, the duration is replaced: 30 minutes in mock mode and 0 for the service call, and
     * status 52 shows its own message.
     */
    private boolean isBrotchentaste;

    public static ParkPayInitProgressDialog newInstance(Point location, String lpn, int poiLocationId, int timeInMinutes, boolean isBrotchentaste) {
        ParkPayInitProgressDialog fragment = new ParkPayInitProgressDialog();
        fragment.setCancelable(false);
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_LPN, lpn);
        arguments.putInt(EXTRA_POI_LOCATION_ID, poiLocationId);
        arguments.putInt(EXTRA_TIME_IN_MINUTUES, timeInMinutes);
        arguments.putBoolean(EXTRA_IS_BROTCHENTASTE, isBrotchentaste);
        arguments.putParcelable("point", location);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ParkPayComponent) DaggerService.from(getContext())).inject(this);
        mLpn = getArguments().getString(EXTRA_LPN);
        mPoiLocationId = getArguments().getInt(EXTRA_POI_LOCATION_ID);
        mTimeInMinutes = getArguments().getInt(EXTRA_TIME_IN_MINUTUES);
        mPoint = getArguments().getParcelable("point");
        // Defaults to false when the argument is missing.
        isBrotchentaste = getArguments().getBoolean(EXTRA_IS_BROTCHENTASTE, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain themed dialog without a title; the content comes from onCreateView.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogFragmentThemeV2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setDimAmount(0.2f);
        // LEFT | TOP gravity makes params.x and params.y offsets from the top-left corner, which
        // the position math below relies on.
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        View view = inflater.inflate(R.layout.park_pay_advance_init_progress_bar, container, false);

        int progressBarSize = (int) getResources().getDimension(R.dimen.park_pay_in_advance_progress_bar_size);

        WindowManager.LayoutParams params = window.getAttributes();
        // Half the bar size centers the bar on the point; with point (300, 500) and a 48 px bar, x
        // = 300 - 24 = 276 and y = 500 - 24 minus 24 dp in pixels.
        params.x = mPoint.x - (progressBarSize / 2);
        // The extra 24 dp lifts the bar above the touch point instead of centering it vertically.
        params.y = mPoint.y - (progressBarSize / 2) - GuiUtils.dpToPx(24);
        window.setAttributes(params);
        return view;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        showErrorDialog(getActivity().getString(R.string.pay_request_generic_error));
        dismissAllowingStateLoss();
    }

    @Override
    public void onNext(WsResponseWrapper<ParkPayTransaction> wsResponseWrapper) {
        // A null or not-ok wrapper goes through onError for the generic message and dismissal; a
        // null status code then counts as 0.
        if (wsResponseWrapper == null || !wsResponseWrapper.isOk()) {
            onError(new IOException("Error"));
        } else {
            int statusCode = wsResponseWrapper.statusCode != null ? wsResponseWrapper.statusCode : 0;
            ParkPayTransaction result = wsResponseWrapper.result;
            // Only status 1 with isOkInit reaches the presenter; 20 and 53 show the shared generic
            // error dialog, 21 the prolong-not-allowed text, 52 a time-amount text that depends on
            // the flag, and any other code the generic message.
            if (statusCode == 1 && result.isOkInit()) {
                mParkPayPresenter.onInAdvanceInitSuccess(result);
            } else if (statusCode == 20) {
                PayGenericErrorDialog.newInstance()
                        .show(getFragmentManager());
            } else if (statusCode == 21) {
                showErrorDialog(getActivity().getString(R.string.pay_error_prolong_not_allowed));
            } else if (statusCode == 52) {
                showErrorDialog(getActivity().getString(isBrotchentaste ? R.string.pay_error_time_amount_not_allowed_brotchentaste : R.string.pay_error_time_amount_not_allowed));
            } else if (statusCode == 53) {
                PayGenericErrorDialog.newInstance()
                        .show(getFragmentManager());
            } else {
                showErrorDialog(getString(R.string.pay_request_generic_error));
            }
        }
    }

    @Override
    public void onCompleted() {
        // Dismisses after the stream ends; any error alert from onNext is its own window and stays
        // up.
        super.onCompleted();
        dismissAllowingStateLoss();
    }

    @Override
    protected Observable<WsResponseWrapper<ParkPayTransaction>> createObservable() {
        // In mock mode the flag forces 30 minutes and the response is delayed one second; the real
        // call sends 0 minutes with the flag set, otherwise the chosen minutes.
        return (MyConsts.MOCK_PARK_PAYMENT ?
                Observable.just(ParkPayMock.init(mPoiLocationId, isBrotchentaste ? 30 : mTimeInMinutes, mLpn))
                        .delay(1, TimeUnit.SECONDS) :
                mTraviPayService.parkPaymentInit(mPoiLocationId, mLpn, isBrotchentaste ? 0 : mTimeInMinutes, isBrotchentaste));
    }

    /**
     * The alert is separate from this fragment and cannot be cancelled; its close button dismisses
     * this progress fragment.
     */
    private void showErrorDialog(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false)
                .setMessage(error)
                .setNegativeButton(getActivity().getString(R.string.dialog_close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ParkPayInitProgressDialog.this.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
