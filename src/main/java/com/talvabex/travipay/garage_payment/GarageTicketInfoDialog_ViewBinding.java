/*
 * Connects GarageTicketInfoDialog's annotated fields and click handler to the views of its
 * inflated layout. The constructor finds every view under the given root, assigns the cast views
 * to the dialog's fields and sends both close buttons to onTicketClose. unbind reverses all of
 * this. The two View fields keep the button references only so that unbind can remove their
 * listeners.
 */
package com.talvabex.travipay.garage_payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class GarageTicketInfoDialog_ViewBinding implements Unbinder {
  private GarageTicketInfoDialog target;

  private View view2131296325;

  private View view2131296370;

  @UiThread
  public GarageTicketInfoDialog_ViewBinding(GarageTicketInfoDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type makes the constructor throw,
    // and the message names the field.
    target.textCityZone = Utils.findRequiredViewAsType(source, R.id.text_city_zone, "field 'textCityZone'", TextView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textPin = Utils.findRequiredViewAsType(source, R.id.text_pin, "field 'textPin'", TextView.class);
    target.priceDurationContainer = Utils.findRequiredViewAsType(source, R.id.price_duration_container, "field 'priceDurationContainer'", ViewGroup.class);
    target.textTicketCode = Utils.findRequiredViewAsType(source, R.id.text_ticket_code, "field 'textTicketCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onTicketClose'");
    view2131296325 = view;
    // A debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ticket_close, "method 'onTicketClose'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GarageTicketInfoDialog target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners breaks the references between the views and
    // the dialog, so neither holds the other after unbind.
    target.textCityZone = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.textTime = null;
    target.textPrice = null;
    target.logo = null;
    target.textTitle = null;
    target.textPin = null;
    target.priceDurationContainer = null;
    target.textTicketCode = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
