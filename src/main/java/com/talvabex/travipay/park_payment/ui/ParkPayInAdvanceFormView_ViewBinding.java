/*
 * Binds the form view's circle widget and price-info button by resource id, and sends debounced
 * clicks on that button to onPriceInfo; unbind undoes both.
 */
package com.talvabex.travipay.park_payment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;
import com.talvabex.travipay.widgets.CircleView;

public class ParkPayInAdvanceFormView_ViewBinding implements Unbinder {
  private ParkPayInAdvanceFormView target;

  /**
   * Kept apart from target.btnPriceInfo so that unbind can still remove the listener after the
   * target's fields are cleared.
   */
  private View btnPriceInfoView;

  @UiThread
  public ParkPayInAdvanceFormView_ViewBinding(ParkPayInAdvanceFormView target) {
    this(target, target);
  }

  @UiThread
  public ParkPayInAdvanceFormView_ViewBinding(final ParkPayInAdvanceFormView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // class, and the quoted text names the field in that error.
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", CircleView.class);
    view = Utils.findRequiredView(source, R.id.btn_price_info, "method 'onPriceInfo'");
    target.btnPriceInfo = Utils.castView(view, R.id.btn_price_info, "field 'btnPriceInfo'", ImageButton.class);
    btnPriceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkPayInAdvanceFormView target = this.target;
    // The first call sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.circleView = null;
    target.btnPriceInfo = null;

    btnPriceInfoView.setOnClickListener(null);
    btnPriceInfoView = null;
  }
}
