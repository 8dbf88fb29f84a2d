/*
 * Connects AddSEPAActivity's annotated fields and click handlers to the views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id, casts it to the field's type
 * and assigns it. It also routes the save and read-terms buttons to onSaveClick and onReadToCClick
 * through debouncing listeners. The two clickable views are kept in fields so unbind can detach
 * their listeners after clearing the activity's references.
 */
package com.talvabex.travipay.user.sepa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvabex.travipay.R;

public class AddSEPAActivity_ViewBinding implements Unbinder {
  private AddSEPAActivity target;

  private View btnSaveView;

  private View btnReadTocView;

  @UiThread
  public AddSEPAActivity_ViewBinding(AddSEPAActivity target) {
    // Uses the window's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSEPAActivity_ViewBinding(final AddSEPAActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error raised when a view is missing
    // or has the wrong type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap does not
    // open two progress dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.checkBoxMarkAsPreffered = Utils.findRequiredViewAsType(source, R.id.checkbox_mark_as_perferred, "field 'checkBoxMarkAsPreffered'", CheckBox.class);
    target.editIBAN = Utils.findRequiredViewAsType(source, R.id.edit_iban, "field 'editIBAN'", EditText.class);
    target.editBIC = Utils.findRequiredViewAsType(source, R.id.edit_bic, "field 'editBIC'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_read_toc, "method 'onReadToCClick'");
    btnReadTocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadToCClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSEPAActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.btnSave = null;
    target.checkBoxMarkAsPreffered = null;
    target.editIBAN = null;
    target.editBIC = null;

    // Removing the listeners ends the views' references to the activity held by the anonymous
    // listener classes.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    btnReadTocView.setOnClickListener(null);
    btnReadTocView = null;
  }
}
