/*
 * Click handlers for the accept and decline buttons of a consent screen.
 */
package com.talvabex.app.travipay.gdpr;

public interface ConsentFragmentActions {
    void onAcceptButtonClick();

    void onDeclineButtonClick();
}
