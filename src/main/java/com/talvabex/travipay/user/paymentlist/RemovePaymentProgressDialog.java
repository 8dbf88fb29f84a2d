/*
 * Sends the server request that removes one payment option and reports the outcome to
 * PaymentOptionListActivity. The option travels in the fragment arguments under "option". onCreate
 * injects profileProvider and activity from the component the host context exposes, and
 * createObservable turns the option into the remove request. onNext and onError then either call
 * onRemoveSuccess or show an error dialog, and both always dismiss the fragment.
 */
package com.talvabex.travipay.user.paymentlist;

import android.os.Bundle;
import android.text.TextUtils;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.entity.PaymentOption;
import com.talvabex.shared.widgets.SimpleErrorDialog;
import com.talvabex.shared.ws.WsWrapper;
import com.talvabex.travipay.R;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class RemovePaymentProgressDialog extends RxProgressFragment<WsWrapper<Void>> {
  @Inject ProfileProvider profileProvider;
  @Inject BaseActivity activity;

  public static RemovePaymentProgressDialog newInstance(PaymentOption option) {
    Bundle args = new Bundle();
    args.putParcelable("option", option);
    RemovePaymentProgressDialog fragment = new RemovePaymentProgressDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The context must resolve to a PaymentOptionListActivity.Component, or this cast fails.
    // Injection has to happen here, before createObservable uses profileProvider.
    PaymentOptionListActivity.Component component = (PaymentOptionListActivity.Component) DaggerService.from(getContext());
    component.inject(this);
  }

  @Override protected Observable<WsWrapper<Void>> createObservable() {
    PaymentOption option = getArguments().getParcelable("option");
    return profileProvider.removePaymentOption(option);
  }

  @Override public void onNext(WsWrapper<Void> response) {
    if (response.isOk()) {
      // This cast means the fragment works only when hosted by PaymentOptionListActivity.
      PaymentOptionListActivity activity = (PaymentOptionListActivity) getActivity();
      PaymentOption option = getArguments().getParcelable("option");
      activity.onRemoveSuccess(option);
    } else {
      // For a failed response, a coded server message is shown when there is one; otherwise the
      // generic try-again text is shown.
      String errorMessage = response.firstCodedErrorMessage();
      if (!TextUtils.isEmpty(errorMessage)) {
        this.activity.showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null, errorMessage));
      } else {
        showError();
      }
    }
    // dismissAllowingStateLoss avoids an exception if the host has already saved its state when
    // the response arrives.
    dismissAllowingStateLoss();
  }

  private void showError() {
    activity.showDialogFragmentIfNotAny(SimpleErrorDialog.newInstance(null, getContext().getString(R.string.error_generic_try_again)));
  }

  @Override public void onError(Throwable e) {
    super.onError(e);
    showError();
    dismissAllowingStateLoss();
  }
}
