/*
 * Connects an EditUserDataView to its child views. The constructor looks up each required view by
 * id, stores it in the view's package-visible fields, and attaches a debouncing click listener to
 * the save button that calls onSaveClick. unbind() reverses this once, clearing every field and
 * the listener so the binding no longer holds them.
 */
package com.talvabex.travipay.user.userdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class EditUserDataView_ViewBinding implements Unbinder {
  private EditUserDataView target;

  private View saveButton;

  @UiThread
  public EditUserDataView_ViewBinding(EditUserDataView target) {
    // Uses the target itself as the root in which the child views are searched.
    this(target, target);
  }

  @UiThread
  public EditUserDataView_ViewBinding(final EditUserDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or the view has a different type, so a
    // layout missing any of these fails at binding time.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.edit_last_name, "field 'lastName'", EditText.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.edit_street_name, "field 'street'", EditText.class);
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.edit_house_number, "field 'houseNumber'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'city'", EditText.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.edit_zip, "field 'postalCode'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClick'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserDataView target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.street = null;
    target.houseNumber = null;
    target.city = null;
    target.postalCode = null;
    target.spinner = null;

    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
