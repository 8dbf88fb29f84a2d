/*
 * Shows the email form that starts a password reset and displays the view model's email
 * validation. The fragment reads its lock flag from arguments, then injects itself and fetches the
 * activity-scoped ResetPasswordViewModel on attach. On view creation it wires the toolbar to
 * onCloseButtonClick and the button to resetPassword, then observes validation. The field takes
 * the view model's email, falls back to the profile email, and is disabled when locked.
 */
package com.talvabex.profile.password.reset;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.talvabex.appcore.analytics.ScreenName;
import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.extentions.ViewExtensions;
import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.profile.R;
import com.talvabex.profile.di.ResetPasswordComponent;

import javax.inject.Inject;

import kotlin.Unit;

public class ResetPasswordFragment extends Fragment {
    static final String TAG = ResetPasswordFragment.class.getName();

    /**
     * Uses the same key text as the activity's extra, but this constant is read and written only
     * within this fragment's own arguments Bundle.
     */
    private static final String EXTRA_LOCK_EMAIL_INPUT = "EXTRA_LOCK_EMAIL_INPUT";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ResetPasswordViewModel resetPasswordViewModel;
    private EditText editEmail;
    private TextInputLayout textInputEmail;
    private boolean lockEmailInput = false;
    private ResetPasswordCallbacks callbacks = ResetPasswordCallbacks.STUB;

    public static ResetPasswordFragment newInstance(boolean lockEmailInput) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_LOCK_EMAIL_INPUT, lockEmailInput);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            throw new IllegalArgumentException(String.format("%s must be instantiated using the `newInstance` factory method.",
                    getClass().getName()));
        }

        // A missing key reads as false, which leaves the field editable.
        this.lockEmailInput = getArguments().getBoolean(EXTRA_LOCK_EMAIL_INPUT);
    }

    @Override
    public void onAttach(Context context) {
        if (!(context instanceof ResetPasswordCallbacks)) {
            throw new IllegalStateException(context.getClass().getName() + " must implement " +
                    ResetPasswordCallbacks.class.getName());
        }
        super.onAttach(context);
        // The cast requires the host to be a ResetPasswordActivity, not just any
        // ResetPasswordCallbacks, because its component performs the injection.
        ResetPasswordActivity hostActivity = (ResetPasswordActivity) context;
        ResetPasswordComponent component = (ResetPasswordComponent) ComponentProvider.from(hostActivity);
        component.inject(this);
        // Activity scope makes this the view model the activity observes, so a request started
        // here drives the activity's screen switching.
        resetPasswordViewModel = ViewModelProviders.of(hostActivity, viewModelFactory).get(ResetPasswordViewModel.class);
        this.callbacks = (ResetPasswordCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_reset_password, container, false);
        textInputEmail = view.findViewById(R.id.textInputEmail);
        editEmail = view.findViewById(R.id.editEmail);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(clickedView -> callbacks.onCloseButtonClick());
        editEmail.setText(resetPasswordViewModel.getEmail());
        view.findViewById(R.id.buttonResetPassword).setOnClickListener(clickedView -> onButtonResetPasswordClick());
        observeEmailValidation();
        initEmail();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            // The screen name is reported on every resume. The null check covers a fragment that
            // is no longer attached to an activity.
            ScreenName.setCurrentScreen(hostActivity, "reset_password");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference after detach, so a late toolbar click reaches STUB and is
        // ignored.
        callbacks = ResetPasswordCallbacks.STUB;
    }

    private void onButtonResetPasswordClick() {
        // Passes the raw field text. Validation and the request happen in the view model, and the
        // results come back through observeEmailValidation and the activity's observer.
        resetPasswordViewModel.resetPassword(editEmail.getText().toString());
    }

    private void observeEmailValidation() {
        LiveDataExtensions.observe(this, resetPasswordViewModel.observeEmailValidation(), result -> {
            // EMPTY and INVALID each get their own message. Any other result clears the error by
            // passing null.
            switch (result) {
                case EMPTY:
                    ViewExtensions.showError(textInputEmail, getString(R.string.profile_register_email_missing));
                    break;
                case INVALID:
                    ViewExtensions.showError(textInputEmail, getString(R.string.profile_register_email_wrong_format));
                    break;
                default:
                    ViewExtensions.showError(textInputEmail, null);
                    break;
            }
            return Unit.INSTANCE;
        });
    }

    private void initEmail() {
        String email = resetPasswordViewModel.getEmail();
        // When the view model holds no email, for example because the activity received no
        // AuthData and nothing else set one, the profile email is used instead.
        if (TextUtils.isNotEmpty(email)) {
            editEmail.setText(email);
        } else {
            editEmail.setText(resetPasswordViewModel.getProfileEmail());
        }
        // The field is only ever disabled, never re-enabled, in this fragment. The activity
        // creates a new instance with the same flag each time it returns to the form.
        if (lockEmailInput) {
            editEmail.setEnabled(false);
        }
    }
}
