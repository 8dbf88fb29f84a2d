/*
 * Binds the five required views of the fragment_lpn_add_edit layout under a LinearLayout root:
 * buttonSave, the SwitchCompat isDefaultSwitch, the EditText fields lpnAlias and lpnValue, and
 * toolbar. inflate builds the tree and delegates to bind. bind looks up each id in that order and
 * throws on the first miss, so no field of a returned binding is null.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.talvabex.appcore.widgets.MenuToolbar;
import com.talvabex.profile.R;

public final class FragmentLpnAddEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSave;

  /**
   * isDefaultSwitch must be a SwitchCompat in the layout, and lpnAlias and lpnValue plain EditText
   * views (or subclasses). A mismatched class throws ClassCastException in bind.
   */
  @NonNull
  public final SwitchCompat isDefaultSwitch;

  @NonNull
  public final EditText lpnAlias;

  @NonNull
  public final EditText lpnValue;

  @NonNull
  public final MenuToolbar toolbar;

  private FragmentLpnAddEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSave, @NonNull SwitchCompat isDefaultSwitch,
      @NonNull EditText lpnAlias, @NonNull EditText lpnValue, @NonNull MenuToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.isDefaultSwitch = isDefaultSwitch;
    this.lpnAlias = lpnAlias;
    this.lpnValue = lpnValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLpnAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLpnAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. addView below attaches instead and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lpn_add_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLpnAddEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.isDefaultSwitch;
      SwitchCompat isDefaultSwitch = rootView.findViewById(id);
      if (isDefaultSwitch == null) {
        break missingId;
      }

      id = R.id.lpnAlias;
      EditText lpnAlias = rootView.findViewById(id);
      if (lpnAlias == null) {
        break missingId;
      }

      id = R.id.lpnValue;
      EditText lpnValue = rootView.findViewById(id);
      if (lpnValue == null) {
        break missingId;
      }

      // R.id.toolbar is the same id the other bindings use. The search is limited to this root and
      // its descendants, so a toolbar elsewhere in the window is never picked up.
      id = R.id.toolbar;
      MenuToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLpnAddEditBinding((LinearLayout) rootView, buttonSave, isDefaultSwitch,
          lpnAlias, lpnValue, toolbar);
    }
    // The failing id becomes a readable resource name. For example, a missing lpnValue is reported
    // by its entry name, and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
