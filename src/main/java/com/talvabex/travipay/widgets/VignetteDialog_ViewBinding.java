/*
 * Binds a VignetteDialog to its layout by storing the checkbox and sending download and close
 * clicks to onDownload and onCloseClick. unbind clears the checkbox field and detaches both
 * listeners, and it throws if called twice.
 */
package com.talvabex.travipay.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class VignetteDialog_ViewBinding implements Unbinder {
  private VignetteDialog target;

  /**
   * These two fields keep the download and close buttons so that unbind can detach their
   * listeners.
   */
  private View view2131296332;

  private View view2131296325;

  @UiThread
  public VignetteDialog_ViewBinding(VignetteDialog target, View source) {
    this.target = target;

    // The dialog's onDismiss reads this checkbox, so the field must still be set when the dialog
    // is dismissed.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onDownload'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VignetteDialog target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;

    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
