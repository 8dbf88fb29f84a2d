/*
 * Connects the two buttons of a ParkPayButtonBrotchentaste to their click methods and removes both
 * listeners on unbind. Each listener is a debouncing one, so a rapid second tap is ignored instead
 * of reaching the presenter twice.
 */
package com.talvabex.travipay.park_payment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class ParkPayButtonBrotchentaste_ViewBinding implements Unbinder {
  private ParkPayButtonBrotchentaste target;

  private View btnPay;
  private View brotchentasteBtn;

  @UiThread
  public ParkPayButtonBrotchentaste_ViewBinding(ParkPayButtonBrotchentaste target) {
    this(target, target);
  }

  @UiThread
  public ParkPayButtonBrotchentaste_ViewBinding(final ParkPayButtonBrotchentaste target, View source) {
    this.target = target;

    // One local is reused for both lookups. Each listener captures the final target, so it keeps
    // the bar reachable until unbind clears the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onPayClick'");
    btnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    // Like btn_pay, this id is required, and a layout without brotchentaste_btn fails here with a
    // message naming onBrotchentasteClick.
    view = Utils.findRequiredView(source, R.id.brotchentaste_btn, "method 'onBrotchentasteClick'");
    brotchentasteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrotchentasteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws. Both buttons are released only after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnPay.setOnClickListener(null);
    btnPay = null;
    brotchentasteBtn.setOnClickListener(null);
    brotchentasteBtn = null;
  }
}
