/*
 * Premium-tier subscription link that sets the type to PREMIUM. Segments are compared whole, so a
 * "premiumPlus" segment alone does not match "premium" here.
 */
package com.talvabex.app.deeplink;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.talvabex.appcore.session.SessionManager;

public class SubscriptionPremiumLinkHandler extends SubscriptionDeeplinkHandler {

    public SubscriptionPremiumLinkHandler(SessionManager sessionManager) {
        super(sessionManager);
    }

    @Override
    public boolean predicate(@NonNull Uri data) {
        if (super.predicate(data) && pathSegments.contains(PATH_PREMIUM)) {
            subscriptionType = "PREMIUM";
            return true;
        }
        return false;
    }
}
