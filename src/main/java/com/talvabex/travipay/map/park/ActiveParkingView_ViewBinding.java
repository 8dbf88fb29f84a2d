/*
 * Connects ActiveParkingView to its child views. The constructor finds each required view by id,
 * stores it in the matching field of the target and attaches debounced click listeners that call
 * the target's onStop, onPay, onGarageInfo and onClosestParking. The four clicked views are kept
 * in fields so unbind can detach their listeners. unbind may run once: it clears every reference
 * it set and throws on a second call.
 */
package com.talvabex.travipay.map.park;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class ActiveParkingView_ViewBinding implements Unbinder {
  private ActiveParkingView target;

  private View view2131296346;

  private View view2131296368;

  private View view2131296335;

  private View view2131296326;

  @UiThread
  public ActiveParkingView_ViewBinding(ActiveParkingView target) {
    // Uses the target itself as the root in which to search for children.
    this(target, target);
  }

  @UiThread
  public ActiveParkingView_ViewBinding(final ActiveParkingView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.parkContainer = Utils.findRequiredViewAsType(source, R.id.active_park_container, "field 'parkContainer'", ViewGroup.class);
    target.garageContainer = Utils.findRequiredViewAsType(source, R.id.active_garage_container, "field 'garageContainer'", ViewGroup.class);
    target.containerNoActiveParkingWarning = Utils.findRequiredViewAsType(source, R.id.no_active_parking_container, "field 'containerNoActiveParkingWarning'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ActiveParkingProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.description, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onStop'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", Button.class);
    view2131296368 = view;
    // DebouncingOnClickListener keeps rapid repeated taps from each running the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onPay'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    target.garageTite = Utils.findRequiredViewAsType(source, R.id.garage_title, "field 'garageTite'", TextView.class);
    target.garageDesc = Utils.findRequiredViewAsType(source, R.id.garage_description, "field 'garageDesc'", TextView.class);
    // btn_info and btn_closest_parking get only a listener; no field in the target holds them.
    view = Utils.findRequiredView(source, R.id.btn_info, "method 'onGarageInfo'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGarageInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_closest_parking, "method 'onClosestParking'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosestParking();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveParkingView target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops this binding's hold on the views; any use of them through the
    // target afterwards meets null.
    target.parkContainer = null;
    target.garageContainer = null;
    target.containerNoActiveParkingWarning = null;
    target.progressBar = null;
    target.title = null;
    target.desc = null;
    target.btnStop = null;
    target.btnPay = null;
    target.garageTite = null;
    target.garageDesc = null;

    // Listeners are removed before the stored views are dropped, so taps after unbind no longer
    // reach the target.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
