/*
 * Connects a ProfileNameInputDialog to its inflated layout by storing the hint text, name field,
 * email field and save button on the dialog, and sending save clicks to onSave. unbind undoes all
 * of this and may run only once for each binding.
 */
package com.talvabex.travipay.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class ProfileNameInputDialog_ViewBinding implements Unbinder {
  private ProfileNameInputDialog target;

  /**
   * Keeps the save button so that unbind can still detach its listener after the dialog's own
   * field has been nulled.
   */
  private View view2131296355;

  @UiThread
  public ProfileNameInputDialog_ViewBinding(ProfileNameInputDialog target, View source) {
    this.target = target;

    // If the id is missing from source or the view has the wrong type, the lookup throws, and the
    // quoted text names the field in the error.
    target.textTaxiNameHint = Utils.findRequiredViewAsType(source, R.id.text_taxi_name, "field 'textTaxiNameHint'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.text_profile_name, "field 'editName'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnActivate' and method 'onSave'");
    target.btnActivate = Utils.castView(view, R.id.btn_save, "field 'btnActivate'", Button.class);
    view2131296355 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap runs onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileNameInputDialog target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTaxiNameHint = null;
    target.editName = null;
    target.editEmail = null;
    target.btnActivate = null;

    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
