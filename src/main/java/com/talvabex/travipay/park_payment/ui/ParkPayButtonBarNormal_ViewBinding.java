/*
 * Wires the bar's pay button to onPayClick and removes that wiring on unbind. The one-argument
 * constructor searches the bar itself for the button.
 */
package com.talvabex.travipay.park_payment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class ParkPayButtonBarNormal_ViewBinding implements Unbinder {
  private ParkPayButtonBarNormal target;

  private View btnPay;

  @UiThread
  public ParkPayButtonBarNormal_ViewBinding(ParkPayButtonBarNormal target) {
    this(target, target);
  }

  @UiThread
  public ParkPayButtonBarNormal_ViewBinding(final ParkPayButtonBarNormal target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming onPayClick if the layout has no btn_pay child.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onPayClick'");
    btnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is an error, and clearing target first is what marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnPay.setOnClickListener(null);
    btnPay = null;
  }
}
