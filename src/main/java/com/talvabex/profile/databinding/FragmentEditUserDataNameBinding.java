/*
 * Binds the six required views of the fragment_edit_user_data_name layout under a LinearLayout
 * root: two TextInputEditText fields, their two TextInputLayout fields and the RadioButtons
 * radioButtonMisses and radioButtonMister. inflate creates the tree and delegates to bind. bind
 * checks each id in field order and throws on the first miss, so a constructed binding always has
 * all six views.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talvabex.profile.R;

public final class FragmentEditUserDataNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  /**
   * The two RadioButtons are bound as separate fields. Nothing here groups them or makes them
   * exclusive; that depends on the layout or on the caller.
   */
  @NonNull
  public final RadioButton radioButtonMisses;

  @NonNull
  public final RadioButton radioButtonMister;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLastName;

  private FragmentEditUserDataNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editFirstName, @NonNull TextInputEditText editLastName,
      @NonNull RadioButton radioButtonMisses, @NonNull RadioButton radioButtonMister,
      @NonNull TextInputLayout textInputFirstName, @NonNull TextInputLayout textInputLastName) {
    this.rootView = rootView;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.radioButtonMisses = radioButtonMisses;
    this.radioButtonMister = radioButtonMister;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserDataNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserDataNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_user_data_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserDataNameBinding bind(@NonNull View rootView) {
    int id;
    // For example, if radioButtonMister is missing, id keeps R.id.radioButtonMister, both
    // TextInputLayout lookups are skipped, and the exception carries that name.
    missingId: {
      id = R.id.edit_first_name;
      TextInputEditText editFirstName = rootView.findViewById(id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      TextInputEditText editLastName = rootView.findViewById(id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.radioButtonMisses;
      RadioButton radioButtonMisses = rootView.findViewById(id);
      if (radioButtonMisses == null) {
        break missingId;
      }

      id = R.id.radioButtonMister;
      RadioButton radioButtonMister = rootView.findViewById(id);
      if (radioButtonMister == null) {
        break missingId;
      }

      id = R.id.text_input_first_name;
      TextInputLayout textInputFirstName = rootView.findViewById(id);
      if (textInputFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_last_name;
      TextInputLayout textInputLastName = rootView.findViewById(id);
      if (textInputLastName == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only once all six lookups succeed.
      return new FragmentEditUserDataNameBinding((LinearLayout) rootView, editFirstName, editLastName,
          radioButtonMisses, radioButtonMister, textInputFirstName, textInputLastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
