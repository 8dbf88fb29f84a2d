/*
 * Shows the current parking or garage in a map panel and turns button taps into calls on injected
 * map and parking services. After inflation the view is injected and bound. Then setActiveParking
 * decides which container is visible, fills it and keeps the parking in a field. The click
 * handlers read that stored parking, so they act on whatever setActiveParking last accepted. A tap
 * on the panel itself zooms the map to the parking location.
 */
package com.talvabex.travipay.map.park;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.utils.MintUtility;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.PoiManager;
import com.talvabex.travipay.map.di.MapActivityComponent;
import com.talvabex.travipay.map.model.PoiRequest;
import com.talvabex.travipay.model.ActiveParking;

import dagger.utils.DaggerService;

import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * State viewer for the active parking, contains the button for pay in case of the prolongation and stop button
 */
public class ActiveParkingView extends LinearLayout implements View.OnClickListener {
  @Inject MapController mapController;
  @Inject ParkManager parkManager;
  @Inject ParkScreenPresenter parkScreenPresenter;

  @BindView(R.id.progress_bar) ActiveParkingProgressBar progressBar;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.description) TextView desc;
  @BindView(R.id.btn_stop) Button btnStop;
  @BindView(R.id.btn_pay) Button btnPay;
  @BindView(R.id.garage_title) TextView garageTite;
  @BindView(R.id.garage_description) TextView garageDesc;

  @BindView(R.id.active_park_container) ViewGroup parkContainer;
  @BindView(R.id.active_garage_container) ViewGroup garageContainer;
  @BindView(R.id.no_active_parking_container) ViewGroup containerNoActiveParkingWarning;
  @Inject PoiManager poiManager;

  @Deprecated
  ActiveParking activeParking;
  /**
   * Created in onFinishInflate; stays null in the layout editor preview.
   */
  SystemTimeFormat systemTimeFormat;

  public ActiveParkingView(Context context) {
    super(context);
  }

  public ActiveParkingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ActiveParkingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ActiveParkingView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // In the layout editor only the superclass inflation runs; injection, binding and the click
    // listener are set up only at runtime.
    if (!isInEditMode()) {
      ((MapActivityComponent) DaggerService.from(getContext())).inject(this);
      // Binding must follow inflation, since it looks up the child views by id inside this layout.
      ButterKnife.bind(this);

      systemTimeFormat = new SystemTimeFormat(getContext());

      // The whole panel acts as a button; see onClick.
      setOnClickListener(this);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (isInEditMode()) {
    }
  }

  /**
   * Returns the argument as passed, even in the empty case where the stored field is set to null.
   */
  public ActiveParking setActiveParking(ActiveParking activeParking) {
    if(activeParking.hasValue()) {
      showNoActiveParkingMessage(false);
      this.activeParking = activeParking;

      // The two poiType checks are independent: a value other than 1 or 2 hides both containers
      // while the no-parking warning stays hidden.
      if(activeParking.poiType == 1){    //poiType 1: parking
        parkContainer.setVisibility(View.VISIBLE);
        title.setText("" + activeParking.name);
        desc.setText("" + activeParking.cityName);
        // Active parking: the pay button becomes a prolong button and the bar counts the remaining
        // minutes; isStartStop shows exactly one of the pay and stop buttons.
        if (activeParking.isActive()) {
          btnPay.setText(R.string.map_active_parking_button_prolong);

          Timber.d("reload start %s end %s timestamp %s" ,activeParking.timeStart,activeParking.timeEnd,
              activeParking.timestamp);
          final Date startTime = activeParking.getStartTime();
          progressBar.reload(startTime ,activeParking.timeEnd);
          btnPay.setVisibility(activeParking.isStartStop ? GONE : VISIBLE);
          btnStop.setVisibility(activeParking.isStartStop ? VISIBLE : GONE);
        } else {
          btnPay.setText(R.string.map_current_parking_button);
          btnStop.setVisibility(View.GONE);
          btnPay.setVisibility(View.VISIBLE);

          // Passing nulls makes the progress bar show its expired label with a full bar (progress
          // 100 of 100).
          progressBar.reload(null,null);
        }
        progressBar.requestLayout();
      }else{
        parkContainer.setVisibility(View.GONE);
      }
      if(activeParking.poiType == 2) {   //poiType 2: garage
        garageContainer.setVisibility(View.VISIBLE);
        garageTite.setText("" + activeParking.name);
        garageDesc.setText("" + activeParking.cityName);
      }else{
        garageContainer.setVisibility(View.GONE);
      }
    }else{
      // No value: both containers hide, the warning shows and the stored parking is cleared, so
      // onPay and onClick then do nothing.
      parkContainer.setVisibility(View.GONE);
      garageContainer.setVisibility(View.GONE);
      showNoActiveParkingMessage(true);
      this.activeParking = null;
    }
    return activeParking;
  }

  private void showNoActiveParkingMessage(boolean show) {
    containerNoActiveParkingWarning.setVisibility(show?VISIBLE:GONE);
  }

  @OnClick(R.id.btn_pay)
  void onPay() {
    if(activeParking != null && activeParking.hasValue()) {
      // Analytics records whether the tapped parking was active or finished before the request is
      // sent.
      AnalyticsHelper.logEvent("Map", "lastParkingAction", activeParking.isActive() ? "active" : "finished");

      // isInfo is false and the parking's lpn goes into lpnForProlongation, so the request reports
      // isProlongation whenever lpn is non-empty.
      parkManager.makePoiRequest(new PoiRequest(activeParking.poiLocationID, false, activeParking.lpn, MintUtility.EVENT_PAY_SCREEN_AS_PROLONGED));
    }
  }

  @OnClick(R.id.btn_stop)
  void onStop() {
    AnalyticsHelper.logEvent("Map", "parkingStopAction");
    // Uses the stored parking's location and transaction ids to open the stop screen.
    parkManager.openStopScreen(activeParking.poiLocationID, activeParking.transactionID);
  }

  @OnClick(R.id.btn_info)
  void onGarageInfo(){
    AnalyticsHelper.logEvent("Map", "garageInfoAction");
    parkManager.checkGarageStatus();
  }

  /**
   * looks for closest pois and show then on the map and list
   */
  @OnClick(R.id.btn_closest_parking)
  void onClosestParking(){
    parkScreenPresenter.searchClosestPoi();
  }

  @Override
  public void onClick(final View v) {
    if(activeParking != null && activeParking.hasValue()) {
      // Moves the map to the stored parking location; ignored when there is no parking with a
      // value.
      mapController.zoomToPoiLocation(activeParking.location);
    }

  }
}
