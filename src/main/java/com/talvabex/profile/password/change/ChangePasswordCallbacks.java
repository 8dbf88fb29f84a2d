/*
 * Actions the password form forwards to its host. STUB does nothing and is held by the fragment
 * while it is detached, so callbacks are never null.
 */
package com.talvabex.profile.password.change;

interface ChangePasswordCallbacks {

    void onBackButtonPressed();

    void onCloseButtonClick();

    void onForgotPasswordClick();

    ChangePasswordCallbacks STUB = new ChangePasswordCallbacks() {
        @Override
        public void onBackButtonPressed() {

        }

        @Override
        public void onCloseButtonClick() {

        }

        @Override
        public void onForgotPasswordClick() {

        }
    };

}
