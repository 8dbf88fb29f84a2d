/*
 * Binds a VoucherInputFragment's input layout, text field and two buttons from a root view, and
 * routes taps on the buttons to the fragment's redeemClick and cancelClick. Each of the four
 * lookups is required, so a layout that lacks any of the ids fails when the binding is built
 * rather than later. unbind undoes all of this exactly once: it clears the fragment's fields and
 * removes both click listeners, and a second call throws.
 */
package com.talvabex.travipay.vouchers_old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class VoucherInputFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private VoucherInputFragment target;

  /**
   * Kept only so unbind can remove the listener from the redeem button.
   */
  private View view2131296759;

  /**
   * Kept only so unbind can remove the listener from the cancel button.
   */
  private View view2131296378;

  @UiThread
  public VoucherInputFragment_ViewBinding(final VoucherInputFragment target, View source) {
    this.target = target;

    View view;
    target.voucherInputLayout = Utils.findRequiredViewAsType(source, R.id.voucherInputLayout, "field 'voucherInputLayout'", TextInputLayout.class);
    target.voucherInput = Utils.findRequiredViewAsType(source, R.id.voucherInput, "field 'voucherInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.redeemButton, "method 'redeemClick'");
    view2131296759 = view;
    // A debounced listener, so rapid repeated taps do not each reach redeemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelClick'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind throws instead of touching the fragment again.
    this.target = null;

    target.voucherInputLayout = null;
    target.voucherInput = null;

    // Removing the listener also drops its captured reference to the fragment, so the button no
    // longer holds on to it.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
