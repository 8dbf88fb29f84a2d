/*
 * Shows progress while a chosen payment option is saved as the preferred method, then reports the
 * outcome to EditProfilePresenter. newInstance puts the option and its list position into the
 * arguments. onCreate injects the provider and presenter from the EditProfileComponent reached
 * through the context. createObservable sends the change request, and onNext passes back either
 * the position or the first coded error before it dismisses.
 */
package com.talvabex.travipay.user.editprofile;

import android.os.Bundle;

import com.talvabex.shared.entity.PaymentOption;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class SavePreferredPaymentProgressDialog extends RxProgressFragment<WsWrapper<Void>> {

  public static SavePreferredPaymentProgressDialog newInstance(PaymentOption option, int position) {
    final Bundle args = new Bundle();
    args.putParcelable("option", option);
    args.putInt("position", position);
    final SavePreferredPaymentProgressDialog fragment = new SavePreferredPaymentProgressDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Inject ProfileProvider profileProvider;
  @Inject EditProfilePresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // profileProvider and presenter stay null until this inject call runs.
    final EditProfileComponent component = DaggerService.from(getContext());
    component.inject(this);
  }

  @Override
  protected Observable<WsWrapper<Void>> createObservable() {
    return profileProvider.changePreferredPaymentMethod((PaymentOption) getArguments().getParcelable("option"));
  }

  @Override
  public void onNext(WsWrapper<Void> response) {
    if (response.isOk()) {
      // The position from newInstance is returned so the presenter can tell which option
      // succeeded.
      presenter.onChangedPreferredMethodSuccess(getArguments().getInt("position"));
    } else {
      presenter.onChangePreferredMethodError(response.firstCodedErrorMessage());
    }
    // dismissAllowingStateLoss still dismisses if the host has already saved its state.
    dismissAllowingStateLoss();
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // null signals that no server message is available, unlike the coded message passed in onNext.
    presenter.onChangePreferredMethodError(null);
  }
}
