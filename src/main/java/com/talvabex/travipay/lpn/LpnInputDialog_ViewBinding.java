/*
 * Connects LpnInputDialog to its inflated layout. It looks up the input field and the Add button
 * and routes clicks on btn_add and btn_done to onButtonAdd and onButtonDone. unbind undoes all of
 * this once.
 */
package com.talvabex.travipay.lpn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class LpnInputDialog_ViewBinding implements Unbinder {
  private LpnInputDialog target;

  private View btnAddView;
  private View btnDoneView;

  @UiThread
  public LpnInputDialog_ViewBinding(final LpnInputDialog target, View source) {
    this.target = target;

    // Lookup fails with the given description if the layout has no view of this id and type.
    target.inputLpn = Utils.findRequiredViewAsType(source, R.id.lpn_input, "field 'inputLpn'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onButtonAdd'");
    target.btnAdd = view;
    btnAddView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes right after another, so a
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAdd();
      }
    });
    // btn_done is not stored on the dialog; this binding keeps it only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onButtonDone'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LpnInputDialog target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLpn = null;
    target.btnAdd = null;

    // Listeners are removed so the views no longer call into the dialog after unbinding.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
