/*
 * Runs a login request for the entered password while showing progress, and sends the result back
 * to the hosting ProfileLoginActivity. newInstance stores the password in the arguments. onCreate
 * injects from the activity's component. createObservable calls profileProvider.login. onNext
 * handles three cases: an ok response leads to onLoginSuccess, a failed response with errors goes
 * to onErrorResponse, and a failure without listed errors shows a generic dialog. A thrown error
 * also shows the generic dialog, and every path dismisses the fragment.
 */
package com.talvabex.travipay.user.login;

import android.os.Bundle;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.widgets.SimpleErrorDialog;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.R;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class LoginProgressDialog extends RxProgressFragment<WsWrapper<Void>> {

  public static LoginProgressDialog newInstance(String password) {
    Bundle args = new Bundle();
    args.putString("password", password);
    final LoginProgressDialog progressDialog = new LoginProgressDialog();
    progressDialog.setArguments(args);
    return progressDialog;
  }

  @Inject ProfileProvider profileProvider;
  @Inject BaseActivity activity;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final ProfileLoginActivity.Component component = DaggerService.from(getContext());
    component.inject(this);
  }

  @Override
  protected Observable<WsWrapper<Void>> createObservable() {
    return profileProvider.login(getArguments().getString("password"));
  }

  @Override
  public void onNext(WsWrapper<Void> response) {
    if (response.isOk()) {
      // The cast assumes the host is ProfileLoginActivity; any other host throws
      // ClassCastException here.
      final ProfileLoginActivity loginActivity = (ProfileLoginActivity) getActivity();
      loginActivity.onLoginSuccess();
    } else {
      final ProfileLoginActivity loginActivity = (ProfileLoginActivity) getActivity();
      if (response.hasErrors()) {
        loginActivity.onErrorResponse(response);
      } else {
        // The response is not ok but lists no errors, so there is nothing specific to show.
        showError();
      }
    }
    dismissAllowingStateLoss();
  }

  private void showError() {
    // Uses the injected BaseActivity, not getActivity(), to show the generic error dialog.
    activity.showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null,
        getContext().getString(R.string.error_generic_try_again)));
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // A thrown failure, as opposed to an error response, ends here and gets the same generic
    // message.
    showError();
    dismissAllowingStateLoss();
  }
}
