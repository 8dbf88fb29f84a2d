/*
 * Connects GarageTicketSuccessActivity's annotated fields and click handlers to its views. The
 * one-argument constructor uses the window's decor view as the root, so setContentView must run
 * first, as it does in onCreate before binding. The two-argument constructor fills the ten fields,
 * sends both close buttons to onTicketClose and the share button to onShare. unbind undoes all of
 * it, and the three button references are kept only for that.
 */
package com.talvabex.travipay.garage_payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class GarageTicketSuccessActivity_ViewBinding implements Unbinder {
  private GarageTicketSuccessActivity target;

  private View view2131296370;

  private View view2131296325;

  private View view2131296360;

  @UiThread
  public GarageTicketSuccessActivity_ViewBinding(GarageTicketSuccessActivity target) {
    // The decor view holds the whole window hierarchy, so every id from the layout set by
    // setContentView can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarageTicketSuccessActivity_ViewBinding(final GarageTicketSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field; the layout must therefore provide cardContent as a CardView.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardContent, "field 'cardView'", CardView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textCityZone = Utils.findRequiredViewAsType(source, R.id.text_city_zone, "field 'textCityZone'", TextView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textPin = Utils.findRequiredViewAsType(source, R.id.text_pin, "field 'textPin'", TextView.class);
    target.textTicketCode = Utils.findRequiredViewAsType(source, R.id.text_ticket_code, "field 'textTicketCode'", TextView.class);
    target.vHorizontalContainer = Utils.findRequiredViewAsType(source, R.id.horizontal_container, "field 'vHorizontalContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_ticket_close, "method 'onTicketClose'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onTicketClose'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShare'");
    view2131296360 = view;
    // The share button is debounced like the close buttons, so a quick double tap starts the share
    // flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GarageTicketSuccessActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.textTitle = null;
    target.textCityZone = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.textTime = null;
    target.textPrice = null;
    target.textPin = null;
    target.textTicketCode = null;
    target.vHorizontalContainer = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the buttons
    // no longer reference it.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
