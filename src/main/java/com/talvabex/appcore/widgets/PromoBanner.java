/*
 * Decides once, when inflation finishes, whether to show a premium promotion banner, and hides
 * itself otherwise. It is shown only when the session profile is not premium or business, no
 * profile banner status is active, the remote config switch is on, the display counter is within
 * the remote limit, at least two transactions are recorded, and more than 14 days have passed
 * since the last display. Each display raises the counter and stores the time, and a new remote
 * banner version resets the counter. Tapping the badge, text or button opens subscriptions and
 * closes the banner.
 */
package com.talvabex.appcore.widgets;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.talvabex.appcore.Actions;
import com.talvabex.appcore.R;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.session.BannerManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.storage.UserPreferences;
import com.talvabex.appcore.utils.ActivityUtils;
import com.talvabex.core.model.TravipayProfile;

import java.util.concurrent.TimeUnit;

public class PromoBanner extends LinearLayout implements LifecycleObserver {
    private ImageView badge;
    private TextView message;
    private ImageButton btnAction;

    private boolean isPremiumOrBusiness = false;

    private final SessionManager sessionManager;
    private final RemoteConfigManager remoteConfig;
    private final BannerManager bannerManager;

    public PromoBanner(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_promo_banner, this);
        // The empty listener makes the whole banner consume taps on its background.
        setOnClickListener(v -> {});

        final AppCoreComponent component = CoreInjectHelper.provideCoreComponent(getContext());
        sessionManager = component.provideSessionManager();
        // A BannerManager is built here from the token and session managers rather than taken from
        // the component.
        bannerManager = new BannerManager(component.tokenManager(), sessionManager);
        remoteConfig = component.remoteConfigManager();
    }

    @Override
    public void setOrientation(final int orientation) {
        // The argument is ignored; the banner is always laid out horizontally.
        super.setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setOrientation(HORIZONTAL);
        setLayoutTransition(new LayoutTransition());
        setBackgroundResource(R.drawable.bg_promo_banner);

        badge = findViewById(R.id.badge);
        message = findViewById(R.id.message);
        btnAction = findViewById(R.id.btnAction);
        findViewById(R.id.btnClose).setOnClickListener(v -> close());

        final TravipayProfile travipayProfile = sessionManager.getProfile();
        // A missing profile counts as neither premium nor business.
        isPremiumOrBusiness = travipayProfile != null && travipayProfile.isPremiumOrBusiness();

        if (!bannerManager.getStatus().equals("no_status") || !isBannerEnabled()) {
            close();
        } else {
            final UserPreferences userPreferences = PreferenceProvider.getUserPrefs();

            // Runs before the checks so that a new remote version resets the counter before
            // isCounter reads it.
            checkBannerVersion(userPreferences);

            if (!isCounter(userPreferences)
                    || !isTransactions(userPreferences)
                    || !isLastTime(userPreferences)
                    || !isPremiumBanner()) {
                // banner disabled or counter, transactions or frequency invalid
                close();
            } else {
                // increase promo banner counter
                userPreferences.incrementPromoBannerCounter();
                // Recorded only when the banner is shown, so the 14-day gap is measured between
                // displays.
                userPreferences.setPromoBannerLastTime(System.currentTimeMillis());

                // show premium promo banner
                setVisibility(VISIBLE);
                badge.setImageResource(R.drawable.ic_star_filled);
                this.message.setText(R.string.promo_banner_premium_text);

                final OnClickListener listener = v -> openPremium();

                badge.setOnClickListener(listener);
                message.setOnClickListener(listener);
                btnAction.setOnClickListener(listener);
            }
        }
    }

    private void openPremium() {
        final TravipayProfile profile = sessionManager.getProfile();

        if (profile != null) {
            final Intent intent = Actions.subscriptions(profile, "PREMIUM", "map_promo_banner");

            ActivityUtils.startActivityWithAction(getContext(), intent);
        }

        // Closes even without a profile, when no subscription screen opens.
        close();
    }

    private void checkBannerVersion(final UserPreferences userPreferences) {
        final long previousVersion = userPreferences.getPromoBannerVersion();
        final long remoteVersion = remoteConfig.getLong("promo_banner_version");

        // Any change, up or down, resets the counter so the new version gets the full display
        // allowance.
        if (remoteVersion != previousVersion) {
            userPreferences.setPromoBannerVersion(remoteVersion);
            userPreferences.resetPromoBannerCounter();
        }
    }

    private boolean isBannerEnabled() {
        return isPremiumBanner() && !isPremiumOrBusiness;
    }

    private boolean isPremiumBanner() {
        return remoteConfig.getBoolean("promo_banner_premium");
    }

    private boolean isCounter(final UserPreferences userPreferences) {
        final long counter = userPreferences.getPromoBannerCounter();
        final long counterMax = remoteConfig.getLong("promo_banner_display_count");

        // Inclusive: with a limit of 3, a counter of 3 still shows the banner and is raised to 4,
        // after which this check fails.
        return counter <= counterMax;
    }

    private boolean isTransactions(final UserPreferences userPreferences) {
        // At least two recorded transactions are needed; one is not enough.
        return userPreferences.getTransactionCounter() >= 2;
    }

    private boolean isLastTime(final UserPreferences userPreferences) {
        final Long currentTime = System.currentTimeMillis();
        final Long lastTime = userPreferences.getPromoBannerLastTime();

        // abs makes the test symmetric; e.g. a last display 15 days ago passes and one 10 days ago
        // fails.
        return Math.abs(currentTime - lastTime) > TimeUnit.DAYS.toMillis(14);
    }

    private void close() {
        setVisibility(GONE);
    }
}
