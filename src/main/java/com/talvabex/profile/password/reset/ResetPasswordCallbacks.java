/*
 * Lists the events the reset-password fragments send to their host. STUB ignores both events and
 * is held while no host is attached.
 */
package com.talvabex.profile.password.reset;

interface ResetPasswordCallbacks {
    ResetPasswordCallbacks STUB = new ResetPasswordCallbacks() {
        @Override
        public void onEditEmailClick() {
        }

        @Override
        public void onCloseButtonClick() {
        }
    };

    void onEditEmailClick();

    void onCloseButtonClick();
}
