/*
 * Shows a dialog of four image buttons that act on the POI the park screen presenter has in focus:
 * save its position as the car location, open driving directions to it, show its info, or start
 * payment. Dependencies are injected in onCreate from the activity's map component. The buttons
 * are bound when the view is inflated. Each click handler reads the focused POI from the presenter
 * at click time, so it acts on whatever is focused at that moment.
 */
package com.talvabex.travipay.map.park;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.splunk.mint.Mint;
import com.talvabex.shared.utils.DebugUtils;
import com.talvabex.shared.utils.MintUtility;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.SmartActionBaseFragment;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.model.PoiRequest;
import com.talvabex.travipay.model.MyLocationData;
import com.talvabex.travipay.model.Poi;

import dagger.utils.DaggerService;

import javax.inject.Inject;

public class PoiSmartDialog extends SmartActionBaseFragment {

    @BindView(R.id.ic_smart_car)
    ImageButton imgSaveLocation;
    @BindView(R.id.btn_smart_navigate)
    ImageButton imgNavigateTo;
    @BindView(R.id.ic_smart_info)
    ImageButton imgInfo;
    @BindView(R.id.ic_smart_pay)
    ImageButton imgPay;

    @Inject
    FindMyCarManager findMyCarManager;
    @Inject
    ParkManager parkManager;
    @Inject
    ParkScreenPresenter parkScreenPresenter;

    /**
     * Takes no arguments because the POI to act on is read from the presenter on each click, not
     * passed in.
     */
    public static PoiSmartDialog newInstance() {
        return new PoiSmartDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MapActivityComponent) DaggerService.from(getActivity())).inject(this);
    }

    public PoiSmartDialog() {
        iconOffsetPx = 0;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Passes this fragment as the dismiss listener so its own onDismiss runs however the
        // dialog is closed.
        dialog.setOnDismissListener(this);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smart_action_selector, container, false);
        // Wires the four ImageButton fields and their click handlers to this layout; until this
        // runs the buttons do nothing.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ic_smart_car)
    void onSaveLocation() {
        // The focused POI's position becomes the new car location, then the dialog closes and a
        // short toast confirms it.
        findMyCarManager.saveAndShowNewLocation(new MyLocationData(parkScreenPresenter.getFocusedPoi().getPosition()), true);
        // dismissAllowingStateLoss still closes the dialog if the activity state has already been
        // saved, where plain dismiss would throw.
        dismissAllowingStateLoss();
        Toast.makeText(getActivity(), R.string.map_car_location_added, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_smart_navigate)
    void onNavigate() {
        Poi poi = parkScreenPresenter.getFocusedPoi();
        // With no focused POI the tap does nothing and the dialog stays open.
        if (poi != null) {
            AnalyticsHelper.logEvent("POI", "poiNavigation", AnalyticsHelper.poiTypeLabel(poi.poiType));
            // Builds a driving-directions query whose destination is "lat,lng"; a POI at 52.1, 4.3
            // gives daddr=52.1,4.3. The query goes to whatever app handles a VIEW intent.
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?dirflg=d&daddr=" + poi.getPosition().latitude + "," + poi.getPosition().longitude)));
        }
    }

    @OnClick(R.id.ic_smart_info)
    void onInfo() {
        // A debug option picks the path. When it is set, the info bottom sheet opens and the
        // dialog closes. Otherwise a POI request with the flag true is sent and the dialog stays
        // open.
        if (DebugUtils.getDebugOption(getContext(), "DEBUG_USE_POI_INFO_BOTTOM_SHEET")) {
            parkScreenPresenter.showPoiInfoBottomSheet(parkScreenPresenter.getFocusedPoi());
            dismissAllowingStateLoss();
        } else {
            parkManager.makePoiRequest(new PoiRequest(parkScreenPresenter.getFocusedPoi().poiLocationID, true, null, MintUtility.EVENT_PAY_SCREEN_FROM_MAP));
        }
    }

    @OnClick(R.id.ic_smart_pay)
    void onPay() {
        // Sends the same request as the info path but with the flag false. The click is then
        // logged to Mint and flushed so the event is sent now rather than held in the queue.
        parkManager.makePoiRequest(new PoiRequest(parkScreenPresenter.getFocusedPoi().poiLocationID, false, null, MintUtility.EVENT_PAY_SCREEN_FROM_MAP));
        Mint.logEvent(MintUtility.EVENT_SMART_PAY_CLICK);
        Mint.flush();
    }
}
