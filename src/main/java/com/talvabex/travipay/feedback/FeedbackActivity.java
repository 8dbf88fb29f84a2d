/*
 * Screen where the user enters an email address and a message and sends them as feedback. On
 * creation it injects the session manager, binds the views and tries to prefill the email from the
 * cached profile, then from device accounts, and otherwise adds a fragment that asks for the
 * contacts permission and reports back through permissionGetContactsQueryResult. Submitting
 * validates both fields; when both pass, it hands them to FeedbackProgressDialog, which does the
 * send and calls onSuccess.
 */
package com.talvabex.travipay.feedback;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.R;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.utils.Validation;
import com.talvabex.travipay.widgets.PermissionUtilGetContactsFragment;

import dagger.utils.DaggerService;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements PermissionUtilGetContactsFragment.Callback {
    @Inject
    SessionManager sessionManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.text_input_email)
    TextInputLayout textInputLayout;

    @BindView(R.id.edit_email)
    EditText editEmail;

    @BindView(R.id.text_input_message)
    TextInputLayout textInputMessage;

    @BindView(R.id.edit_message)
    EditText editMessage;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((FeedbackActivity.Component) DaggerService.from(this)).inject(this);
        setContentView(R.layout.feedback);
        // Binding must happen before setSupportActionBar, which uses the bound toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(R.string.feedback_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tryFillEmail();
    }

    @Nullable @Override public Object createActivityComponent(Object mortarComponent) {
        return DaggerFeedbackActivity_Component.builder()
                .appComponent(MyApplication.getInstance().component())
                .build();
    }

    /**
     * Stops at the first source that applies. When neither the profile nor a granted permission
     * yields an address, the tag lookup stops a second permission fragment from being added if one
     * already exists, for example after the activity is recreated.
     */
    private void tryFillEmail() {
        TravipayProfile profile = sessionManager.longCache();
        if (profile != null && !TextUtils.isEmpty(profile.email) && profile.email != null) {
            editEmail.setText(profile.email);
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            String currentEmail = getEmail();
            // getEmail returns null when no account name is a valid address, and the field then
            // stays empty.
            if (currentEmail != null) editEmail.setText(currentEmail);
        } else if (getSupportFragmentManager().findFragmentByTag(PermissionUtilGetContactsFragment.class.getSimpleName()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(PermissionUtilGetContactsFragment.newInstance(), PermissionUtilGetContactsFragment.class.getSimpleName())
                    .commitAllowingStateLoss();

        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btn_submit) void onSubmit() {
        String email = editEmail.getText().toString();
        String message = editMessage.getText().toString().trim();
        int errors = 0;
        // The email is checked without trimming, while the message is trimmed; each field's error
        // is set or cleared on its own, so both errors can show at once.
        if (!Validation.isValidEmail(email)) {
            textInputLayout.setError(getString(R.string.feedback_email_error));
            errors++;
        } else {
            textInputLayout.setError(null);
        }
        // The trimmed message needs at least six characters: "  hello  " trims to "hello", which
        // has length 5 and fails, while "hello!" passes.
        if (TextUtils.isEmpty(message) || message.length() <= 5) {
            errors++;
            textInputMessage.setError(getString(R.string.feedback_message_error));
        } else {
            textInputMessage.setError(null);
        }
        // The dialog fragment sends the feedback, not this activity; commitAllowingStateLoss lets
        // the add go through even after state has been saved.
        if (errors == 0) {
            getSupportFragmentManager().beginTransaction()
                    .add(FeedbackProgressDialog.newInstance(message, email), FeedbackProgressDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * FeedbackProgressDialog calls this after the send succeeds.
     */
    public void onSuccess() {
        Toast.makeText(this, R.string.feedback_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @RequiresPermission(Manifest.permission.GET_ACCOUNTS)
    @Nullable
    public String getEmail() {
        // The permission is checked again at runtime, so the method returns null instead of
        // calling getAccounts without it.
        AccountManager accountManager = AccountManager.get(this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Account[] accounts = accountManager.getAccounts();
        List<String> emails = new LinkedList<>();
        for (Account account : accounts) {
            if (Validation.isValidEmail(account.name)) emails.add(account.name);
        }
        // Prefer a Gmail account, otherwise fall back to the first valid address
        for (String email : emails) {
            if (email.endsWith("gmail.com")) return email;
        }
        return !emails.isEmpty() && emails.get(0) != null ? emails.get(0) : null;
    }

    @Override public void permissionGetContactsQueryResult(boolean granted) {
        // A denial leaves the field empty; a grant reruns the fill, which now takes the accounts
        // branch unless the profile has an email.
        if (granted) tryFillEmail();
    }

    @ActivityScope @dagger.Component(dependencies = AppComponent.class)
    public interface Component {
        void inject(FeedbackActivity activity);
    }

    @Nullable @Override public String getAnalyticsScreenName() {
        return "Feedback";
    }
}
