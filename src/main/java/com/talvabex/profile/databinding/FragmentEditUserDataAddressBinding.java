/*
 * Gives typed access to the thirteen required views of the fragment_edit_user_data_address layout:
 * five TextInputEditText fields, five TextInputLayout fields, the AppCompatSpinner spinnerCountry,
 * the TextView fiscalLabel and the LinearLayout fiscalLayout. inflate creates the tree and calls
 * bind. bind searches the root for each id in field order and builds the instance through the
 * private constructor only when all are present, so every field is non-null.
 */
package com.talvabex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talvabex.profile.R;

public final class FragmentEditUserDataAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camelCase, but the ids in bind mix styles: edit_city, edit_zip and
   * spinner_country are snake_case, while editFiscalNumber, fiscalLabel and textInputFiscalNumber
   * are camelCase. Renaming an id in the layout means changing the matching R.id reference in
   * bind.
   */
  @NonNull
  public final TextInputEditText editCity;

  @NonNull
  public final TextInputEditText editFiscalNumber;

  @NonNull
  public final TextInputEditText editHouseNumber;

  @NonNull
  public final TextInputEditText editStreetName;

  @NonNull
  public final TextInputEditText editZip;

  @NonNull
  public final TextView fiscalLabel;

  /**
   * fiscalLayout is itself a LinearLayout below the root. findViewById searches the root and all
   * its descendants, so views inside nested containers are found like direct children.
   */
  @NonNull
  public final LinearLayout fiscalLayout;

  @NonNull
  public final AppCompatSpinner spinnerCountry;

  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputFiscalNumber;

  @NonNull
  public final TextInputLayout textInputHouseNumber;

  @NonNull
  public final TextInputLayout textInputStreetName;

  @NonNull
  public final TextInputLayout textInputZip;

  private FragmentEditUserDataAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editCity, @NonNull TextInputEditText editFiscalNumber,
      @NonNull TextInputEditText editHouseNumber, @NonNull TextInputEditText editStreetName,
      @NonNull TextInputEditText editZip, @NonNull TextView fiscalLabel,
      @NonNull LinearLayout fiscalLayout, @NonNull AppCompatSpinner spinnerCountry,
      @NonNull TextInputLayout textInputCity, @NonNull TextInputLayout textInputFiscalNumber,
      @NonNull TextInputLayout textInputHouseNumber, @NonNull TextInputLayout textInputStreetName,
      @NonNull TextInputLayout textInputZip) {
    this.rootView = rootView;
    this.editCity = editCity;
    this.editFiscalNumber = editFiscalNumber;
    this.editHouseNumber = editHouseNumber;
    this.editStreetName = editStreetName;
    this.editZip = editZip;
    this.fiscalLabel = fiscalLabel;
    this.fiscalLayout = fiscalLayout;
    this.spinnerCountry = spinnerCountry;
    this.textInputCity = textInputCity;
    this.textInputFiscalNumber = textInputFiscalNumber;
    this.textInputHouseNumber = textInputHouseNumber;
    this.textInputStreetName = textInputStreetName;
    this.textInputZip = textInputZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserDataAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserDataAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_user_data_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserDataAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and stop at the first miss. If edit_zip is absent, id holds
    // R.id.edit_zip, fiscalLabel and everything after it go unsearched, and a layout missing
    // several views reports only one per run.
    missingId: {
      id = R.id.edit_city;
      TextInputEditText editCity = rootView.findViewById(id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.editFiscalNumber;
      TextInputEditText editFiscalNumber = rootView.findViewById(id);
      if (editFiscalNumber == null) {
        break missingId;
      }

      id = R.id.edit_house_number;
      TextInputEditText editHouseNumber = rootView.findViewById(id);
      if (editHouseNumber == null) {
        break missingId;
      }

      id = R.id.edit_street_name;
      TextInputEditText editStreetName = rootView.findViewById(id);
      if (editStreetName == null) {
        break missingId;
      }

      id = R.id.edit_zip;
      TextInputEditText editZip = rootView.findViewById(id);
      if (editZip == null) {
        break missingId;
      }

      id = R.id.fiscalLabel;
      TextView fiscalLabel = rootView.findViewById(id);
      if (fiscalLabel == null) {
        break missingId;
      }

      id = R.id.fiscalLayout;
      LinearLayout fiscalLayout = rootView.findViewById(id);
      if (fiscalLayout == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      // findViewById returns whatever view carries spinner_country. If that view is not an
      // AppCompatSpinner, the assignment throws ClassCastException rather than reaching the
      // missing-view path.
      AppCompatSpinner spinnerCountry = rootView.findViewById(id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.text_input_city;
      TextInputLayout textInputCity = rootView.findViewById(id);
      if (textInputCity == null) {
        break missingId;
      }

      id = R.id.textInputFiscalNumber;
      TextInputLayout textInputFiscalNumber = rootView.findViewById(id);
      if (textInputFiscalNumber == null) {
        break missingId;
      }

      id = R.id.text_input_house_number;
      TextInputLayout textInputHouseNumber = rootView.findViewById(id);
      if (textInputHouseNumber == null) {
        break missingId;
      }

      id = R.id.text_input_street_name;
      TextInputLayout textInputStreetName = rootView.findViewById(id);
      if (textInputStreetName == null) {
        break missingId;
      }

      id = R.id.text_input_zip;
      TextInputLayout textInputZip = rootView.findViewById(id);
      if (textInputZip == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type is reported only for a layout whose
      // thirteen children all exist.
      return new FragmentEditUserDataAddressBinding((LinearLayout) rootView, editCity,
          editFiscalNumber, editHouseNumber, editStreetName, editZip, fiscalLabel, fiscalLayout,
          spinnerCountry, textInputCity, textInputFiscalNumber, textInputHouseNumber,
          textInputStreetName, textInputZip);
    }
    // The id left by the break is turned into its resource name, so the message names the layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
