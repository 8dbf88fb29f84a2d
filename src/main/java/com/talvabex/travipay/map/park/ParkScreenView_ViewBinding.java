/*
 * Looks up each view that ParkScreenView needs from its layout, stores it in the view's fields,
 * and wires six views' clicks to its handler methods; unbind reverses both. The constructor runs
 * on the UI thread once the layout exists. Each lookup throws if the id is absent, and typed
 * lookups also throw if the view has the wrong class, so a layout change shows up at bind time
 * rather than as a later null. The six view fields keep the clicked views so unbind can remove
 * their listeners after the target's fields are cleared.
 */
package com.talvabex.travipay.map.park;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;
import com.talvabex.travipay.widgets.FabDrawerView;

public class ParkScreenView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ParkScreenView target;

  /**
   * Holds the fab_overlay view only so unbind can detach its click listener; the other five view
   * fields below serve the same role for their own ids.
   */
  private View view2131296584;

  private View view2131296338;

  private View view2131296734;

  private View view2131296676;

  private View view2131296677;

  private View view2131296837;

  @UiThread
  public ParkScreenView_ViewBinding(ParkScreenView target) {
    // Uses the target itself as the root to search, so the target's own children must carry every
    // required id.
    this(target, target);
  }

  @UiThread
  public ParkScreenView_ViewBinding(final ParkScreenView target, View source) {
    this.target = target;

    View view;
    target.poiInfoToolbar = Utils.findRequiredViewAsType(source, R.id.park_toolbar, "field 'poiInfoToolbar'", Toolbar.class);
    target.poiInfoCoordinator = Utils.findRequiredViewAsType(source, R.id.poi_info_coordinator, "field 'poiInfoCoordinator'", CoordinatorLayout.class);
    // The overlay is both stored as a plain View field and given a click handler, so it is looked
    // up untyped and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.fab_overlay, "field 'fabOverlay' and method 'onOverlayClick'");
    target.fabOverlay = view;
    view2131296584 = view;
    // DebouncingOnClickListener ignores taps that arrive before clicks are re-enabled on the main
    // thread, so a fast double tap calls onOverlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick();
      }
    });
    target.fabDrawer = Utils.findRequiredViewAsType(source, R.id.fab_drawer, "field 'fabDrawer'", FabDrawerView.class);
    target.currentParkingView = Utils.findRequiredViewAsType(source, R.id.current_parking_container, "field 'currentParkingView'", CurrentParkingView.class);
    target.flParkList = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'flParkList'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_my_location, "field 'myLocation' and method 'onMyLocationButton'");
    // castView checks the already-found view against FloatingActionButton and fails with the field
    // name in the message if the layout uses another class.
    target.myLocation = Utils.castView(view, R.id.btn_my_location, "field 'myLocation'", FloatingActionButton.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_load_indicator_widget, "field 'poiLoadIndicatorWidget' and method 'onListButton'");
    target.poiLoadIndicatorWidget = Utils.castView(view, R.id.poi_load_indicator_widget, "field 'poiLoadIndicatorWidget'", PoiLoadIndicatorWidget.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_active_parking_button_tab, "field 'activeParkingTabButton' and method 'onActiveParkingTab'");
    target.activeParkingTabButton = Utils.castView(view, R.id.map_active_parking_button_tab, "field 'activeParkingTabButton'", TextView.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActiveParkingTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_current_parking_button_tab, "field 'currentParkingTabButton' and method 'onCurrentParkingTab'");
    target.currentParkingTabButton = Utils.castView(view, R.id.map_current_parking_button_tab, "field 'currentParkingTabButton'", TextView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentParkingTab();
      }
    });
    target.currentParkingTabButtonIcon = Utils.findRequiredViewAsType(source, R.id.map_current_parking_button_tab_icon, "field 'currentParkingTabButtonIcon'", ImageView.class);
    // tabSeparator and statusBarOverlay are needed only as plain Views, so no type check is done
    // for them.
    target.tabSeparator = Utils.findRequiredView(source, R.id.tab_separator, "field 'tabSeparator'");
    target.parkingWidget = Utils.findRequiredViewAsType(source, R.id.active_parking_bottom_sheet, "field 'parkingWidget'", ViewGroup.class);
    target.statusBarOverlay = Utils.findRequiredView(source, R.id.status_bar_overlay, "field 'statusBarOverlay'");
    target.arrowExpand = Utils.findRequiredViewAsType(source, R.id.arrow_expand, "field 'arrowExpand'", ImageView.class);
    target.activeParkingView = Utils.findRequiredViewAsType(source, R.id.active_parking_view, "field 'activeParkingView'", ActiveParkingView.class);
    target.poiBottomSheet = Utils.findRequiredViewAsType(source, R.id.poi_bottom_sheet, "field 'poiBottomSheet'", PoiBottomSheet.class);
    // The tab container is bound for its click only; no field on the target receives it, and
    // unbind reaches it only through the stored view field.
    view = Utils.findRequiredView(source, R.id.tab_container, "method 'onParkWidgetTabContainer'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParkWidgetTabContainer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkScreenView target = this.target;
    // A second unbind throws instead of repeating the work, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the target's references to its layout views.
    target.poiInfoToolbar = null;
    target.poiInfoCoordinator = null;
    target.fabOverlay = null;
    target.fabDrawer = null;
    target.currentParkingView = null;
    target.flParkList = null;
    target.myLocation = null;
    target.poiLoadIndicatorWidget = null;
    target.activeParkingTabButton = null;
    target.currentParkingTabButton = null;
    target.currentParkingTabButtonIcon = null;
    target.tabSeparator = null;
    target.parkingWidget = null;
    target.statusBarOverlay = null;
    target.arrowExpand = null;
    target.activeParkingView = null;
    target.poiBottomSheet = null;

    // Removing each listener drops that listener's reference back to the target, since each
    // anonymous listener captures the final target parameter.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
  }
}
