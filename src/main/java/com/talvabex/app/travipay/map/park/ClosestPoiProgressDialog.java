/*
 * Shows a cancelable, indeterminate progress dialog while it looks up the point of interest
 * closest to a given position. When the result arrives, it hands the result to the closest-POI
 * manager. newInstance stores the position in the fragment arguments. onCreate injects the
 * dependencies and reads that position back. createObservable then queries the POI provider,
 * filtered by types taken from the user's saved filter settings. Results arrive through onNext,
 * and onComplete or a non-response error dismisses the dialog.
 */
package com.talvabex.app.travipay.map.park;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.app.travipay.map.ClosestPoiManager;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.di.MapComponent;
import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.RxProgressFragment;
import com.talvabex.core.model.Poi;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ClosestPoiProgressDialog extends RxProgressFragment<Pair<Poi, List<LatLng>>> {
    private LatLng position;

    @Inject
    ClosestPoiManager closestPoiManager;

    @Inject
    PoiProvider poiProvider;

    public static ClosestPoiProgressDialog newInstance(final LatLng position) {
        final ClosestPoiProgressDialog dialog = new ClosestPoiProgressDialog();
        final Bundle args = new Bundle();
        // The key is the LatLng class name; onCreate reads the position back with the same key.
        args.putParcelable(LatLng.class.getName(), position);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MapComponent) ComponentProvider.from(getContext())).inject(this);
        position = getArguments().getParcelable(LatLng.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());

        dialog.setMessage(getDialogMessage(dialog.getContext()));
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    protected Observable<Pair<Poi, List<LatLng>>> createObservable() {
        final List<String> filterTypes = ParkManager.getPoiFilterTypes(PreferenceProvider.getUserPrefs().getFilterSettings());

        return poiProvider.poiGetClosest(position, filterTypes);
    }

    @Override
    public void onNext(Pair<Poi, List<LatLng>> closestPoi) {
        // The result is shown only when both the POI and its coordinate list are present;
        // otherwise nothing is shown and the dialog still closes on completion.
        if (closestPoi.first != null && closestPoi.second != null) {
            closestPoiManager.showClosestData(closestPoi.first, closestPoi.second);
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // Response errors are left to the base class's handling; any other error closes the dialog
        // and shows its message as a short toast.
        if (!super.isResponseError(t)) {
            // Allowing state loss lets the dismissal go through even after the host has saved its
            // state.
            dismissAllowingStateLoss();
            displayError(t.getMessage());
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        dismissAllowingStateLoss();
    }

    private void displayError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
