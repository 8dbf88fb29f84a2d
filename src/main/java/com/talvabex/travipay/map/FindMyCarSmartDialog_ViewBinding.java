/*
 * Connects FindMyCarSmartDialog to its inflated layout: it finds the three ImageButtons by id,
 * stores them in the fragment's fields and attaches click handlers to four views, including the
 * delete button. Each clicked view is also kept here so unbind can detach its listener. unbind may
 * run only once; it clears the fragment's fields, the listeners and the stored views.
 */
package com.talvabex.travipay.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class FindMyCarSmartDialog_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private FindMyCarSmartDialog target;

  private View view2131296356;

  private View view2131296357;

  private View view2131296358;

  private View view2131296329;

  @UiThread
  public FindMyCarSmartDialog_ViewBinding(final FindMyCarSmartDialog target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout throws at once, with a message naming the field and method it
    // was meant for.
    view = Utils.findRequiredView(source, R.id.btn_save_location, "field 'btnSaveLocation' and method 'onSaveLocation'");
    target.btnSaveLocation = Utils.castView(view, R.id.btn_save_location, "field 'btnSaveLocation'", ImageButton.class);
    view2131296356 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_note, "field 'btnSaveNote' and method 'onSaveNote'");
    target.btnSaveNote = Utils.castView(view, R.id.btn_save_note, "field 'btnSaveNote'", ImageButton.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_photo, "field 'btnSavePhoto' and method 'onSavePhoto'");
    target.btnSavePhoto = Utils.castView(view, R.id.btn_save_photo, "field 'btnSavePhoto'", ImageButton.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePhoto();
      }
    });
    // The delete button gets only a click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_delete_car_position, "method 'onDeletePostion'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePostion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMyCarSmartDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is gone.
    target.btnSaveLocation = null;
    target.btnSaveNote = null;
    target.btnSavePhoto = null;

    // Each listener is removed before the view reference is dropped, so the view no longer refers
    // back to the fragment.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
