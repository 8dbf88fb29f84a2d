/*
 * Runs the registration request behind a progress dialog and sends the result on. newInstance
 * stores the email and password as arguments; onCreate injects the provider, presenter and
 * activity; createObservable calls register with the stored values. onNext sends success and email
 * or password errors to the presenter and shows any other failure in an error dialog. Completion
 * and failure both dismiss this dialog.
 */
package com.talvabex.travipay.user.register;

import android.os.Bundle;
import android.text.TextUtils;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.widgets.SimpleErrorDialog;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.R;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.utils.DaggerService;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

import timber.log.Timber;

public class ProfileRegisterProgressDialog extends RxProgressFragment<WsWrapper<Void>> {

    @Inject
    ProfileProvider profileProvider;

    @Inject
    RegisterPresenter presenter;

    @Inject
    BaseActivity activity;

    /**
     * Arguments are the only input; creating the fragment another way leaves getArguments null.
     */
    public static ProfileRegisterProgressDialog newInstance(String email, String password) {
        Bundle args = new Bundle();
        ProfileRegisterProgressDialog fragment = new ProfileRegisterProgressDialog();
        args.putString("email", email);
        args.putString("password", password);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's context must hold a RegistrationComponent, or the cast below throws
        // ClassCastException.
        super.onCreate(savedInstanceState);
        ((RegistrationComponent) DaggerService.from(getContext())).inject(this);
    }

    @Override
    protected Observable<WsWrapper<Void>> createObservable() {
        return profileProvider.register(getArguments().getString("email"),
                getArguments().getString("password"));
    }

    @Override
    public void onNext(final WsWrapper<Void> response) {
        if (response.isOk()) {
            presenter.onRegistrationSuccess();
        } else if (response.hasErrors()) {
            Timber.d("errors > " + response.toString());

            final HashMap<String, String> errors = response.fieldTranslatableErrors();
            // Errors on the email or password field go to the presenter; errors on any other key
            // fall through to a dialog.
            if (errors.containsKey("email") || errors.containsKey("password")) {
                presenter.setupFieldErrors(errors);
            } else {
                // Only the first entry of response.errors is shown, and an empty or null message
                // falls back to the generic text.
                com.talvabex.shared.entity.Error error = response.errors.get(0);
                if (TextUtils.isEmpty(error.errorMessage())) {
                    showSimpleErrorDialog(getString(R.string.error_generic_try_again));
                } else {
                    showSimpleErrorDialog(error.errorMessage());
                }
            }
        } else {
            // A response that is neither ok nor carries errors gets the generic message.
            showSimpleErrorDialog(getString(R.string.error_generic_try_again));
        }
    }

    private void showSimpleErrorDialog(final String error) {
        // The dialog is shown through the injected host activity, with null as its first argument
        // and the message second.
        activity.showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null, error));
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // dismissAllowingStateLoss avoids an IllegalStateException when the host state has already
        // been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The error dialog is requested on the activity before this progress dialog goes away.
        showSimpleErrorDialog(getString(R.string.error_generic_try_again));
        dismissAllowingStateLoss();
    }
}
