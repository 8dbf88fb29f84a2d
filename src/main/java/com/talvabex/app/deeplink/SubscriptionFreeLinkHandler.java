/*
 * Basic-tier subscription link. It matches when the base predicate holds and a path segment equals
 * "basic", then sets the type to FREE for handle.
 */
package com.talvabex.app.deeplink;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.talvabex.appcore.session.SessionManager;

public class SubscriptionFreeLinkHandler extends SubscriptionDeeplinkHandler {

    public SubscriptionFreeLinkHandler(SessionManager sessionManager) {
        super(sessionManager);
    }

    @Override
    public boolean predicate(@NonNull Uri data) {
        if (super.predicate(data) && pathSegments.contains(PATH_BASIC)) {
            subscriptionType = "FREE";
            return true;
        }
        return false;
    }
}
