/*
 * Forwards payment form submit outcomes to its InAdvanceSCAFragment: success with status and
 * receipt calls success(), cancel calls cancel(), and an error reason is wrapped in a
 * RuntimeException for error(). The before-submit hook and the three-argument success only log and
 * leave the fragment untouched.
 */
package com.talvabex.app.travipay.park_payment.ui;

import com.brinovia.kontocloud.uicomponents.widget.PaymentForm;

import timber.log.Timber;

public final class InAdvanceSCASubmitCallback implements PaymentForm.OnSubmitCallback {

    final InAdvanceSCAFragment fragment;

    InAdvanceSCASubmitCallback(InAdvanceSCAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBeforeSubmit(PaymentForm.OnSubmitCallback.OnBeforeSubmitArgs args) {
        Timber.d("onBeforeSubmit");
    }

    @Override
    public void onSuccess(String status, String receipt) {
        Timber.d("onSuccess %s %s", status, receipt);
        fragment.success();
    }

    @Override
    public void onSuccess(String additionalLabel, String additionalValue, String additionalParam) {
        Timber.d("onSuccess %s %s, additionalParam %s", additionalLabel, additionalValue, additionalParam);
    }

    @Override
    public void onCancel() {
        Timber.d("onCancel");
        fragment.cancel();
    }

    @Override
    public void onError(String reason) {
        Timber.d("onError %s", reason);
        // The reason string becomes the exception message, so the fragment receives only text and
        // no error code.
        fragment.error(new RuntimeException(reason));
    }
}
