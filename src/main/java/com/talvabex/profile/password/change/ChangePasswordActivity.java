/*
 * Hosts the password-change screen in one fragment container and swaps fragments based on two
 * view-model streams. The email-token validity stream decides between showing the form and first
 * launching an email login flow. The login result comes back under RC_AUTH: success re-observes
 * the validity stream, and any other result finishes. The change-password call stream shows a
 * loader while LOADING, a success screen on SUCCESS, and the form plus a non-cancelable error
 * dialog on ERROR.
 */
package com.talvabex.profile.password.change;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.appcore.Actions;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.LoaderCallbacks;
import com.talvabex.appcore.LoaderFragment;
import com.talvabex.appcore.LoaderFragmentExtensions;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.process.Call;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.profile.R;
import com.talvabex.profile.di.ChangePasswordComponent;
import com.talvabex.profile.di.DaggerChangePasswordComponent;
import com.talvabex.profile.password.reset.ResetPasswordActivity;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

public class ChangePasswordActivity extends BaseActivity implements
        ChangePasswordCallbacks, LoaderCallbacks {

    /**
     * Request code that routes the authentication flow's result to afterAuth.
     */
    private static final int RC_AUTH = 85;
    /**
     * The loader fragment is added under this tag, and onBackPressed passes the same tag to
     * backPressCheck.
     */
    private static final String TAG_LOADER = "loader";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ChangePasswordViewModel changePasswordViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        ((ChangePasswordComponent) ComponentProvider.from(this)).inject(this);

        // Scoped to the activity. ChangePasswordFragment asks ViewModelProviders for the same
        // activity and therefore shares this instance.
        changePasswordViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChangePasswordViewModel.class);
        observeChangePassword();
        observeEmailTokenValid();

        // Registered in onCreate so the handler is in place before the authentication flow can
        // return a result.
        addOnActivityResult(RC_AUTH, this::afterAuth);


    }

    @Override
    public Object onCreateActivityComponent() {
        return DaggerChangePasswordComponent.builder()
                .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
                .build();
    }

    @Override
    public void onBackPressed() {
        // Normal back handling runs only if the helper invokes this lambda. The lambda returns
        // Unit because the helper takes a Kotlin function.
        LoaderFragmentExtensions.backPressCheck(this, TAG_LOADER,
                () -> {
                    super.onBackPressed();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onLoaderRetry(String s) {
        // Retry rebuilds the form instead of resubmitting, so the user enters the passwords again.
        replaceFragment(ChangePasswordFragment.newInstance(), ChangePasswordFragment.TAG);
    }

    @Override
    public void onLoaderClose(String s) {
        finish();
    }

    @Override
    public void onForgotPasswordClick() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra("EXTRA_LOCK_EMAIL_INPUT", true);
        startActivity(intent);
    }

    @Override
    public void onBackButtonPressed() {
        onBackPressed();
    }

    @Override
    public void onCloseButtonClick() {
        finish();
    }

    private void observeEmailTokenValid() {
        changePasswordViewModel
                .isEmailTokenValid()
                .observe(this, this::onEmailTokenValid);
    }

    private void onEmailTokenValid(Boolean valid) {
        if (valid) {
            // Skips adding the form when the container already holds a fragment, for example after
            // recreation or a repeated true emission.
            if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null) {
                return;
            }
            // Committed synchronously, so the container check above already sees this fragment on
            // the next emission.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, ChangePasswordFragment.newInstance(), ChangePasswordFragment.TAG)
                    .commitNowAllowingStateLoss();
        } else {
            Timber.w("Email Token invalid while trying to change password.");


            // An invalid token starts an email-only login flow for a result, which afterAuth
            // handles.
            Intent workflowIntent = Actions.authenticationFlow(
                    "auth_flow_email_login_exclusive",
                    "pre_login_type_skip",
                    getString(R.string.change_password_message),
                    false);

            ActivityUtils.startActivityForResultWithAction(this, workflowIntent, RC_AUTH);
        }
    }

    private void observeChangePassword() {
        changePasswordViewModel
                .observeChangePassword()
                .observe(this, this::onChangePasswordCallChange);
    }

    private void onChangePasswordCallChange(Call<?> call) {
        switch (call.getStatus()) {
            case SUCCESS:
                onPasswordChangedSuccess();
                break;
            case ERROR:
                onPasswordChangeError(call.error());
                break;
            case LOADING:
                replaceFragment(LoaderFragment.newInstance("change"), TAG_LOADER);
                break;
        }
    }

    private void onPasswordChangedSuccess() {
        replaceFragment(ChangePasswordSuccessFragment.newInstance(), ChangePasswordSuccessFragment.TAG);
    }

    private void onPasswordChangeError(Throwable error) {
        // The form is put back before the non-cancelable error dialog, so after closing it the
        // user can try again.
        replaceFragment(ChangePasswordFragment.newInstance(), ChangePasswordFragment.TAG);
        new SimpleErrorDialog.Builder(error.getMessage())
                .cancelable(false)
                .show(this);
    }

    private void replaceFragment(Fragment fragment, String tag) {
        // Allowing state loss stops a status that arrives after the state is saved from throwing.
        // The swap may then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.fragmentContainer, fragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * On RESULT_OK, the current validity value is observed again to choose between the form and
     * another login. Any other code, including a cancelled login, finishes the activity.
     */
    private void afterAuth(int resultCode, Intent data) {

        if (RESULT_OK == resultCode) {
            observeEmailTokenValid();
        } else {
            finish();
        }
    }
}
