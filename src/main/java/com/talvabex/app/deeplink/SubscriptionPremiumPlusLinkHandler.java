/*
 * Premium-plus subscription link. It needs a segment exactly equal to "premiumPlus"
 * (case-sensitive) on top of the base predicate, and sets the type to PREMIUM_PLUS.
 */
package com.talvabex.app.deeplink;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.talvabex.appcore.session.SessionManager;

public class SubscriptionPremiumPlusLinkHandler extends SubscriptionDeeplinkHandler {

    public SubscriptionPremiumPlusLinkHandler(SessionManager sessionManager) {
        super(sessionManager);
    }

    @Override
    public boolean predicate(@NonNull Uri data) {
        if (super.predicate(data) && pathSegments.contains(PATH_PREMIUM_PLUS)) {
            subscriptionType = "PREMIUM_PLUS";
            return true;
        }
        return false;
    }
}
