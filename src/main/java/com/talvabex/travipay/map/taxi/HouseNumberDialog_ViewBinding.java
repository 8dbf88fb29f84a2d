/*
 * Wires HouseNumberDialog's views and click handlers from an inflated layout, and later undoes
 * that wiring. The constructor looks up the two buttons and the text field by id and stores them
 * in the dialog's fields. It also keeps the button views so unbind can detach their listeners.
 * unbind then nulls every reference and refuses a second call.
 */
package com.talvabex.travipay.map.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class HouseNumberDialog_ViewBinding implements Unbinder {
  private HouseNumberDialog target;

  private View btnSkipView;
  private View btnEnterView;

  @UiThread
  public HouseNumberDialog_ViewBinding(HouseNumberDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onSkip'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
    btnSkipView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so onSkip cannot run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onEnter'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    btnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnter();
      }
    });
    target.editHouseNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editHouseNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNumberDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSkip = null;
    target.btnEnter = null;
    target.editHouseNumber = null;

    // Clearing the listener drops the anonymous class's hold on the dialog.
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
  }
}
