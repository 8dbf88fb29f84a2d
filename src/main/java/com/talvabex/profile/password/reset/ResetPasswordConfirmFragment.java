/*
 * Shows the message that a reset email was sent. The address appears on a button that goes back to
 * editing, and a close button sits beside it; both route to the host through
 * ResetPasswordCallbacks. onAttach injects the factory from the activity's ResetPasswordComponent
 * and fetches the activity-scoped ResetPasswordViewModel, so the email shown is the one held by
 * the same view model that the activity and form use.
 */
package com.talvabex.profile.password.reset;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.appcore.utils.ComponentProvider;
import com.talvabex.profile.R;
import com.talvabex.profile.di.ResetPasswordComponent;

import javax.inject.Inject;

public class ResetPasswordConfirmFragment extends Fragment{
    public static final String TAG = ResetPasswordConfirmFragment.class.getName();

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private ResetPasswordViewModel resetPasswordViewModel;
    private ResetPasswordCallbacks callbacks = ResetPasswordCallbacks.STUB;

    public static ResetPasswordConfirmFragment newInstance() {
        ResetPasswordConfirmFragment fragment = new ResetPasswordConfirmFragment();
        // An empty Bundle is set so that onCreate's null-arguments check passes.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            throw new IllegalArgumentException(String.format("%s must be instantiated using the `newInstance` factory method.",
                    getClass().getName()));
        }
    }

    @Override
    public void onAttach(Context context) {
        if (!(context instanceof ResetPasswordCallbacks)) {
            throw new IllegalStateException(context.getClass().getName() + " must implement " +
                    ResetPasswordCallbacks.class.getName());
        }
        super.onAttach(context);
        // Beyond the interface check, the host must be a ResetPasswordActivity, because the cast
        // and its component are needed for injection.
        ResetPasswordActivity hostActivity = (ResetPasswordActivity) context;
        ResetPasswordComponent component = (ResetPasswordComponent) ComponentProvider.from(hostActivity);
        component.inject(this);
        // Scoping to the activity rather than the fragment returns the same ResetPasswordViewModel
        // instance that the activity and the reset form use.
        resetPasswordViewModel = ViewModelProviders.of(hostActivity, viewModelFactory).get(ResetPasswordViewModel.class);

        callbacks = (ResetPasswordCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auth_email_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Button btnEditInformation = view.findViewById(R.id.btnEditInformation);
        btnEditInformation.setOnClickListener(clickedView -> onLabelEmailClick());
        // The email is read once when the view is created, so the button shows the view model's
        // value at that moment and does not update later.
        btnEditInformation.setText(resetPasswordViewModel.getEmail());
        view.findViewById(R.id.btnClose).setOnClickListener(clickedView -> onCloseButtonClick());
        view.findViewById(R.id.retryLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference after detach, so a late click reaches STUB and is ignored.
        callbacks = ResetPasswordCallbacks.STUB;
    }

    public void onLabelEmailClick() {
        callbacks.onEditEmailClick();
    }

    public void onCloseButtonClick() {
        callbacks.onCloseButtonClick();
    }
}
