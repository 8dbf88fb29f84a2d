/*
 * Binds the three text views of a voucher list row into a VoucherViewHolder and clears them again
 * on unbind. Every lookup is required and typed as TextView, so a row layout that lacks an id or
 * uses another view type fails as soon as the holder is bound. The target field is nulled first,
 * so unbind works only once and a second call throws IllegalStateException.
 */
package com.talvabex.travipay.vouchers_old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class VoucherListAdapter$VoucherViewHolder_ViewBinding implements Unbinder {
  private VoucherListAdapter.VoucherViewHolder target;

  @UiThread
  public VoucherListAdapter$VoucherViewHolder_ViewBinding(VoucherListAdapter.VoucherViewHolder target,
      View source) {
    this.target = target;

    target.voucherDateText = Utils.findRequiredViewAsType(source, R.id.voucherDateText, "field 'voucherDateText'", TextView.class);
    target.voucherCodeText = Utils.findRequiredViewAsType(source, R.id.voucherCodeText, "field 'voucherCodeText'", TextView.class);
    target.voucherPriceText = Utils.findRequiredViewAsType(source, R.id.voucherPriceText, "field 'voucherPriceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListAdapter.VoucherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherDateText = null;
    target.voucherCodeText = null;
    target.voucherPriceText = null;
  }
}
