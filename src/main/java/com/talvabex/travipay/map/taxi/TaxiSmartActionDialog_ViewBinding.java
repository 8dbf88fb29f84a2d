/*
 * Binds the two buttons of TaxiSmartActionDialog to their fields and click handlers inside the
 * fragment's inflated layout, and releases them in unbind, which may run only once.
 */
package com.talvabex.travipay.map.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class TaxiSmartActionDialog_ViewBinding implements Unbinder {
  private TaxiSmartActionDialog target;

  private View view2131296365;

  private View view2131296330;

  @UiThread
  public TaxiSmartActionDialog_ViewBinding(final TaxiSmartActionDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description at bind time.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onStartAddress'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", ImageButton.class);
    view2131296365 = view;
    // Debounced, so one tap triggers one presenter call and one dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dest, "field 'btnDest' and method 'onDestAddress'");
    target.btnDest = Utils.castView(view, R.id.btn_dest, "field 'btnDest'", ImageButton.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiSmartActionDialog target = this.target;
    // Guards against a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
    target.btnDest = null;

    // Removing the listeners lets the layout drop its references to the fragment.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
