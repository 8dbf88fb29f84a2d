/*
 * Connects ParkTicketSuccessActivity's annotated view fields and click handlers to the views in
 * its layout. The constructor finds each view by id inside source, assigns it to the activity
 * field and attaches debouncing click listeners to the three buttons. It must run after
 * setContentView so the ids exist. unbind undoes all of this, and calling it a second time throws.
 */
package com.talvabex.travipay.park_payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class ParkTicketSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private ParkTicketSuccessActivity target;

  /**
   * The button views are kept only so that unbind can detach their listeners.
   */
  private View btnTicketClose;
  private View btnClose;
  private View btnShare;

  @UiThread
  public ParkTicketSuccessActivity_ViewBinding(ParkTicketSuccessActivity target) {
    // The decor view spans the whole window, so every id in the content layout is found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkTicketSuccessActivity_ViewBinding(final ParkTicketSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted field description in its message, when the id
    // is absent or the view has a different type.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardContent, "field 'cardView'", CardView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textLpn = Utils.findRequiredViewAsType(source, R.id.text_lpn, "field 'textLpn'", TextView.class);
    target.textCityZone = Utils.findRequiredViewAsType(source, R.id.text_city_zone, "field 'textCityZone'", TextView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    target.vTextLeft = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'vTextLeft'", TextView.class);
    target.vTextRight = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'vTextRight'", TextView.class);
    target.textPin = Utils.findRequiredViewAsType(source, R.id.text_pin, "field 'textPin'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.vHorizontalContainer = Utils.findRequiredViewAsType(source, R.id.horizontal_container, "field 'vHorizontalContainer'", ViewGroup.class);
    // btn_ticket_close and btn_close are both routed to onTicketClose; the local view is reused
    // for each button.
    view = Utils.findRequiredView(source, R.id.btn_ticket_close, "method 'onTicketClose'");
    btnTicketClose = view;
    // The debouncing listener guards against a burst of taps calling the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onTicketClose'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketClose();
      }
    });
    // The share button is wired to twitter, which calls Share.general.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'twitter'");
    btnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkTicketSuccessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as released even though the
    // activity's fields are nulled afterwards.
    this.target = null;

    target.cardView = null;
    target.textTitle = null;
    target.textLpn = null;
    target.textCityZone = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.vTextLeft = null;
    target.vTextRight = null;
    target.textPin = null;
    target.logo = null;
    target.vHorizontalContainer = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    btnTicketClose.setOnClickListener(null);
    btnTicketClose = null;
    btnClose.setOnClickListener(null);
    btnClose = null;
    btnShare.setOnClickListener(null);
    btnShare = null;
  }
}
