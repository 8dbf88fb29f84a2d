/*
 * Builds the map screen's debug panel from a DebugUtils builder bound to the injected MapActivity.
 * Some entries flip a preference or a static flag in MyConsts. Others ask ParkManager for a
 * point-of-interest request with a fixed literal, or open a screen or dialog. The rest post an
 * event on an RxBusRepository bus. The configured builder is returned to the caller.
 */
package com.talvabex.travipay.map.managers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.shared.bus.RxBusRepository;
import com.talvabex.shared.bus.UpdateNeededEvent;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.entity.UserMessage;
import com.talvabex.shared.log.OkHttpLog;
import com.talvabex.shared.utils.DebugUtils;
import com.talvabex.travipay.MyConsts;
import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.managers.ServerSettingsManager;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.model.PoiRequest;
import com.talvabex.travipay.map.screen.MapScreenPresenter;
import com.talvabex.travipay.user.regreminder.RegisterReminderActivity;
import com.talvabex.travipay.widgets.VignetteDialog;

import javax.inject.Inject;

@ActivityScope
public class MapDebugOptions {
    /**
     * These fields are set by MapDebugOptions_MembersInjector after construction, so none of them
     * can be used in the constructor.
     */
    @Inject MapActivity activity;
    @Inject MapScreenPresenter mapScreenPresenter;
    @Inject MapController mapController;
    @Inject ParkManager parkManager;

    @Inject public MapDebugOptions() {}

    public DebugUtils.Builder mapFilterDebug() {
        DebugUtils.Builder builder = DebugUtils.generateActivationDebugView(activity)
                .option("DEUBG_HARDCODED_POSITION", "Use saved location", 0)
                .button(new DebugUtils.DebugButton(MyPreferences.getInstance().debugGetHardcodedAddress() == null ? "Save current location" : "Remove current location") {
                    @Override
                    public void onClick(View v) {
                        // The state is read again on each click rather than taken from the label,
                        // so the toggle stays correct even if the preference changed in the
                        // meantime.
                        boolean isSet = MyPreferences.getInstance().debugGetHardcodedAddress() != null;
                        Button button = (Button) v;
                        if (isSet) {
                            button.setText("Save current location");
                            MyPreferences.getInstance().saveHardcodedAddress(null);
                        } else {
                            // The saved point is the centre of the map's last known bounds; if
                            // that centre is null, the click changes neither the label nor the
                            // preference.
                            LatLng center = mapController.getLastBounds().getCenter();
                            if (center != null) {
                                button.setText("Remove current location");
                                MyPreferences.getInstance().saveHardcodedAddress(center);
                            }
                        }
                    }
                }, 0)
                .option(new DebugUtils.ToggleOption("Location long tap", MyConsts.MOCK_LOCATION_LONGTAP, null) {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                        MyConsts.MOCK_LOCATION_LONGTAP = check;
                    }
                })
                .option(new DebugUtils.ToggleOption("Mock start/stop", MyConsts.MOCK_START_STOP, null) {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                        MyConsts.MOCK_START_STOP = check;
                    }
                })
                .option(new DebugUtils.ToggleOption("Mock park payment", MyConsts.MOCK_PARK_PAYMENT, null) {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                        MyConsts.MOCK_PARK_PAYMENT = check;
                    }
                })
                .option(new DebugUtils.GroupButton("My Group", "mygroup"))
                .button(new DebugUtils.DebugButton("Start/Stop testing", "mygroup") {
                    @Override
                    public void onClick(View v) {
                        // Each of these buttons sends a PoiRequest with a different fixed literal,
                        // the remaining arguments false and null, so the request path can be
                        // triggered on demand.
                        parkManager.makePoiRequest(new PoiRequest(734L, false, null, null));
                    }
                }, 0)
                .button(new DebugUtils.DebugButton("Test city") {
                    @Override
                    public void onClick(View v) {
                        parkManager.makePoiRequest(new PoiRequest(11869L, false, null, null));
                    }
                }, 1)
                .button(new DebugUtils.DebugButton("Garage test") {
                    @Override
                    public void onClick(View v) {
                        parkManager.makePoiRequest(new PoiRequest(11051L, false, null, null));
                    }
                }, 2)
                .button(new DebugUtils.DebugButton("Brotchentaste") {
                    @Override
                    public void onClick(View v) {
                        parkManager.makePoiRequest(new PoiRequest(13413L, false, null, null));
                    }
                })
                .button(new DebugUtils.DebugButton("Network log") {
                    @Override
                    public void onClick(View v) {
                        // Shows the network log dialog on the activity's support fragment manager
                        // under the tag "networklog".
                        new OkHttpLog.LogDialogFragment().show(activity.getSupportFragmentManager(), "networklog");
                    }
                })
                .button(new DebugUtils.DebugButton("Clear Vignette checkboxes") {
                    @Override
                    public void onClick(View v) {
                        VignetteDialog.clearCheckboxes(activity);
                    }
                })
                .button(new DebugUtils.DebugButton("User message dialog") {
                    @Override
                    public void onClick(View v) {
                        // Posts a DisplayMessageAction with placeholder title and content on the
                        // ACTION_EVENT bus; whatever subscribes to that bus handles it.
                        RxBusRepository.ACTION_EVENT.post(
                                new ServerSettingsManager.DisplayMessageAction(new UserMessage("title", "content")));
                    }
                })
                .button(new DebugUtils.DebugButton("New version dialog") {
                    @Override
                    public void onClick(View v) {
                        // Posts a NewVersionDialog event carrying a fixed version string on the
                        // same ACTION_EVENT bus.
                        RxBusRepository.ACTION_EVENT.post(new ServerSettingsManager.NewVersionDialog("1.3.4"));
                    }
                })
                .button(new DebugUtils.DebugButton("Update needed") {
                    @Override
                    public void onClick(View v) {
                        // Posts an UpdateNeededEvent with a null argument on the UPDATE_NEEDED
                        // bus, which is separate from ACTION_EVENT.
                        RxBusRepository.UPDATE_NEEDED.post(new UpdateNeededEvent(null));
                    }
                })
                .option("DEBUG_USE_POI_INFO_BOTTOM_SHEET", "Poiinfo as bottomsheet")
                .option("DEBUG_DONT_USE_SMART_ACTION_SELECTOR", "PoiInfo sheet instead smart action selector")
                .button(new DebugUtils.DebugButton("Open Register reminder") {
                    @Override
                    public void onClick(View v) {
                        // Starts RegisterReminderActivity directly from the map activity, with no
                        // extras.
                        activity.startActivity(new Intent(activity, RegisterReminderActivity.class));
                    }
                });
        return builder;
    }
}
