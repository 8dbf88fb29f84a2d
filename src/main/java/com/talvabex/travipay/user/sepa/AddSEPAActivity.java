/*
 * Collects an IBAN and a BIC, requires a terms checkbox, and lets the user mark the account as
 * preferred. Save is enabled only while the checkbox is ticked. onSaveClick checks that both
 * fields are non-empty and hands the values to AddSEPAProgressDialog, which performs the request.
 * The dialog reports back through onAddSepaSuccess, which returns RESULT_OK and closes, or through
 * onErrorResponse, which puts server field errors on the inputs or else shows an error dialog. The
 * nested Component is built per activity and is what the dialog uses to inject its own
 * dependencies.
 */
package com.talvabex.travipay.user.sepa;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.widgets.SimpleErrorDialog;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.widgets.WebViewDialogFragment;

import java.util.HashMap;

public class AddSEPAActivity extends BaseActivity {

    private static final String IBAN_MASK = "AA99 %%%% %%%% %%%% %%%% %%%% %%%% %%%% %%";


    /**
     * These views are assigned by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.checkbox_mark_as_perferred)
    CheckBox checkBoxMarkAsPreffered;
    @BindView(R.id.edit_iban)
    EditText editIBAN;
    @BindView(R.id.edit_bic)
    EditText editBIC;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.profile_add_sepa_activity);

        // Binding must come before initUI, because initUI reads checkBox and btnSave.
        ButterKnife.bind(this);

        initUI();
    }


    @Nullable
    @Override
    public Object createActivityComponent(Object mortarComponent) {
        // Wraps this activity in a BaseActivityModule and attaches the application's AppComponent.
        // AddSEPAProgressDialog casts the object from DaggerService.from(getContext()) to this
        // Component, so the two must match.
        return DaggerAddSEPAActivity_Component.builder().appComponent(MyApplication.getInstance().component()).baseActivityModule(new BaseActivityModule(this)).build();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            // The up arrow closes the screen without calling setResult, so the caller gets the
            // default cancelled result.
            case android.R.id.home:
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void initUI() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.profile_sepa_title);

        // Makes the initial enabled state match the checkbox. The listener below then keeps the
        // two in step.
        btnSave.setEnabled(checkBox.isChecked());

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                btnSave.setEnabled(b);
            }
        });
    }


    @OnClick(R.id.btn_read_toc)
    void onReadToCClick() {
        showDialogFragmentIfNotAny(WebViewDialogFragment.newInstance("https://account.wallet.example/sepamandate/"));
    }


    @OnClick(R.id.btn_save)
    void onSaveClick() {

        // basic validation
        boolean ibanValid = validateIBAN();
        // Both validators run before their results are combined, so one press marks every empty
        // field at once; testing them inline with && would skip the BIC check whenever the IBAN is
        // empty.
        boolean bicValid = validateBIC();

        if (ibanValid && bicValid) {
            // Spaces are removed from the IBAN before sending, for example "DE12 3456" becomes
            // "DE123456". The BIC is sent exactly as typed.
            String iban = editIBAN.getText().toString().replaceAll(" ", "");
            String bic = editBIC.getText().toString();
            boolean markAsPreferred = checkBoxMarkAsPreffered.isChecked();
            // The network call happens inside this dialog, and the activity only reacts to its
            // callbacks.
            showDialogFragmentIfNotAny(AddSEPAProgressDialog.newInstance(iban, bic, markAsPreferred));
        }


    }

    /**
     * Only presence is checked, after spaces are removed, so an IBAN of spaces alone counts as
     * missing. The format is not checked here.
     */
    private boolean validateIBAN() {
        boolean valid = true;

        String iban = editIBAN.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(iban)) {
            editIBAN.setError(getString(R.string.profile_sepa_iban_missing));
            valid = false;
        }

        return valid;
    }

    /**
     * Also checks only for an empty string, but unlike the IBAN no spaces are removed first.
     */
    private boolean validateBIC() {
        boolean valid = true;

        String bic = editBIC.getText().toString();
        if (TextUtils.isEmpty(bic)) {
            editBIC.setError(getString(R.string.profile_sepa_bic_missing));
            valid = false;
        }

        return valid;
    }

    /**
     * Called by the progress dialog when the response is OK. RESULT_OK tells the starting activity
     * that the account was added.
     */
    public void onAddSepaSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    public void onErrorResponse(WsWrapper<Void> errorResponse) {

        HashMap<String, String> fieldErrors = errorResponse.fieldTranslatableErrors();

        // If the server flags "iban" or "bic", only those field errors are shown and any coded
        // message is ignored. Otherwise the first coded message is shown, or the generic retry
        // text when there is none.
        if (fieldErrors.containsKey("iban") || fieldErrors.containsKey("bic")) {

            if (fieldErrors.containsKey("iban")) {
                editIBAN.setError(fieldErrors.get("iban"));
            }

            if (fieldErrors.containsKey("bic")) {
                editBIC.setError(fieldErrors.get("bic"));
            }
        } else {

            String message = errorResponse.firstCodedErrorMessage();

            if (message == null)
                message = getString(R.string.error_generic_try_again);

            showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null,message ));
        }
    }

    @Nullable
    @Override
    public String getAnalyticsScreenName() {
        return "EditProfileSEPACreation";
    }

    /**
     * Scoped to this activity. Only the dialog's injection fills fields (activity and
     * profileProvider), because the activity itself declares nothing to inject.
     */
    @ActivityScope
    @dagger.Component(dependencies = AppComponent.class, modules = BaseActivityModule.class)
    public interface Component {

        void inject(AddSEPAActivity activity);

        void inject(AddSEPAProgressDialog dialog);
    }

}
