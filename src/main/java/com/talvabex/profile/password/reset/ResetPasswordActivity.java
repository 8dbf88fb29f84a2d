/*
 * Hosts the password-reset flow in one fragment container and switches screens by the state of the
 * reset request held in ResetPasswordViewModel. onCreate injects the factory, seeds the view model
 * with the intent's email, adds the form on first start and starts observing. Loading shows a
 * LoaderFragment, success shows ResetPasswordConfirmFragment, and errors go to
 * LoaderFragmentExtensions.handleError. The activity also answers fragment and loader callbacks by
 * reopening the form or finishing.
 */
package com.talvabex.profile.password.reset;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.LoaderCallbacks;
import com.talvabex.appcore.LoaderFragment;
import com.talvabex.appcore.LoaderFragmentExtensions;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.profile.R;
import com.talvabex.profile.auth.AuthData;
import com.talvabex.profile.di.DaggerResetPasswordComponent;
import com.talvabex.profile.di.ResetPasswordComponent;

import javax.inject.Inject;

import kotlin.Unit;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordCallbacks, LoaderCallbacks {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private ResetPasswordViewModel resetPasswordViewModel;
    private static final String TAG_LOADER = "loader";
    private boolean lockEmailInput = false;

    public static final String EXTRA_LOCK_EMAIL_INPUT = "EXTRA_LOCK_EMAIL_INPUT";
    public static final String EXTRA_AUTH_DATA = "EXTRA_AUTH_DATA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Injection must come before the ViewModelProviders call, because that call reads
        // viewModelFactory.
        ResetPasswordComponent component = (ResetPasswordComponent) ComponentProvider.from(this);
        component.inject(this);
        resetPasswordViewModel = ViewModelProviders.of(this, viewModelFactory).get(ResetPasswordViewModel.class);

        lockEmailInput = getIntent().getBooleanExtra(EXTRA_LOCK_EMAIL_INPUT, false);

        // The email is set only when the intent carries AuthData. Otherwise setEmail is not called
        // here.
        AuthData authData = (AuthData) getIntent().getParcelableExtra(EXTRA_AUTH_DATA);
        if(authData != null) {
            resetPasswordViewModel.setEmail(authData.getEmail());
        }

        // Adding the form only on a fresh start keeps it from stacking over the one the fragment
        // manager restores after recreation. The synchronous commit makes the form present before
        // observation begins.
        if(savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentContainer, ResetPasswordFragment.newInstance(lockEmailInput), ResetPasswordFragment.TAG)
                    .commitNowAllowingStateLoss();
        }

        // Observation is registered on every creation, so after recreation the latest call state
        // can be delivered again and swap the screen.
        observeResetPassword();
    }

    @Override
    public Object onCreateActivityComponent() {
        return DaggerResetPasswordComponent.builder()
                .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
                .build();
    }

    @Override
    public void onBackPressed() {
        // Back handling is passed to the Kotlin helper with the loader tag. The lambda must return
        // Unit.INSTANCE and runs the default back behaviour when the helper invokes it.
        LoaderFragmentExtensions.backPressCheck(this, TAG_LOADER, () -> {
            ResetPasswordActivity.super.onBackPressed();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onLoaderRetry(String tag) {
        // Retry reopens a fresh form with the same email lock instead of sending the request again
        // directly.
        replaceFragment(ResetPasswordFragment.newInstance(lockEmailInput), ResetPasswordFragment.TAG);
    }

    @Override
    public void onLoaderClose(String tag) {
        finish();
    }

    @Override
    public void onEditEmailClick() {
        replaceFragment(ResetPasswordFragment.newInstance(lockEmailInput), ResetPasswordFragment.TAG);
    }

    @Override
    public void onCloseButtonClick() {
        finish();
    }

    private void observeResetPassword() {
        resetPasswordViewModel.observeResetPassword().observe(this, call -> {
            switch (call.getStatus()) {
                case SUCCESS:
                    onPasswordResetSuccess();
                    break;
                case ERROR:
                    LoaderFragmentExtensions.handleError(this, call.error(), TAG_LOADER);
                    break;
                case LOADING:
                    onLoadingFragment();
                    break;
            }
        });
    }

    private void onPasswordResetSuccess() {
        replaceFragment(ResetPasswordConfirmFragment.newInstance(), ResetPasswordConfirmFragment.TAG);
    }

    private void onLoadingFragment() {
        replaceFragment(LoaderFragment.newInstance("reset"), TAG_LOADER);
    }

    /**
     * Allowing state loss lets the swap go through even when the request finishes after the
     * activity has saved its state.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.fragmentContainer, fragment, tag)
                .commitAllowingStateLoss();
    }
}
