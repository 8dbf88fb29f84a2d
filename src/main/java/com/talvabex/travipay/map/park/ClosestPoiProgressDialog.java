/*
 * Shows a cancelable spinner while the closest points of interest to a map position are fetched,
 * then hands the result to the map. newInstance stores the position as arguments. After injection
 * in onCreate, createObservable reads the position back and asks TravipayProvider for the search.
 * Results arrive in onNext, onCompleted or onError, which show the data and dismiss the dialog.
 */
package com.talvabex.travipay.map.park;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.splunk.mint.Mint;
import com.splunk.mint.MintLogLevel;
import com.talvabex.shared.utils.MintUtility;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.ClosestPoiManager;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.utils.DaggerService;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

import timber.log.Timber;

/**
 * Progress dialog for closest poi
 */
public class ClosestPoiProgressDialog extends RxProgressFragment<ClosestPoiManager.ClosestPoiResult> {
  @Inject TravipayProvider provider;
  @Inject ParkScreenPresenter parkScreenPresenter;
  @Inject ClosestPoiManager closestPoiManager;
  @Inject MapController mapController;

  public static ClosestPoiProgressDialog newInstance(LatLng position) {
    // Each call logs the closest-POI search event before the dialog exists.
    Mint.logEvent(MintUtility.EVENT_CLOSEST_POI_SEARCH, MintLogLevel.Info);
    ClosestPoiProgressDialog dialog = new ClosestPoiProgressDialog();
    // supply input data
    dialog.setArgs(position);

    return dialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((MapActivityComponent) DaggerService.from(getActivity())).inject(this);
  }

  /**
   *  return Dialog to be shown
   * */
  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    ProgressDialog dialog = new ProgressDialog(getActivity());
    dialog.setMessage(getDialogMessage());
    // The spinner shows no percentage; back or a tap outside cancels it.
    dialog.setIndeterminate(true);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);

    return dialog;
  }

  /**
   *  return rx observable that searches the closest pois
   * */
  @Override
  protected Observable<ClosestPoiManager.ClosestPoiResult> createObservable() {
    LatLng position = (LatLng) getArgs();
    List<Integer> poiTypes = ParkManager.getPoiFilterTypes();
    LatLng latLng = mapController.getLocationLatLng();
    // Without a known device location, the searched position also stands in for the user location,
    // so both arguments are equal.
    if(latLng == null){
      latLng = position;
    }
    // The filter list is converted to an Integer array of the same size for the provider call.
    return
        provider.closestPoi(position,
            latLng,
            poiTypes.toArray(new Integer[poiTypes.size()]));
  }

  /**
   *  shows the found pois and notifies the presenter
   * */
  @Override
  public void onNext(ClosestPoiManager.ClosestPoiResult item) {
    Timber.d("Found closest poi > "+item);
    // Data is shown on the map before the presenter is told the search succeeded.
    closestPoiManager.showClosestData(item);
    parkScreenPresenter.closestPoiSuccess();
  }

  @Override
  public void onCompleted() {
    super.onCompleted();
    // dismissAllowingStateLoss still dismisses after the activity has saved its state, where a
    // plain dismiss would throw.
    dismissAllowingStateLoss();
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // The dialog is dismissed first, then a short toast reports the failure.
    dismissAllowingStateLoss();
    showErrorDialog();
  }

  private void showErrorDialog() {
    Toast.makeText(getActivity(),getActivity().getString(R.string.map_closest_parking_error_toast),Toast.LENGTH_SHORT).show();
  }
}
