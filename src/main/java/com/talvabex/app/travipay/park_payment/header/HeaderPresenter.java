/*
 * Presenter for the header view. It receives either a parking or a garage point with an origin
 * label, converts the point to HeaderInfo and pushes it to the attached view. The latest
 * HeaderInfo is kept so that takeView can replay it when a view attaches after the data arrived.
 * displayDetails opens the matching info dialog and logs an analytics event with the stored
 * origin. navigateToPoi starts driving directions to the stored position.
 */
package com.talvabex.app.travipay.park_payment.header;

import android.os.Bundle;

import com.talvabex.app.travipay.garage_payment.GaragePaymentAnalyticsHelper;
import com.talvabex.app.travipay.map.GarageInfoDialog;
import com.talvabex.app.travipay.map.ParkingInfoDialog;
import com.talvabex.app.travipay.park_payment.ParkPaymentAnalyticsHelper;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.BasePresenter;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.Event;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.utils.LocationUtils;

import dagger.Lazy;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class HeaderPresenter extends BasePresenter<HeaderView> {

    @Inject
    BaseActivity activity;

    @Inject
    SessionManager sessionManager;

    @Inject
    Analytics analytics;

    @Inject
    Lazy<TokenManager> tokenManagerDelegate;

    private HeaderInfo headerInfo;

    private String origin;

    private ParkingPoiInfo parkingPoiInfo;

    private GaragePoiInfo garagePoiInfo;

    @Inject
    HeaderPresenter() {
    }

    @Override
    public void takeView(HeaderView view) throws NullPointerException {
        super.takeView(view);
        // Replays data that was set before a view was attached. Without this step, a view taken
        // after setPoiInformation would stay empty.
        if (headerInfo != null) {
            setPoiInformation(headerInfo);
        }
    }

    void displayDetails() {
        // Parking is checked first, so if both setters have been called the parking dialog wins.
        // Neither setter clears the other point field.
        if (parkingPoiInfo != null) {
            ParkingInfoDialog dialog = ParkingInfoDialog.newInstance(parkingPoiInfo);
            activity.showDialogFragmentIfNotAny(dialog);
            Bundle params = ParkPaymentAnalyticsHelper.detailsParams(parkingPoiInfo, origin);
            analytics.anonymousEvent(Event.PARKING_PAYMENT_DETAILS, params);
            // Only the parking branch records a current screen name; the garage branch logs the
            // event alone.
            ScreenName.setCurrentScreen(activity, "onstreet_details");
        } else if (garagePoiInfo != null) {
            GarageInfoDialog dialog = GarageInfoDialog.newInstance(sessionManager.getProfile(), garagePoiInfo);
            activity.showDialogFragmentIfNotAny(dialog);
            Bundle params = GaragePaymentAnalyticsHelper.detailsParams(garagePoiInfo, origin);
            analytics.anonymousEvent(Event.PARKING_PAYMENT_DETAILS, params);
        } else {
            Timber.w("Both GaragePoiInfo and ParkingPoiInfo are null. IMPOSSIBLE CASE!!");
        }
    }

    void navigateToPoi() {
        // Does nothing until point data has been set.
        if (activity != null && headerInfo != null) {
            LocationUtils.navigateToWithGMapsDriving(activity, null, headerInfo.getPosition());
        }
    }

    void setPoiInformation(GaragePoiInfo garagePoiInfo, String origin) {
        this.garagePoiInfo = garagePoiInfo;
        this.origin = origin;
        headerInfo = HeaderInfo.createFromGaragePoiInfo(garagePoiInfo);
        // With no view attached this push is skipped, and takeView delivers the stored info later.
        setPoiInformation(headerInfo);
    }

    void setPoiInformation(ParkingPoiInfo parkingPoiInfo, String origin) {
        this.parkingPoiInfo = parkingPoiInfo;
        this.origin = origin;
        headerInfo = HeaderInfo.createFromParkingPoiInfo(parkingPoiInfo);
        setPoiInformation(headerInfo);
    }

    private void setPoiInformation(HeaderInfo headerInfo) {
        HeaderView view = getView();
        if (view != null) {
            view.setHeaderInfo(headerInfo);
        }
    }
}
