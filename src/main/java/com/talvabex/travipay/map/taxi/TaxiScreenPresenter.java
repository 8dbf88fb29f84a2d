/*
 * Mortar presenter for the taxi map screen. On load it starts the view's taxi manager, listens for
 * address search results and restores any saved start and destination. It also reverse-geocodes
 * the current location into the start address. The start and destination geocoding requests each
 * keep one live subscription, and a new request cancels the previous one of that kind. Every
 * subscription goes into one composite that is unsubscribed when the view is dropped. Addresses
 * and positions are saved as a PtransState under the bundle key "state".
 */
package com.talvabex.travipay.map.taxi;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.travipay.R;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.managers.AddressSearchProvider;
import com.talvabex.travipay.map.model.SearchAddressResult;
import com.talvabex.travipay.ws.GeocodingService;

import javax.inject.Inject;

import mortar.MortarPresenter;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@ActivityScope
public class TaxiScreenPresenter extends MortarPresenter<TaxiScreenView> {
  @Inject CurrentLocationProvider currentLocationProvider;

  Subscription startSubscription;
  Subscription endSubscription;
  @Inject AddressSearchProvider addressSearchProvider;
  /**
   * Replaced in onLoad, so each loaded view gets a fresh composite.
   */
  @NonNull CompositeSubscription subscriptions = new CompositeSubscription();

  @Inject public TaxiScreenPresenter() {
    Timber.d("new PublicTransPresenter()");
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    //inicijalizacija taksi servisa
    getView().mTaxiManager.init();
    Timber.d("onLoad, bundle > " + (savedInstanceState != null));
    // A new composite is needed because dropView unsubscribes the old one, and an unsubscribed
    // CompositeSubscription immediately unsubscribes anything added to it later.
    subscriptions = new CompositeSubscription();
    subscriptions.add(addressSearchProvider.observe().subscribe(new Action1<SearchAddressResult>() {
      @Override
      public void call(SearchAddressResult searchAddressResult) {
        onAddressFound(searchAddressResult);
      }
    }));
    // Each endpoint is restored only when both its address is non-empty and its position is
    // non-null.
    if (savedInstanceState != null && savedInstanceState.containsKey("state")) {
      PtransState state = (PtransState) GsonParceler.instance().unwrap(savedInstanceState.getParcelable("state"));
      Timber.d("onLoad > " + (state != null));
      if (state != null) {
        if (!TextUtils.isEmpty(state.startAddress) && state.startPosition != null) {
          getView().setupStart(state.startPosition, state.startAddress);
        }
        if (!TextUtils.isEmpty(state.destAddress) && state.destPosition != null) {
          getView().setupDestination(state.destPosition, state.destAddress);
        }
      }
    }
    // Without a location fix nothing happens here. With a fix, the geocoded result calls
    // setupStart, which replaces any start just restored from saved state.
    final LatLng location = currentLocationProvider.currentLocation();
    if (location != null) {
      loadStartAddress(location);
    }
  }

  /**
   * Nothing is saved when no view is attached. Addresses come from the view and positions from its
   * taxi manager.
   */
  @Override protected void onSave(Bundle outState) {
    if (getView() != null) {
      PtransState state = new PtransState();
      state.startAddress = getView().getStartAddress();
      state.destAddress = getView().getDestAddress();
      state.startPosition = getView().mTaxiManager.getStartPosition();
      state.destPosition = getView().mTaxiManager.getDestPosition();
      outState.putParcelable("state", GsonParceler.instance().wrap(state));
    }
    super.onSave(outState);
  }

  /**
   * The manager is cleaned before super.dropView, and only while getView() still returns the view
   * being dropped.
   */
  @Override public void dropView(TaxiScreenView view) {
    if (view == getView()) {
      getView().mTaxiManager.cleanResources();
      // This also cancels any geocoding still in flight, because both geocoding subscriptions are
      // held in this composite.
      subscriptions.unsubscribe();
    }
    super.dropView(view);
  }

  public void startPinVisibility(boolean visible) {
    if (getView() != null) {
      getView().setStartActionPin(visible);
    }
  }

  public void destPinVisibility(boolean visible) {
    if (getView() != null) {
      getView().setDestActionPin(visible);
    }
  }

  /**
   * Cancels any earlier start lookup before starting a new one. A result is dropped if the view is
   * gone or no address came back, and errors are only logged. The subscription is added to the
   * composite so that dropView cancels it.
   */
  public void loadStartAddress(final LatLng latLng) {
    removeStartSubscription();
    if (getView() != null) {
      getView().makeToast(R.string.ptrans_loading_address_message);
      startSubscription = GeocodingService.createObservable(latLng).subscribe(new Action1<GeocodingService.GeoCodeAddress>() {
        @Override
        public void call(GeocodingService.GeoCodeAddress geoCodeAddress) {
          if (getView() != null && geoCodeAddress != null) {
            getView().setupStart(latLng, geoCodeAddress.formatted_address);
          }
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          Timber.e(throwable, "Geocoding of start position failed");
        }
      });
      subscriptions.add(startSubscription);
    }
  }

  /**
   * Does nothing when no lookup has started or the last one already finished or was cancelled. The
   * subscription stays inside the composite.
   */
  void removeStartSubscription() {
    if (startSubscription != null && !startSubscription.isUnsubscribed()) {
      startSubscription.unsubscribe();
    }
  }

  /**
   * Works like loadStartAddress, but fills the destination using its own subscription, so start
   * and destination lookups can run at the same time.
   */
  public void loadDestAddress(final LatLng latLng) {
    removeDestSubscription();
    if (getView() != null) {
      getView().makeToast(R.string.ptrans_loading_address_message);
      endSubscription = GeocodingService.createObservable(latLng).subscribe(new Action1<GeocodingService.GeoCodeAddress>() {
        @Override
        public void call(GeocodingService.GeoCodeAddress geoCodeAddress) {
          if (getView() != null && geoCodeAddress != null) {
            getView().setupDestination(latLng, geoCodeAddress.formatted_address);
          }
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          Timber.e(throwable, "Geocoding of destination position failed");
        }
      });
      subscriptions.add(endSubscription);
    }
  }

  void removeDestSubscription() {
    if (endSubscription != null && !endSubscription.isUnsubscribed()) {
      endSubscription.unsubscribe();
    }
  }

  public void openRideDialog(String houseNumber) {
    if (getView() != null) {
      getView().openRideDialog(houseNumber);
    }
  }

  /**
   * Saved through GsonParceler, so the field names make up the saved form. Renaming a field stops
   * older saved state from restoring into it.
   */
  public static class PtransState {
    String startAddress;
    LatLng startPosition;
    String destAddress;
    LatLng destPosition;
  }

  /**
   * isStart picks which text field shows the address. The taxi manager is told about the result in
   * both cases.
   */
  public void onAddressFound(SearchAddressResult event) {
    if (getView() != null) {
      if (event.isStart) {
        getView().vStartText.setText(event.address);
      }
      else {
        getView().vDestText.setText(event.address);
      }

      getView().mTaxiManager.onFoundLocation(event);
    }
  }
}
