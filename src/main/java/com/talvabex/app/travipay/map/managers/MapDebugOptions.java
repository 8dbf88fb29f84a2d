/*
 * Builds a debug panel for MapActivity with buttons that open the payment screens with mock POIs,
 * open the consent, app-update and network-log screens, clear two preference stores, or post a
 * fake new-version event. The activity is field-injected, so mapFilterDebug may only be called
 * after injection. Each button acts on that activity when it is clicked, not when the panel is
 * built.
 */
package com.talvabex.app.travipay.map.managers;

import android.content.Intent;
import android.view.View;

import com.readystatesoftware.chuck.Chuck;
import com.talvabex.app.travipay.activity.AppUpdateActivity;
import com.talvabex.app.travipay.garage_payment.GaragePayActivity;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapConsts;
import com.talvabex.app.travipay.park_payment.ParkPayActivity;
import com.talvabex.app.travipay.utils.Models;
import com.talvabex.appcore.Actions;
import com.talvabex.appcore.bus.NewVersionEvent;
import com.talvabex.appcore.bus.RxBusRepository;
import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.mock.DebugUtils;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.enums.ConsentScreenState;

import javax.inject.Inject;

@ActivityScope
public class MapDebugOptions {

    @Inject MapActivity activity;

    @Inject
    public MapDebugOptions() { }

    public DebugUtils.Builder mapFilterDebug() {
        return DebugUtils.builder(activity)
                .button(new DebugUtils.DebugButton("ON Street POI") {
                    @Override
                    public void onClick(View v) {
                        // A new mock POI is made on each click, and the intent is built inside the
                        // callback given to Models.onActiveState, so whether the screen opens
                        // depends on that call and the POI's status.
                        final ParkingPoiInfo poiInfo = ParkingPoiInfo.mock();
                        Models.onActiveState(activity, poiInfo.poiStatus(), () -> {
                            Intent intent = new Intent(activity, ParkPayActivity.class);
                            // This key is "extra_poi" while the garage button uses "EXTRA_POI";
                            // each must match the key its target activity reads.
                            intent.putExtra("extra_poi", poiInfo);
                            // Both payment screens use REQUEST_CODE_PAY, so MapActivity sees the
                            // same code for either result.
                            activity.startActivityForResult(intent, MapConsts.REQUEST_CODE_PAY);
                        });
                    }
                })
                .button(new DebugUtils.DebugButton("OFF Street POI") {
                    @Override
                    public void onClick(View v) {
                        final GaragePoiInfo poiInfo = GaragePoiInfo.createMock();
                        Models.onActiveState(activity, poiInfo.poiStatus(), () -> {
                            Intent intent = new Intent(activity, GaragePayActivity.class)
                                    .putExtra("EXTRA_POI", poiInfo);
                            activity.startActivityForResult(intent, MapConsts.REQUEST_CODE_PAY);
                        });
                    }
                })
                .button(new DebugUtils.DebugButton("Consent screens") {
                    @Override
                    public void onClick(final View v) {
                        // Opens the consent flow at its initial terms-acceptance state.
                        activity.startActivity(Actions.consentScreensIntent(ConsentScreenState.INITIAL_ACCEPTANCE_TOC));
                    }
                })
                .button(new DebugUtils.DebugButton("Network log") {
                    @Override
                    public void onClick(View v) {
                        // Chuck's launch intent opens its list of recorded HTTP traffic.
                        activity.startActivity(Chuck.getLaunchIntent(activity));
                    }
                })
                .button(new DebugUtils.DebugButton("Clear Vignette checkboxes") {
                    @Override
                    public void onClick(View v) {
                        PreferenceProvider.getVignetteStore().clear();
                    }
                })
                .button(new DebugUtils.DebugButton("Clear Residents checkboxes") {
                    @Override
                    public void onClick(final View v) {
                        PreferenceProvider.getResidentReminderStore().clear();
                    }
                })
                .button(new DebugUtils.DebugButton("App Update Screen") {
                    @Override
                    public void onClick(final View v) {
                        activity.startActivity(new Intent(activity, AppUpdateActivity.class));
                    }
                })
                .button(new DebugUtils.DebugButton("New version dialog") {
                    @Override
                    public void onClick(View v) {
                        // Posts on the shared ACTION_EVENTS bus, so any subscriber to
                        // NewVersionEvent reacts as if version 1.3.4 had been reported.
                        RxBusRepository.ACTION_EVENTS.post(new NewVersionEvent("1.3.4"));
                    }
                });
    }
}
