/*
 * A host implementing this contract receives the outcome of the strong-customer-authentication
 * step, along with the final success model of the pay-in-advance transaction.
 */
package com.talvabex.app.travipay.park_payment.ui;

public interface InAdvanceSCACallback {
    void onInAdvanceTransactionSuccess(InAdvanceSuccessUiModel model);

    void onSCACancel();
    void onSCASuccess();
    void onSCAError(Throwable throwable);

    InAdvanceSCACallback STUB = new InAdvanceSCACallback() {
        @Override
        public void onInAdvanceTransactionSuccess(InAdvanceSuccessUiModel model) {
            // stub
        }

        @Override
        public void onSCACancel() {
            // stub
        }

        @Override
        public void onSCASuccess() {
            // stub
        }

        @Override
        public void onSCAError(Throwable throwable) {
            // stub
        }
    };
}
