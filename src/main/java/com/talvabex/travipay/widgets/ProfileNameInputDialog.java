/*
 * Dialog for editing the stored profile name and email. onCreateView fills the fields from
 * MyPreferences and adapts them to taxi mode. The save button validates the input, writes changes
 * back and calls the onSavedSuccess hook. Changing the name also deactivates the taxi ride
 * configuration and clears the saved taxi user.
 */
package com.talvabex.travipay.widgets;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.model.TaxiRideConfig;
import com.talvabex.travipay.utils.Validation;

@Deprecated
public class ProfileNameInputDialog extends CustomDialogFragment {

    private final String TAG = ProfileNameInputDialog.class.getSimpleName();

    /**
     * Read only in onCreateView, so taxiMode must be called before the view is created.
     */
    boolean mTaxiMode = false;

    @BindView(R.id.btn_save)
    Button btnActivate;
    @BindView(R.id.text_profile_name)
    EditText editName;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.text_taxi_name)
    TextView textTaxiNameHint;

    public void taxiMode(boolean taxiMode) {
        mTaxiMode = taxiMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.profile_name_input, container, false);
        ButterKnife.bind(this, layout);

        editName.setFilters(new InputFilter[]{Validation.filterLetterOrDigit});
        MyPreferences prefs = new MyPreferences(getActivity());
        editName.setText(prefs.getProfileName());
        editEmail.setText(prefs.getEmail());
        // In taxi mode the email field is hidden and a taxi-name hint is shown instead; the hidden
        // field still holds the stored email.
        editEmail.setVisibility(mTaxiMode ? View.GONE : View.VISIBLE);
        textTaxiNameHint.setVisibility(!mTaxiMode ? View.GONE : View.VISIBLE);

        return layout;
    }

    private String getName() {
        return editName.getText().toString().trim();
    }

    @OnClick(R.id.btn_save)
    void onSave() {
        String email = editEmail.getText().toString().trim();

        // An empty email is accepted; a non-empty invalid one shows a toast and returns before
        // anything is saved.
        if (!TextUtils.isEmpty(email) && !Validation.isValidEmail(email)) {
            Toast.makeText(getActivity(), getString(R.string.profile_email_error), Toast.LENGTH_SHORT).show();
            return;
        }

        final String name = getName();
        final MyPreferences prefs = new MyPreferences(getActivity());
        String oldName = prefs.getProfileName();
        // The name is trimmed before comparison, so ' abc ' against a stored 'abc' counts as
        // unchanged and keeps the taxi setup.
        if (!name.equals(oldName)) {
            TaxiRideConfig.makeInactive(getActivity());
            prefs.saveTaxiUser(null);
        }
        prefs.saveProfileName(name);

        String oldEmail = prefs.getEmail();
        if (!email.equals(oldEmail)) {
            prefs.saveEmail(email);
        }
        onSavedSuccess(name);
    }

    /**
     * Empty hook for subclasses or anonymous overrides; it is called only after a successful save.
     */
    public void onSavedSuccess(String name) {

    }
}
