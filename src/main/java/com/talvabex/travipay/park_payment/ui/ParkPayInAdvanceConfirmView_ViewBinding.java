/*
 * Looks up the four text views of a ParkPayInAdvanceConfirmView, writes them into its fields, and
 * hooks the cancel and confirm buttons to onPaymentCancel and onPaymentConfirm. unbind nulls those
 * fields and detaches both listeners, and it may run only once.
 */
package com.talvabex.travipay.park_payment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class ParkPayInAdvanceConfirmView_ViewBinding implements Unbinder {
  private ParkPayInAdvanceConfirmView target;

  private View btnCancel;
  private View btnConfirm;

  @UiThread
  public ParkPayInAdvanceConfirmView_ViewBinding(ParkPayInAdvanceConfirmView target) {
    this(target, target);
  }

  @UiThread
  public ParkPayInAdvanceConfirmView_ViewBinding(final ParkPayInAdvanceConfirmView target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id, or a view that is not a TextView, fails here with a
    // message naming the field, so the layout and these ids must stay in step.
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'txtPrice'", TextView.class);
    target.txtTimeStart = Utils.findRequiredViewAsType(source, R.id.text_time_start, "field 'txtTimeStart'", TextView.class);
    target.txtTimeEnd = Utils.findRequiredViewAsType(source, R.id.text_time_end, "field 'txtTimeEnd'", TextView.class);
    target.txtMaxParking = Utils.findRequiredViewAsType(source, R.id.text_max_parking, "field 'txtMaxParking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onPaymentCancel'");
    btnCancel = view;
    // The listener debounces taps, so a fast double tap on cancel reaches the presenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onPaymentConfirm'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be nulled after this.target is
    // cleared.
    ParkPayInAdvanceConfirmView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrice = null;
    target.txtTimeStart = null;
    target.txtTimeEnd = null;
    target.txtMaxParking = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
