/*
 * Base for subscription deep links. predicate stores the path segments and accepts a link when one
 * segment is "subscription" or when the active tenant is Italy. Subclasses then require their tier
 * segment and set subscriptionType. Because this state lives in fields, handle depends on
 * predicate having been called first on the same instance.
 */
package com.talvabex.app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.talvabex.appcore.Actions;
import com.talvabex.appcore.managers.TenantManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.core.model.TravipayProfile;

import java.util.List;

public abstract class SubscriptionDeeplinkHandler extends DeeplinkHandler {

    static final String PATH_BASIC = "basic";
    static final String PATH_PREMIUM = "premium";
    static final String PATH_PREMIUM_PLUS = "premiumPlus";

    private static final String PATH_SUBSCRIPTION = "subscription";

    String subscriptionType;
    List<String> pathSegments;

    private final SessionManager sessionManager;

    SubscriptionDeeplinkHandler(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public boolean predicate(@NonNull Uri data) {
        pathSegments = data.getPathSegments();
        return pathSegments.contains(PATH_SUBSCRIPTION)
                || TenantManager.getActiveTenant().isItaly();
    }

    @Override
    public void handle(Activity activity, @NonNull Uri data) {
        TravipayProfile profile = sessionManager.getProfile();
        // Without a session profile the user goes to the profile screen instead; otherwise the
        // subscription screen opens with the chosen type and the "deep_link" source.
        Intent intent = profile == null
                ? Actions.profile()
                : Actions.subscriptions(profile, subscriptionType, "deep_link");
        activity.startActivity(intent);
    }
}
