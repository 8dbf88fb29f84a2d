/*
 * Password form that passes the current and new password to the activity-scoped
 * ChangePasswordViewModel and shows per-field errors from two boolean validation streams. onAttach
 * requires the host to implement ChangePasswordCallbacks, injects through the host's
 * ChangePasswordComponent and takes the view model from the activity, so its state is shared with
 * ChangePasswordActivity. Toolbar navigation and the forgot-password button go to the callbacks.
 * It must be created through newInstance, whose argument bundle onCreate checks for.
 */
package com.talvabex.profile.password.change;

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
import com.talvabex.profile.R;
import com.talvabex.profile.di.ChangePasswordComponent;

import javax.inject.Inject;

import kotlin.Unit;

public class ChangePasswordFragment extends Fragment {

    public static final String TAG = ChangePasswordFragment.class.getName();

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Starts as STUB and is reset to STUB in onDetach, so calls made while detached do nothing.
     */
    private ChangePasswordCallbacks callbacks = ChangePasswordCallbacks.STUB;
    private ChangePasswordViewModel changePasswordViewModel;

    private EditText editTextCurrentPassword;
    private EditText editTextNewPassword;
    private TextInputLayout textInputCurrentPassword;
    private TextInputLayout textInputNewPassword;


    public static ChangePasswordFragment newInstance() {
        ChangePasswordFragment fragment = new ChangePasswordFragment();

        // An empty bundle whose only role is to let onCreate's argument check pass. The framework
        // keeps it when it recreates the fragment.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            throw new IllegalArgumentException(String.format("%s must be instantiated using the `newInstance` factory method.", getClass().getName()));
        }
    }

    @Override
    public void onAttach(Context context) {

        // Checked before super.onAttach. The host must also actually be a ChangePasswordActivity,
        // because it is cast to that type just below.
        if (!(context instanceof ChangePasswordCallbacks)) {
            throw new IllegalStateException(context.getClass().getName() + " must implement " + ChangePasswordCallbacks.class.getName());
        }

        super.onAttach(context);
        ChangePasswordActivity activity = (ChangePasswordActivity) context;
        ((ChangePasswordComponent) ComponentProvider.from(activity)).inject(this);
        // Uses the activity as scope, so the fragment and the activity see the same view model and
        // the same streams.
        changePasswordViewModel = ViewModelProviders.of(activity, viewModelFactory).get(ChangePasswordViewModel.class);

        this.callbacks = (ChangePasswordCallbacks) context;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_change_password, container, false);
        textInputCurrentPassword = view.findViewById(R.id.textInputCurrentPassword);
        editTextCurrentPassword = view.findViewById(R.id.editTextCurrentPassword);

        textInputNewPassword = view.findViewById(R.id.textInputNewPassword);
        editTextNewPassword = view.findViewById(R.id.editTextNewPassword);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((Toolbar) view.findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> callbacks.onBackButtonPressed());

        view.findViewById(R.id.buttonChangePassword).setOnClickListener(v -> onButtonChangePasswordClick());
        view.findViewById(R.id.buttonForgotPassword).setOnClickListener(v -> onButtonForgotPasswordClick());

        // Runs on every view creation, so each new view gets the validation observers it needs.
        observePasswordValidation();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The screen name is recorded on every resume, but only while an activity is attached.
            ScreenName.setCurrentScreen(activity, "change_password");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = ChangePasswordCallbacks.STUB;
    }

    private void onButtonChangePasswordClick() {
        // Reads the raw text at click time. Validation results come back through the observers
        // below, and the call status comes back through the activity's stream.
        changePasswordViewModel.changePassword(editTextCurrentPassword.getText().toString(), editTextNewPassword.getText().toString());
    }

    private void onButtonForgotPasswordClick() {
        this.callbacks.onForgotPasswordClick();
    }

    private void observePasswordValidation() {
        LiveDataExtensions.observe(this, changePasswordViewModel.observeOldPasswordValidation(), valid -> {

            if (valid) {
                // A null error clears the message on a valid field. An invalid field shows the
                // shared password hint string as its error.
                ViewExtensions.showError(textInputCurrentPassword, null);
            } else {
                ViewExtensions.showError(textInputCurrentPassword, getString(R.string.profile_form_password_hint));
            }

            return Unit.INSTANCE;
        });

        LiveDataExtensions.observe(this, changePasswordViewModel.observeNewPasswordValidation(), valid -> {

            if (valid) {
                ViewExtensions.showError(textInputNewPassword, null);
            } else {
                ViewExtensions.showError(textInputNewPassword, getString(R.string.profile_form_password_hint));
            }

            return Unit.INSTANCE;
        });
    }
}
