/*
 * Binds the three image buttons of a PublicTransSmartActionDialog with ButterKnife. The
 * constructor finds each button by id under the source view, stores it in the dialog's field, and
 * attaches a debounced click listener that calls the matching handler. unbind clears those fields,
 * detaches the listeners, and throws if it is called a second time.
 */
package com.talvabex.travipay.map.ptrans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class PublicTransSmartActionDialog_ViewBinding implements Unbinder {
  private PublicTransSmartActionDialog target;

  /**
   * Views that received listeners, kept only so unbind can detach them.
   */
  private View destButtonView;
  private View startButtonView;
  private View infoButtonView;

  @UiThread
  public PublicTransSmartActionDialog_ViewBinding(final PublicTransSmartActionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_dest, "field 'btnDest' and method 'onDestAddress'");
    target.btnDest = Utils.castView(view, R.id.btn_dest, "field 'btnDest'", ImageButton.class);
    destButtonView = view;
    // Each button calls its handler through a debounced listener, so a double tap reaches the
    // presenter and dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onStartAddress'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", ImageButton.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onNavigate'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", ImageButton.class);
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigate();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PublicTransSmartActionDialog target = this.target;
    // The first unbind nulls target, so a repeated call fails here before it reaches the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDest = null;
    target.btnStart = null;
    target.btnInfo = null;

    // Detaching the listeners releases the anonymous classes that reference the dialog.
    destButtonView.setOnClickListener(null);
    destButtonView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }
}
