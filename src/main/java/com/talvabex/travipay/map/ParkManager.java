/*
 * Helper for the map screen that runs the parking and garage steps, created by Dagger once per
 * activity scope. Most methods load the stored ActiveParking from mapActivity and use its type,
 * active flag and transaction ID to choose what to show: a POI info dialog, a stop dialog, a
 * garage status or ticket dialog, or a pay activity. Dialogs are added as fragments with
 * commitAllowingStateLoss, so the commit still runs after the activity has saved its state. Garage
 * status comes from GarageService on a new thread, and processResponseForGarageStatus handles it
 * on the main thread.
 */
package com.talvabex.travipay.map;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.splunk.mint.Mint;
import com.splunk.mint.MintLogLevel;
import com.talvabex.shared.activation.ActivationStatus;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.bus.AuthProblemEvent;
import com.talvabex.shared.bus.RxBusRepository;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.garage_payment.GaragePayActivity;
import com.talvabex.travipay.garage_payment.GarageStatusInfoProgressDialog;
import com.talvabex.travipay.garage_payment.GarageTicketInfoDialog;
import com.talvabex.travipay.managers.AdjustEvents;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.model.PoiRequest;
import com.talvabex.travipay.map.park.ClosestPoiProgressDialog;
import com.talvabex.travipay.model.ActiveParking;
import com.talvabex.travipay.model.FilterSettings;
import com.talvabex.travipay.park_payment.ParkPayActivity;
import com.talvabex.travipay.park_payment.dialogs.StopInfoProgressDialog;
import com.talvabex.travipay.ws.ApiStatus;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Helper for MapActivity which manages parking specific stuff
 */
@ActivityScope
public class ParkManager {

    /**
     * Fields are filled by the members injector after the empty constructor runs, so they are null
     * inside the constructor.
     */
    @Inject
    CurrentLocationProvider currentLocationProvider;

    @Inject
    ActivationProvider activationProvider;

    @Inject
    MapController mapController;

    @Inject
    MapActivity mapActivity;

    /**
     * Lazy delays building GarageService until the first get() call.
     */
    @Inject
    Lazy<GarageService> garageService;

    private MapActivity getMapActivity() {
        return mapActivity;
    }

    @Inject
    public ParkManager() {

    }


    public void makePoiRequest(PoiRequest poiRequest) {
        ActiveParking active = ActiveParking.load(mapActivity);

        // Shows the stop screen only for a non-info request on the location of an active
        // start/stop parking. Example: an active start/stop parking at location 12 with a request
        // for 12 and isInfo false opens the stop screen; the same request with isInfo true, or a
        // request for 13, opens the info dialog.
        if (poiRequest.isInfo || !active.isStartStop || !active.isActive() ||
                poiRequest.poiLocationId != active.poiLocationID) {
            PoiInfoProgressDialog dialog = PoiInfoProgressDialog.newInstance(poiRequest);
            FragmentTransaction ft = getMapActivity().getSupportFragmentManager().beginTransaction();
            ft.add(dialog, PoiInfoProgressDialog.class.getSimpleName());
            ft.commitAllowingStateLoss();
        } else { //it is STOP option
            openStopScreen(active.poiLocationID, active.transactionID);
        }
    }

