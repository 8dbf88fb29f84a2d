/*
 * Holds the edit form's text fields and country spinner, moves data between them and the activity,
 * and shows validation and server errors. The activity fills it through setupUserData and
 * setupCountries, reads it back with getFormModel, and receives save clicks through onSaveClick.
 * The countries field keeps the same list the spinner was built from; spinner positions are
 * shifted by one because position 0 is a hint entry, and getFormModel relies on that shift to map
 * the selection back to a country id. The view's context must be an EditUserDataActivity, because
 * save clicks cast it.
 */
package com.talvabex.travipay.user.userdata;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.entity.Country;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.entity.ProfileUserDataModel;
import com.talvabex.travipay.R;

import java.util.ArrayList;
import java.util.List;

public class EditUserDataView extends CoordinatorLayout {
    @BindView(R.id.spinner) Spinner spinner;
    @BindView(R.id.edit_first_name) EditText firstName;
    @BindView(R.id.edit_last_name) EditText lastName;
    @BindView(R.id.edit_street_name) EditText street;
    @BindView(R.id.edit_house_number) EditText houseNumber;
    @BindView(R.id.edit_city) EditText city;
    @BindView(R.id.edit_zip) EditText postalCode;

    private List<Country> countries;

    public EditUserDataView(Context context) {
        super(context);
    }

    public EditUserDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditUserDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding is skipped in the layout editor preview; after binding, the spinner shows only
        // the hint entry until real countries arrive.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            setupCountries(new ArrayList<Country>(), null);
        }
    }

    @OnClick(R.id.btn_save)
    void onSaveClick() {
        EditUserDataActivity activity = (EditUserDataActivity) getContext();
        activity.saveUserData();
    }

    /**
     * Builds the spinner labels as the hint followed by each country name, so label index i+1
     * belongs to countries index i. The selection prefers the country whose id equals
     * profile.countryID(), then the last country whose ISO code is de in any case, then the first
     * country. Example: for [AT, DE, FR] and a profile holding FR's id, selectedPosition is 2 and
     * the spinner shows position 3; with no match it shows DE at position 2.
     */
    public void setupCountries(@NonNull List<Country> countries, @Nullable ExtendedProfile profile) {
        this.countries = countries;
        List<String> values = new ArrayList<>();
        values.add(getContext().getString(R.string.profile_form_hint_country));
        // -1 means the profile's country was not found in the list
        int selectedPosition = -1;
        int dePosition = 0;
        for (int i = 0; i < countries.size(); i++) {
            Country c = countries.get(i);
            if (c.countryISO().toLowerCase().equals("de")) {
                dePosition = i;
            }
            values.add(c.name());
            if (profile != null && c.id() == profile.countryID()) {
                selectedPosition = i;
            }
        }
        if (selectedPosition == -1) {
            selectedPosition = dePosition;
        }

        ArrayAdapter<String> arrayAdapter = new CountryAdapter(getContext(),
                R.layout.edit_profile_country_item,
                android.R.id.text1,
                values);
        spinner.setAdapter(arrayAdapter);
        // With an empty list only the hint exists, so no selection is set and the spinner stays on
        // the hint.
        if (values.size() > 1) {
            spinner.setSelection(selectedPosition + 1);
        }
    }

    @NonNull
    public ProfileUserDataModel getFormModel() {
        ProfileUserDataModel model = new ProfileUserDataModel();
        model.firstName = firstName.getText().toString();
        model.lastName = lastName.getText().toString();
        model.address = street.getText().toString();
        model.streetNumber =  houseNumber.getText().toString();
        // An empty postal code, or one that fails to parse (including one too large for an int),
        // is not assigned to the model; a parse failure is also logged.
        try {
            String postalCodeStr = postalCode.getText().toString();
            if (!TextUtils.isEmpty(postalCodeStr)) {
                model.postalCode = Integer.parseInt(postalCodeStr);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        model.cityName = city.getText().toString();
        // Position 0 is the hint, so only a real choice sets countryID, using the one-step shift
        // from setupCountries.
        if (spinner.getSelectedItemPosition() > 0) {
            model.countryID = countries.get(spinner.getSelectedItemPosition() - 1).id();
        }
        return model;
    }

    /**
     * Marks only the first and last name fields with inline errors.
     */
    public void performValidation(ProfileUserDataModel formModel) {
        if (!formModel.firstNameValid()) {
            firstName.setError(getContext().getString(R.string.profile_form_first_name_missing));
        }
        if (!formModel.lastNameValid()) {
            lastName.setError(getContext().getString(R.string.profile_form_last_name_missing));
        }
    }

    /**
     * Errors with an empty message are skipped. An error for one of the six text fields sets that
     * field's inline error, and the loop goes on. A country_id error or an unknown field opens one
     * alert dialog and ends the loop, so any later errors in the list are not shown.
     */
    public void setErrors(@NonNull List<com.talvabex.shared.entity.Error> errors) {
        for (com.talvabex.shared.entity.Error e : errors) {
            if (TextUtils.isEmpty(e.errorMessage())) {
                continue;
            }
            if ("first_name".equals(e.field())) {
                firstName.setError(e.errorMessage());
                continue;
            } else if ("last_name".equals(e.field())) {
                lastName.setError(e.errorMessage());
                continue;
            } else if ("street_name".equals(e.field())) {
                street.setError(e.errorMessage());
                continue;
            } else if ("street_number".equals(e.field())) {
                houseNumber.setError(e.errorMessage());
                continue;
            } else if ("city".equals(e.field())) {
                city.setError(e.errorMessage());
                continue;
            } else if ("postal_code".equals(e.field())) {
                postalCode.setError(e.errorMessage());
                continue;
            } else if ("country_id".equals(e.field())) {
                showError(e.errorMessage());
            } else {
                // fallback
                showError(e.errorMessage());
            }
            break;
        }
    }

    /**
     * The OK button has no action of its own; pressing it just closes the dialog.
     */
    private void showError(String error) {
        new AlertDialog.Builder(getContext())
                .setMessage(error)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Empty profile values leave the matching field unchanged, and the postal code is written only
     * when it is present and above zero.
     */
    public void setupUserData(@NonNull ExtendedProfile profile) {
        if (!TextUtils.isEmpty(profile.firstName())) {
            firstName.setText(profile.firstName());
        }
        if (!TextUtils.isEmpty(profile.lastName())) {
            lastName.setText(profile.lastName());
        }
        if (!TextUtils.isEmpty(profile.street())) {
            street.setText(profile.street());
        }
        if (!TextUtils.isEmpty(profile.streetNumber())) {
            houseNumber.setText(profile.streetNumber());
        }
        if (!TextUtils.isEmpty(profile.cityName())) {
            city.setText(profile.cityName());
        }
        if (profile.postalCode() != null && profile.postalCode() > 0) {
            postalCode.setText(profile.postalCode() + "");
        }
    }

    /**
     * Array adapter for the country labels that sets the text color of each view returned by
     * getView to the platform's secondary light text color.
     */
    public static class CountryAdapter extends ArrayAdapter<String> {
        public CountryAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull List<String> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setTextColor(ContextCompat.getColor(getContext(), android.R.color.secondary_text_light));
            return view;
        }
    }
}
