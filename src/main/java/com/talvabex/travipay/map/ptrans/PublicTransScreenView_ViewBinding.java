/*
 * Connects a PublicTransScreenView to the views in its layout with ButterKnife. The constructor
 * finds each required view by id under the source view, stores typed references in the target's
 * fields, and attaches click and long-click listeners that call the target's handler methods. The
 * binding keeps its own reference to every view that got a listener, so unbind can later detach
 * those listeners and clear the target's fields. Construction is marked for the UI thread, and
 * unbind can succeed only once; a second call throws.
 */
package com.talvabex.travipay.map.ptrans;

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

/**
 * Holds the target and the listener-bearing views between construction and unbind; unbind sets all
 * of these back to null.
 */
public class PublicTransScreenView_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; a null value is how unbind recognises a repeated call.
   */
  private PublicTransScreenView target;

  /**
   * Views that received listeners, kept so unbind can remove them; the location and next buttons
   * have no target field, so these references are the only way back to them.
   */
  private View startAddressView;
  private View destAddressView;

  private View ptransStartButtonView;
  private View ptransDestButtonView;

  private View myLocationButtonView;
  private View nextButtonView;

  @UiThread
  public PublicTransScreenView_ViewBinding(PublicTransScreenView target) {
    // Uses the target itself as the search root, so the target must be a view that contains every
    // id bound below.
    this(target, target);
  }

  @UiThread
  public PublicTransScreenView_ViewBinding(final PublicTransScreenView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source; the description names
    // the field and handlers that needed it, so the error points at the broken binding.
    view = Utils.findRequiredView(source, R.id.text_ptrans_start_address, "field 'vStartText', method 'onStartAddressClick', and method 'onStartAddressLongClick'");
    // castView checks that the found view really is a TextView before it is stored in the target
    // field.
    target.vStartText = Utils.castView(view, R.id.text_ptrans_start_address, "field 'vStartText'", TextView.class);
    startAddressView = view;
    // The debouncing listener drops a click that arrives too soon after another debounced click,
    // so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartAddressClick();
      }
    });
    // The target's result goes straight back to the framework; returning true consumes the press,
    // so no ordinary click follows the long click.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onStartAddressLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ptrans_dest_address, "field 'vDestText', method 'onEndAddressClick', and method 'onDestAddressLongClick'");
    target.vDestText = Utils.castView(view, R.id.text_ptrans_dest_address, "field 'vDestText'", TextView.class);
    destAddressView = view;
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
    view = Utils.findRequiredView(source, R.id.ic_map_action_ptrans_start, "field 'btnPtransStart' and method 'onPtransStartAddressClick'");
    target.btnPtransStart = Utils.castView(view, R.id.ic_map_action_ptrans_start, "field 'btnPtransStart'", FloatingActionButton.class);
    ptransStartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPtransStartAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_map_action_ptrans_dest, "field 'btnPtransDest' and method 'onPtransDestAddressClick'");
    target.btnPtransDest = Utils.castView(view, R.id.ic_map_action_ptrans_dest, "field 'btnPtransDest'", FloatingActionButton.class);
    ptransDestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPtransDestAddressClick();
      }
    });
    // The footer is only stored as a field and gets no listener, so it needs no tracked reference
    // for unbind.
    target.footerView = Utils.findRequiredViewAsType(source, R.id.ptrans_footer, "field 'footerView'", ViewGroup.class);
    // Bound only for its click handler; no target field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_my_location, "method 'onMyLocationButton'");
    myLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocationButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_ptransport_next, "method 'onNextClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PublicTransScreenView target = this.target;
    // A null target means unbind already ran, and the view references below were cleared at that
    // point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so any later call fails at the check above.
    this.target = null;

    target.vStartText = null;
    target.vDestText = null;
    target.btnPtransStart = null;
    target.btnPtransDest = null;
    target.footerView = null;

    // Removing the listeners lets go of the anonymous classes that reference the target, so the
    // views no longer keep it reachable.
    startAddressView.setOnClickListener(null);
    startAddressView.setOnLongClickListener(null);
    startAddressView = null;
    destAddressView.setOnClickListener(null);
    destAddressView.setOnLongClickListener(null);
    destAddressView = null;
    ptransStartButtonView.setOnClickListener(null);
    ptransStartButtonView = null;
    ptransDestButtonView.setOnClickListener(null);
    ptransDestButtonView = null;
    myLocationButtonView.setOnClickListener(null);
    myLocationButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
