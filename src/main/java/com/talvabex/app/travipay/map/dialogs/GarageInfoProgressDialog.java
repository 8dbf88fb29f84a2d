/*
 * Shows a cancelable, indeterminate progress dialog while garage POI info for the request's poiId
 * loads. On success it hands that info and the request's origin to ParkScreenPresenter to open the
 * garage screen. newInstance stores the request in the arguments Bundle. onCreate injects
 * dependencies from the MapComponent and reads the request back. createObservable depends on that
 * request, so it can only run after onCreate. Items and terminal events of the returned stream are
 * handled in onNext, onError and onComplete.
 */
package com.talvabex.app.travipay.map.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.app.travipay.map.model.GaragePoiRequest;
import com.talvabex.app.travipay.map.park.ParkScreenPresenter;
import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.RxProgressFragment;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.ResponseWrapper;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Dialog which will load garage info, and open the garage screen through {@link ParkScreenPresenter}
 */
public class GarageInfoProgressDialog extends RxProgressFragment<ResponseWrapper<GaragePoiInfo>> {

    @Inject
    PoiProvider poiProvider;
    @Inject
    ParkScreenPresenter parkScreenPresenter;
    @Inject
    SessionManager sessionManager;
    @Inject
    TokenManager tokenManager;

    private GaragePoiRequest poiRequest;

    public static GarageInfoProgressDialog newInstance(GaragePoiRequest request) {
        Bundle args = new Bundle();
        // The key is the request class's simple name, and onCreate reads the request back with the
        // same key.
        args.putParcelable(GaragePoiRequest.class.getSimpleName(), request);
        GarageInfoProgressDialog fragment = new GarageInfoProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MapComponent) ComponentProvider.from(getContext())).inject(this);

        poiRequest = getArguments().getParcelable(GaragePoiRequest.class.getSimpleName());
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
    protected Observable<ResponseWrapper<GaragePoiInfo>> createObservable() {
        // When the user is authenticated, the session cache is resolved first and its profile
        // value is ignored. The POI request starts only after that value emits. When
        // unauthenticated, the POI info is fetched directly.
        if (tokenManager.isAuthenticated()) {
            return sessionManager.longCache()
                    .flatMapObservable(profile -> poiProvider.garagePoiInfo(poiRequest.poiId()));
        } else {
            return poiProvider.garagePoiInfo(poiRequest.poiId());
        }
    }

    @Override
    public void onNext(ResponseWrapper<GaragePoiInfo> wrapper) {
        // A response that is not OK or has no data only shows a toast. This branch does not
        // dismiss the dialog; dismissal happens in onComplete or onError.
        if (wrapper.isOkAndHasData()) {
            GaragePoiInfo poiInfo = wrapper.data;

            parkScreenPresenter.openGarageActivity(poiInfo, poiRequest.origin());

        } else {
            showError();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors that the base class classifies as response errors are left to super.onError. Any
        // other failure dismisses the dialog and shows the generic loading-error toast.
        if (!super.isResponseError(e)) {
            dismissAllowingStateLoss();
            Toast.makeText(getActivity(), R.string.error_generic_loading_data_toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        dismissAllowingStateLoss();
    }

    private void showError() {
        Toast.makeText(getActivity(), R.string.error_generic_loading_data_toast, Toast.LENGTH_SHORT).show();
    }

}
