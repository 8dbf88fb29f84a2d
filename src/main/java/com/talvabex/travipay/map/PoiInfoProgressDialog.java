/*
 * A progress fragment that reads a PoiRequest from its arguments and fetches that place's info
 * through TravipayProvider. When the info arrives, it either adds the info dialog or hands the
 * place to ParkManager for payment. The injected fields stay null until onCreate's injection runs.
 * request() reads the arguments on every call, so the dialog has to be built through newInstance.
 */
package com.talvabex.travipay.map;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.model.PoiRequest;
import com.talvabex.travipay.providers.TravipayProvider;

import javax.inject.Inject;

import dagger.utils.DaggerService;
import rx.Observable;
import rx.utils.RxProgressFragment;

/**
 * Loads the info of the requested parking place behind a progress dialog. An info request shows
 * the place in PoiInfoDialog; a payment request opens the payment screen for it (with the plate
 * to prolong, if any).
 */
public class PoiInfoProgressDialog extends RxProgressFragment<PoiInfo> {

    /**
     * Bundle key under which newInstance stores the request and request() reads it back.
     */
    private static final String ARG_REQUEST = "poi_request";

    @Inject
    ParkManager parkManager;

    @Inject
    TravipayProvider provider;

    /**
     * Without these arguments, getArguments() returns null and every call to request() fails.
     */
    public static PoiInfoProgressDialog newInstance(PoiRequest poiRequest) {
        PoiInfoProgressDialog dialog = new PoiInfoProgressDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_REQUEST, poiRequest);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MapActivityComponent) DaggerService.from(getActivity())).inject(this);
    }

    private PoiRequest request() {
        return getArguments().getParcelable(ARG_REQUEST);
    }

    /** One cached load per place and kind of request. */
    @Override
    protected String getKey() {
        // For example, a parent key K with place 42 gives "K:42:true" for an info request and
        // "K:42:false" for a payment request, so the two never share a load.
        PoiRequest request = request();
        return super.getKey() + ":" + request.poiLocationId + ":" + request.isInfo;
    }

    @Override
    protected Observable<PoiInfo> createObservable() {
        return provider.poiInfo(request().poiLocationId);
    }

    @Override
    public void onNext(PoiInfo poiInfo) {
        // After the fragment detaches there is no activity to show anything in, and a null result
        // has nothing to show, so both cases return quietly.
        if (getActivity() == null || poiInfo == null) {
            return;
        }
        PoiRequest request = request();
        if (request.isInfo) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(PoiInfoDialog.newInstance(poiInfo, request.openEvent), PoiInfoDialog.class.getSimpleName());
            // Allowing state loss lets a result that arrives after the activity saved its state
            // still add the dialog instead of throwing.
            transaction.commitAllowingStateLoss();
        } else {
            parkManager.openPayActivity(poiInfo, request.lpnForProlongation, request.openEvent);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The context is null once the fragment is detached, so the toast is skipped then, but the
        // dialog is still dismissed.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
        }
        dismissAllowingStateLoss();
    }
}
