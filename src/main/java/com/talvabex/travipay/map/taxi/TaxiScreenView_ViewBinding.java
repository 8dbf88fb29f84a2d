/*
 * Connects TaxiScreenView's bound fields and click handlers to views found in a source view, and
 * undoes this in unbind. The constructor looks up each required id, casts it where a field needs
 * it, and keeps the view in a field so its listeners can be removed later. It then attaches
 * listeners that call the view's annotated methods. unbind nulls the fields, removes every
 * listener, and works only once.
 */
package com.talvabex.travipay.map.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class TaxiScreenView_ViewBinding implements Unbinder {
  private TaxiScreenView target;

  /**
   * Kept only so unbind can detach this view's listeners; the footer has no such field because it
   * gets no listener.
   */
  private View view2131296913;

  private View view2131296911;

  private View view2131296613;

  private View view2131296612;

  private View view2131296340;

  private View view2131296338;

  @UiThread
  public TaxiScreenView_ViewBinding(TaxiScreenView target) {
    // Uses the view itself as the root to search, since the bound children live inside it.
    this(target, target);
  }

  @UiThread
  public TaxiScreenView_ViewBinding(final TaxiScreenView target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is absent from the layout, so a renamed id fails at
    // bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.text_taxi_start_address, "field 'vStartText', method 'onStartAddressClick', and method 'onStartAddressLongClick'");
    target.vStartText = Utils.castView(view, R.id.text_taxi_start_address, "field 'vStartText'", TextView.class);
    view2131296913 = view;
    // The debouncing listener ignores further debounced clicks until a posted re-enable runs, so a
    // double tap opens one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartAddressClick();
      }
    });
    // The returned value decides whether the long press is consumed; onStartAddressLongClick
    // returns true, so no click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onStartAddressLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_taxi_dest_address, "field 'vDestText', method 'onEndAddressClick', and method 'onDestAddressLongClick'");
    target.vDestText = Utils.castView(view, R.id.text_taxi_dest_address, "field 'vDestText'", TextView.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndAddressClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onDestAddressLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_map_action_ptrans_start, "field 'btnStartAddress' and method 'onPtransStartAddressClick'");
    target.btnStartAddress = Utils.castView(view, R.id.ic_map_action_ptrans_start, "field 'btnStartAddress'", FloatingActionButton.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPtransStartAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_map_action_ptrans_dest, "field 'btnDestAddress' and method 'onPtransDestAddressClick'");
    target.btnDestAddress = Utils.castView(view, R.id.ic_map_action_ptrans_dest, "field 'btnDestAddress'", FloatingActionButton.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPtransDestAddressClick();
      }
    });
    // Only a field is needed here, so the view is found and cast in one step with no listener.
    target.taxiFooter = Utils.findRequiredViewAsType(source, R.id.taxi_footer, "field 'taxiFooter'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_location, "method 'onMyLocationButton'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiScreenView target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling fields and listeners drops the references between the view, its children and the
    // handlers.
    target.vStartText = null;
    target.vDestText = null;
    target.btnStartAddress = null;
    target.btnDestAddress = null;
    target.taxiFooter = null;

    view2131296913.setOnClickListener(null);
    view2131296913.setOnLongClickListener(null);
    view2131296913 = null;
    view2131296911.setOnClickListener(null);
    view2131296911.setOnLongClickListener(null);
    view2131296911 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
