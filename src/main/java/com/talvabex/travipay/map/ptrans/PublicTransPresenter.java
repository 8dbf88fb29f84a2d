/*
 * Keeps the public-transport route screen's start and destination in step with address searches
 * and reverse geocoding, and carries them across saved state. A PublicTransScreenView registers
 * through takeView, which leads to onLoad: that initializes the view's manager, subscribes to
 * addressSearchProvider, and redraws any start or destination saved in the bundle. Map taps reach
 * loadStartAddress or loadDestAddress, which turn a LatLng into a formatted address and push both
 * into the view, and onSave reads them back into a PtransState. Every subscription joins the
 * shared CompositeSubscription, which dropView unsubscribes along with the manager's resources.
 */
package com.talvabex.travipay.map.ptrans;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.managers.AddressSearchProvider;
import com.talvabex.travipay.map.model.SearchAddressResult;
import com.talvabex.travipay.ws.GeocodingService;

import javax.inject.Inject;

import mortar.Presenter;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@ActivityScope
public class PublicTransPresenter extends Presenter<PublicTransScreenView> {

    /**
     * Replaced with a fresh instance on each onLoad, because dropView unsubscribes it and an
     * unsubscribed RxJava 1 CompositeSubscription immediately unsubscribes anything added to it
     * later.
     */
    @NonNull CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject AddressSearchProvider addressSearchProvider;
    /**
     * Latest reverse-geocoding lookup for each side. They are kept apart so a new tap cancels only
     * the pending lookup of its own side, and both are also held in subscriptions.
     */
    Subscription mStartSubscription;
    Subscription mDestSubscription;

    @Inject public PublicTransPresenter() {
        Timber.d("new PublicTransPresenter()");
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // The manager is initialized before any saved markers are placed below, since setupStart
        // and setupDestination add their markers through it.
        getView().mPublicTransManager.init();
        Timber.d("onLoad, bundle > " + (savedInstanceState != null));
        subscriptions = new CompositeSubscription();

        // onAddressFound routes each search result to the start or the destination side.
        subscriptions.add(addressSearchProvider.observe().subscribe(new Action1<SearchAddressResult>() {
            @Override public void call(SearchAddressResult searchAddressResult) {
                onAddressFound(searchAddressResult);
            }
        }));
        // Restoration happens only when onSave stored a wrapped PtransState under the "state" key.
        if (savedInstanceState != null && savedInstanceState.containsKey("state")) {
            PtransState state = (PtransState)GsonParceler.instance().unwrap(savedInstanceState.getParcelable("state"));
            Timber.d("onLoad > " + (state != null));
            if (state != null) {
                // Each side is restored on its own, and only when both its address and its
                // position survived. For example, a saved destination with an empty address leaves
                // the destination blank while the start still comes back.
                if (!TextUtils.isEmpty(state.startAddress) && state.startPosition != null) {
                    getView().setupStart(state.startPosition, state.startAddress);
                }
                if (!TextUtils.isEmpty(state.destAddress) && state.destPosition != null) {
                    getView().setupDestination(state.destPosition, state.destAddress);
                }
            }
        }
    }

    @Override protected void onSave(Bundle outState) {
        // With no view attached nothing is stored, so a later onLoad finds no "state" key and
        // starts empty.
        if (getView() != null) {
            PtransState state = new PtransState();
            state.startAddress = getView().getStartAddress();
            state.destAddress = getView().getDestAddress();
            // Positions come from the manager, while the addresses are whatever the two text
            // fields currently show.
            state.startPosition = getView().mPublicTransManager.getStartPosition();
            state.destPosition = getView().mPublicTransManager.getDestPosition();
            outState.putParcelable("state", GsonParceler.instance().wrap(state));
        }
        super.onSave(outState);
    }

    @Override public void dropView(PublicTransScreenView view) {
        // Runs before super.dropView, and only while getView() still returns the view being dropped.
        if (view == getView()) {
            getView().mPublicTransManager.cleanResources();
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

    public void loadStartAddress(final LatLng latLng) {
        // Cancels a still-pending start lookup first, so an older reply can't overwrite the start
        // after a newer tap.
        removeStartSubscription();
        if (getView() != null) {
            getView().makeToast(R.string.ptrans_loading_address_message);
            mStartSubscription = GeocodingService
                    .createObservable(latLng)
                    .subscribe(new Action1<GeocodingService.GeoCodeAddress>() {
                @Override public void call(GeocodingService.GeoCodeAddress geoCodeAddress) {
                    // The view may have been dropped while the lookup ran, and a null reply leaves
                    // the start untouched.
                    if (getView() != null && geoCodeAddress != null) {
                        getView().setupStart(latLng, geoCodeAddress.formatted_address);
                    }
                }
            }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                    // Failures are only logged, so after the loading toast the start stays as it
                    // was.
                    Timber.e(throwable, "Geocoding of start position failed");
                }
            });
            subscriptions.add(mStartSubscription);
        }
    }
    /**
     * Does nothing when there is no lookup or when it has already finished or been cancelled.
     */
    void removeStartSubscription() {
        if (mStartSubscription != null && !mStartSubscription.isUnsubscribed()) {
            mStartSubscription.unsubscribe();
        }
    }

    public void loadDestAddress(final LatLng latLng) {
        // Mirrors loadStartAddress for the destination, using its own subscription so start and
        // destination lookups never cancel each other.
        removeDestSubscription();
        if (getView() != null) {
            getView().makeToast(R.string.ptrans_loading_address_message);
            mDestSubscription = GeocodingService
                    .createObservable(latLng)
                    .subscribe(new Action1<GeocodingService.GeoCodeAddress>() {
                @Override public void call(GeocodingService.GeoCodeAddress geoCodeAddress) {
                    if (getView() != null && geoCodeAddress != null) {
                        getView().setupDestination(latLng, geoCodeAddress.formatted_address);
                    }
                }
            }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                    Timber.e(throwable, "Geocoding of destination position failed");
                }
            });
            subscriptions.add(mDestSubscription);
        }
    }
    void removeDestSubscription() {
        if (mDestSubscription != null && !mDestSubscription.isUnsubscribed()) {
            mDestSubscription.unsubscribe();
        }
    }

    /**
     * Writes the found address straight into the matching text field, then passes the same event
     * to the manager. Results that arrive with no view attached are dropped.
     */
    public void onAddressFound(SearchAddressResult event) {
        if (getView() != null) {
            if (event.isStart) {
                getView().vStartText.setText(event.address);
            } else {
                getView().vDestText.setText(event.address);
            }
            getView().mPublicTransManager.onFoundLocation(event);
        }
    }

    /**
     * Snapshot that is wrapped and unwrapped through GsonParceler. Its fields stay package-private
     * so the presenter can fill and read them directly.
     */
    public static class PtransState {
        String startAddress;
        String destAddress;
        LatLng startPosition;
        LatLng destPosition;
    }
}
