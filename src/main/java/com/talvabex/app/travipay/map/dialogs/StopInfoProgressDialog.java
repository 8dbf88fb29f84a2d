/*
 * Fetches a parking transaction and the parking POI info behind a progress dialog. When the
 * transaction is active or finished, it opens ParkPayActivity with both values plus the origin.
 * Callers build an Args with Args.create and pass it to newInstance, which stores it in the
 * arguments Bundle. onCreate builds a StopInfoComponent from the application component, injects
 * the two providers and restores Args, which createObservable then reads. Observable.zip
 * subscribes to both lookups and combines their results into a Result.
 */
package com.talvabex.app.travipay.map.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.di.DaggerStopInfoComponent;
import com.talvabex.app.travipay.park_payment.ParkPayActivity;
import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.utils.RxProgressFragment;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.providers.ParkingServiceProvider;

import io.reactivex.Observable;

import javax.inject.Inject;

public class StopInfoProgressDialog extends RxProgressFragment<StopInfoProgressDialog.Result> {

    private Args args;

    @Inject
    ParkingServiceProvider parkingServiceProvider;
    @Inject
    PoiProvider poiProvider;

    public static StopInfoProgressDialog newInstance(Args args) {
        final StopInfoProgressDialog dialog = new StopInfoProgressDialog();
        final Bundle bundle = new Bundle();
        // Keyed by the fully qualified Args class name, and onCreate reads it back with the same
        // key. The stored object is the Parcelable subclass that Args.create builds.
        bundle.putParcelable(Args.class.getName(), args);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerStopInfoComponent.builder()
                .appComponent(MyApplication.getInstance().component())
                .build()
                .inject(this);
        args = getArguments().getParcelable(Args.class.getName());
    }

    @Override
    protected Observable<Result> createObservable() {
        Observable<ParkingTransaction> obsOne = parkingServiceProvider.parkingTransactionInfo(args.transactionId()).toObservable();
        Observable<ParkingPoiInfo> obsTwo = poiProvider.parkingPoiInfo(args.poiId()).toObservable();
        // zip pairs the first item from each source into one Result. If either source errors, the
        // combined stream errors and onError runs. If either source completes empty, no Result is
        // emitted.
        return Observable.zip(obsOne, obsTwo, Result::create);
    }

    @Override
    public void onNext(Result result) {
        // The fragment may already be detached when the result arrives, and starting an activity
        // needs a host.
        if (getActivity() == null) {
            return;
        }
        // A transaction in any other state shows a try-again toast instead of navigating.
        if (result.parkingTransaction().isActiveOrFinished()) {
            Intent activity = new Intent(getContext(), ParkPayActivity.class);
            activity.putExtra("extra_poi", result.poiInfo());
            activity.putExtra("extra_ss_transaction", result.parkingTransaction());
            activity.putExtra("extra_origin", args.origin());
            getActivity().startActivity(activity);
        } else {
            Toast.makeText(getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (!super.isResponseError(error)) {
            Toast.makeText(getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
            dismissAllowingStateLoss();
        }
    }

    public static abstract class Args implements Parcelable {
        public abstract String poiId();
        public abstract String transactionId();
        public abstract String origin();

        public static Args create(String poiId, String transactionId, String origin) {
            return new AutoValue_StopInfoProgressDialog_Args(poiId, transactionId, origin);
        }
    }

    public static abstract class Result {
        public abstract ParkingTransaction parkingTransaction();
        public abstract ParkingPoiInfo poiInfo();

        /**
         * Used as the combiner for zip. It throws NullPointerException if either value is null,
         * which turns into an error in the zipped stream.
         */
        public static Result create(ParkingTransaction parkingTransaction, ParkingPoiInfo poiInfo) {
            return new AutoValue_StopInfoProgressDialog_Result(parkingTransaction, poiInfo);
        }
    }
}
