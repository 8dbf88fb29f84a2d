/*
 * Callbacks through which a consent screen reports the templates the user accepted or declined;
 * ConsentActivity implements them.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.core.model.TemplateResponse;

public interface ConsentFragmentCallbacks {
    void onAccept(TemplateResponse... templateItems);

    void onDecline(TemplateResponse... templateItems);

    /**
     * Ignores both calls, so it can serve as a receiver that records nothing and never advances a
     * flow.
     */
    ConsentFragmentCallbacks STUB = new ConsentFragmentCallbacks() {
        @Override
        public void onAccept(TemplateResponse... templateItems) {

        }

        @Override
        public void onDecline(TemplateResponse... templateItems) {

        }
    };
}
