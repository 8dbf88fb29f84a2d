/*
 * Connects TaxiOrderDialog's layout to the dialog. Two text views and the passenger spinner are
 * looked up by id and stored in its fields, and the cancel and order buttons get click listeners
 * that call onCancel and onOrder. Only the button views are kept here, because unbind must detach
 * their listeners. unbind then clears every reference and throws if it is run twice.
 */
package com.talvabex.travipay.map.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class TaxiOrderDialog_ViewBinding implements Unbinder {
  private TaxiOrderDialog target;

  private View btnCancelView;
  private View btnOrderView;

  @UiThread
  public TaxiOrderDialog_ViewBinding(TaxiOrderDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.textStartAddress = Utils.findRequiredViewAsType(source, R.id.text_start_address, "field 'textStartAddress'", TextView.class);
    target.textDestAddress = Utils.findRequiredViewAsType(source, R.id.text_dest_address, "field 'textDestAddress'", TextView.class);
    target.mSpinnerPassengers = Utils.findRequiredViewAsType(source, R.id.spinnerPassengers, "field 'mSpinnerPassengers'", Spinner.class);
    // The buttons have no fields on the dialog, so only their click handlers are bound, and the
    // error text names just the method.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onOrder'");
    btnOrderView = view;
    // The debouncing listener drops a further click that arrives before the previous one is
    // handled, so one tap cannot open the browser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiOrderDialog target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textStartAddress = null;
    target.textDestAddress = null;
    target.mSpinnerPassengers = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