    public void openStopScreen(int poiLocationID, long transactionID) {
        // The stop dialog gets the location and transaction IDs of the stored parking, not those
        // of the request.
        StopInfoProgressDialog dialog = StopInfoProgressDialog.newInstance(
                new StopInfoProgressDialog.Args(poiLocationID, transactionID));
        FragmentActivity activity = getMapActivity();
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(dialog, StopInfoProgressDialog.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }


    public void checkForGarageRequest() {
        ActiveParking active = ActiveParking.load(mapActivity);
        // Type 2 is the garage type, matching the garage branch of openPayActivity.
        if (active.isActive() && active.poiType == 2) { //some active garage
            makeGarageStatusRequest();
        }
    }



    public void makeGarageStatusRequest() {
        ActiveParking active = ActiveParking.load(mapActivity);
        // Checks the type and active flag again because this method can also be called directly.
        if (active.poiType == 2 && active.isActive()) { //some active garage
            garageService.get().garageStatus(active.transactionID)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarageStatusResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is only printed; no dialog appears and the stored
                            // parking does not change.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(GarageStatusResponse garageStatusResponse) {
                            // With false, a pending status shows nothing, so a background check
                            // only shows a dialog once the status is no longer pending.
                            processResponseForGarageStatus(garageStatusResponse, false); //false - no dialog for pending status
                        }
                    });
        }
    }

    /**
     * Shows the garage status progress dialog for the stored garage transaction
     */
    public void checkGarageStatus() {
        ActiveParking activeParking = ActiveParking.load(mapActivity);
        // Uses hasValue instead of isActive, so a stored garage transaction that is already
        // inactive can still be checked.
        if (activeParking.hasValue() && activeParking.poiType == 2) {
            GarageStatusInfoProgressDialog dialog = GarageStatusInfoProgressDialog.
                    newInstance(activeParking.transactionID);
            FragmentTransaction ft = getMapActivity().getSupportFragmentManager().beginTransaction();
            ft.add(dialog, GarageStatusInfoProgressDialog.class.getSimpleName());
            ft.commitAllowingStateLoss();

        }
    }

    public void processResponseForGarageStatus(GarageStatusResponse response, boolean showDialogForPending) {
        // A response is handled only if it is not pending, or if pending dialogs were asked for,
        // and only if its transactionID matches the stored transaction. A response for any other
        // transaction is ignored.
        ApiStatus.GarageStatusInfoResult result = ApiStatus.processGarageStatusInfo(response.apiReturnStatus);
        if (!result.isPending() || showDialogForPending) {
            ActiveParking activeParking = ActiveParking.load(mapActivity);
            if (activeParking.hasValue() && activeParking.transactionID == response.transactionID) {

                // The save happens only here: a finished garage that is still active is set
                // inactive and saved, so the revenue events below are sent once per transaction.
                if (!result.isPending() && activeParking.isActive()) { //make garage inactive and track adjust event
                    activeParking.makeGarageInactive();
                    activeParking.save(mapActivity);
                    //track revenue only for a positive price
                    if(response.price > 0.0f) {
                        // Both tracking calls send the same response price.
                        AdjustEvents.trackRevenue("bu2paf", response.price);
                        AdjustEvents.trackRevenueVodafone("qz5ne7EURcopy", response.price);
                    }
                }

                // The ticket dialog appears for every matching response, pending or not, once the
                // checks above pass.
                GarageTicketInfoDialog dialog = GarageTicketInfoDialog.newInstance(response);
                FragmentTransaction ft = getMapActivity().getSupportFragmentManager().beginTransaction();
                ft.add(dialog, GarageTicketInfoDialog.class.getSimpleName());
                ft.commitAllowingStateLoss();
                activeParking.makeGarageInactive();
            }
        }
    }

    public void makeClosestParkingSearch() {
        // The search needs a current position; until one is known, a toast tells the user to wait
        // and no dialog opens.
        LatLng searchPosition = currentLocationProvider.currentLocation();
        if (searchPosition == null) {
            Toast.makeText(getMapActivity(), getMapActivity().getString(R.string.map_waiting_for_location), Toast.LENGTH_SHORT).show();
        } else if (searchPosition != null) {
            ClosestPoiProgressDialog dialog = ClosestPoiProgressDialog.newInstance(searchPosition);
            FragmentTransaction ft = getMapActivity().getSupportFragmentManager().beginTransaction();
            ft.add(dialog, ClosestPoiProgressDialog.class.getSimpleName());
            ft.commitAllowingStateLoss();
        }
    }


    /**
     * Type 1 opens ParkPayActivity with the poi wrapped by GsonParceler and, when given, the
     * licence plate extra. Type 2 opens GaragePayActivity with only the poi. Any other type shows
     * a toast. Both activities return to mapActivity with REQUEST_CODE_PAY.
     */
    public void openPayActivity(@NonNull PoiInfo poiInfo, @Nullable String currentLPN, @Nullable String logEvent) {
        if (!TextUtils.isEmpty(logEvent)) {
            // The log event is sent only when a non-empty name is given.
            Mint.logEvent(logEvent, MintLogLevel.Info);
        }
        if (poiInfo.poiType == 1) { //parking
            AdjustEvents.trackEvent("wgvus0");
            Intent intent = new Intent(getMapActivity(), ParkPayActivity.class);
            intent.putExtra("POI_EXTRA", GsonParceler.instance().wrap(poiInfo));
            if (!TextUtils.isEmpty(currentLPN)) {
                intent.putExtra("LPN_EXTRA", currentLPN);
            }
            getMapActivity().startActivityForResult(intent, MapConsts.REQUEST_CODE_PAY);
        } else if (poiInfo.poiType == 2) { //garage
            AdjustEvents.trackEvent("8gk81i");
            Intent intent = new Intent(getMapActivity(), GaragePayActivity.class);
            intent.putExtra("POI_EXTRA", GsonParceler.instance().wrap(poiInfo));
            getMapActivity().startActivityForResult(intent, MapConsts.REQUEST_CODE_PAY);
        } else {
            Toast.makeText(mapActivity, mapActivity.getString(R.string.map_cannot_pay_on_this_location_toast), Toast.LENGTH_SHORT).show();
        }//not yet supported type of product
    }

    private boolean checkIfPaymentPossible() {
        // Returns true only when the SIM is ready and activation status is REGISTERED. A missing
        // SIM shows a toast. A SIM that is ready without registration posts an AuthProblemEvent on
        // the bus.
        if (((TelephonyManager) getMapActivity().getSystemService(Context.TELEPHONY_SERVICE)).getSimState() != TelephonyManager.SIM_STATE_READY) {
            Toast.makeText(getMapActivity(), mapActivity.getString(R.string.activation_sim_card_missing_on_payment_toast), Toast.LENGTH_SHORT).show();
        } else if (activationProvider.status() != ActivationStatus.REGISTERED) {
            RxBusRepository.AUTH_PROBLEM.post(new AuthProblemEvent());
        } else {
            return true;
        }
        return false;
    }

    /**
     * Turns the saved filter settings into poi type codes: on-street gives 1 and off-street gives
     * 2. Both on gives [1, 2], only off-street gives [2], and both off also gives [1, 2], so the
     * map never filters out every poi.
     */
    public static List<Integer> getPoiFilterTypes() {
        List<Integer> types = new ArrayList<>();
        FilterSettings fs = MyPreferences.getInstance().getFilterSettings();
        if (fs.isOnSreetOn)
            types.add(1);
        if (fs.isOffStreentOn)
            types.add(2);
        if (types.size() == 0) {//if user turns of filtering we display by default all
            types.add(1);
            types.add(2);
        }
        return types;
    }
}
