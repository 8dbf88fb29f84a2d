/*
 * Adapts the payment form's submit events to FineSCAFragment. The two-argument success, cancel and
 * error events are forwarded to the fragment, while the before-submit and three-argument success
 * events are only logged.
 */
package com.talvabex.app.travipay.fines;

import com.brinovia.kontocloud.uicomponents.widget.PaymentForm;

import timber.log.Timber;

public final class FineSCASubmitCallback implements PaymentForm.OnSubmitCallback {

    final FineSCAFragment fragment;

    FineSCASubmitCallback(FineSCAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBeforeSubmit(OnBeforeSubmitArgs onBeforeSubmitArgs) {
        Timber.d("onBeforeSubmit");
    }

    @Override
    public void onSuccess(String status, String transactionId) {
        Timber.d("onSuccess %s %s", status, transactionId);
        fragment.success();
    }

    @Override
    public void onSuccess(String status, String transactionId, String additionalParam) {
        // Only logs. This overload does not call fragment.success().
        Timber.d("onSuccess %s %s, additionalParam %s", status, transactionId, additionalParam);
    }

    @Override
    public void onCancel() {
        Timber.d("onCancel");
        fragment.cancel();
    }

    @Override
    public void onError(String error) {
        Timber.d("onError %s", error);
        // The form reports errors as a string, so the string is wrapped in a RuntimeException to
        // fit the fragment's Throwable error path.
        fragment.error(new RuntimeException(error));
    }
}
