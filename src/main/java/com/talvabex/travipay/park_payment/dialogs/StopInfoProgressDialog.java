/*
 * Fetches a parking transaction's info and the matching point-of-interest info under a progress
 * dialog, then opens the park-pay screen when both are usable. createObservable passes each
 * service reply through RxTransformWsResponseWrapper to get plain result objects, then zips them
 * into one Result. onNext checks that pair and starts ParkPayActivity with both objects wrapped as
 * Gson parcels. onCompleted and onError dismiss the dialog, and the error path also shows a toast.
 * Unlike the other dialogs here, onCreate builds its own component from the application component.
 */
package com.talvabex.travipay.park_payment.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.ws.RxTransformWsResponseWrapper;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.parkpayment.StartStopTransaction;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.MyConsts;
import com.talvabex.travipay.R;
import com.talvabex.travipay.park_payment.ParkPayActivity;
import com.talvabex.travipay.park_payment.di.DaggerParkPayMortarComponent;
import com.talvabex.travipay.park_payment.di.StartStopMock;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func2;
import rx.utils.RxProgressFragment;

public class StopInfoProgressDialog extends RxProgressFragment<StopInfoProgressDialog.Result> {
    @Inject
    TraviPayService service;

    public static StopInfoProgressDialog newInstance(Args args) {
        StopInfoProgressDialog d = new StopInfoProgressDialog();
        // Cancelable is left at the fragment default here.
        d.setArgs(args);
        return d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must be a BaseActivity; any other activity makes this cast throw.
        DaggerParkPayMortarComponent
                .builder()
                .appComponent(MyApplication.getInstance().component())
                .build()
                .provideParkPayComponent(new BaseActivityModule((BaseActivity) getActivity()))
                .inject(this);
    }

    @Override
    protected Observable<Result> createObservable() {
        Args args = (Args) getArgs();

        Observable<StartStopTransaction> startStopTransactionObservable = service.parkTransactionInfo(args.transactionId).compose(new RxTransformWsResponseWrapper<StartStopTransaction>());
        // In mock mode the transaction source becomes a canned info reply delayed by two seconds,
        // but the point-of-interest request still goes through the service.
        if (MyConsts.MOCK_START_STOP)
            startStopTransactionObservable = Observable.just(StartStopMock.info(args.transactionId)).delay(2, TimeUnit.SECONDS).compose(new RxTransformWsResponseWrapper<StartStopTransaction>());

        Observable<PoiInfo> poiInfoObservable = service.poiinfo(args.poiLocationId).compose(new RxTransformWsResponseWrapper<PoiInfo>());

        // zip emits one Result only after both sources have emitted, and an error from either
        // source goes to onError.
        return Observable.zip(startStopTransactionObservable, poiInfoObservable, new Func2<StartStopTransaction, PoiInfo, Result>() {
            @Override
            public Result call(StartStopTransaction t1, PoiInfo t2) {
                return new Result(t2, t1);
            }
        });
    }

    @Override
    public void onNext(Result startStop) {
        // The reply can arrive after the fragment has lost its activity, and in that case nothing
        // is shown or started.
        if (getActivity() == null)
            return;

        // Both parts must be present and the transaction must be active or finished; otherwise a
        // toast is shown and no screen opens.
        if (startStop.poiInfo == null || startStop.startStopTransaction == null || !startStop.startStopTransaction.isActiveOrFinished()) {
            Toast.makeText(getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent i = new Intent(getContext(), ParkPayActivity.class);
        // Both objects are wrapped by GsonParceler and sent under fixed extra keys.
        i.putExtra("POI_EXTRA", GsonParceler.instance().wrap(startStop.poiInfo));
        i.putExtra("START_STOP_TRANSACTION", GsonParceler.instance().wrap(startStop.startStopTransaction));
        getActivity().startActivity(i);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Toast.makeText(getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
        // The toast is made before dismissing, while getContext() is still expected to be
        // available.
        dismissAllowingStateLoss();
    }

    public static class Args {
        public int poiLocationId;
        public long transactionId;

        public Args(int poiLocationId, long transactionId) {
            this.poiLocationId = poiLocationId;
            this.transactionId = transactionId;
        }
    }

    /**
     * Pairs the two zipped replies; its constructor takes the point-of-interest info first.
     */
    public static class Result {
        public PoiInfo poiInfo;
        public StartStopTransaction startStopTransaction;

        public Result(PoiInfo poiInfo, StartStopTransaction startStopTransaction) {
            this.poiInfo = poiInfo;
            this.startStopTransaction = startStopTransaction;
        }
    }
}
