/*
 * Sends app events, revenue and profile-driven parameters to Adjust, and reads campaign ids from
 * Adjust deep links and incoming intents. initialize must run first: it configures the SDK,
 * attaches the Braze device id, forwards activity resume/pause for session tracking and keeps the
 * application context that the deep-link callback needs later. profile fills adjustParamsCache,
 * which anonymousEvent reads when an event name has a parameter mapping in AdjustParams4Events. A
 * deferred deep link stores its campaign id in AnalyticsStore and on the Braze user, while
 * linkEvent turns a campaign id from an intent into an ADJUST_LINK event sent back through
 * Analytics.
 */
package com.talvabex.appcore.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.talvabex.appcore.analytics.adjust.AdjustParams4Events;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.analytics.adjust.IEventParams;
import com.talvabex.appcore.storage.AnalyticsStore;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.AppConfig;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import timber.log.Timber;

public class ToolAdjust implements AnalyticsTool {

  /**
   * Query parameter read from link URIs; the same text is the Braze custom attribute array name
   * and the ADJUST_LINK param key.
   */
  private static final String KEY_CAMPAIGN_ID = "campaign_id";

  private final Analytics analytics;
  private final AdjustParamsCache adjustParamsCache;
  private final AnalyticsStore analyticsStore;
  private final OnAttributionChangedListener onAttributionChangedListener;

  /**
   * Application context, set at the end of initialize and null before that; handleDeepLink passes
   * it on to reach Braze.
   */
  private Context context;

  ToolAdjust(Analytics analytics, AdjustParamsCache adjustParamsCache, OnAttributionChangedListener onAttributionChangedListener) {
    this.analytics = analytics;
    this.adjustParamsCache = adjustParamsCache;
    this.onAttributionChangedListener = onAttributionChangedListener;
    analyticsStore = PreferenceProvider.getAnalyticsStore();
  }

  @Override
  public void initialize(Application context) {
    final String appToken = AppConfig.adjustToken();
    // Debuggable builds report to the Adjust sandbox so test traffic stays apart from production
    // data.
    final String environment = AppConfig.debuggable() ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
    AdjustConfig config = new AdjustConfig(context, appToken, environment);
    config.setOnAttributionChangedListener(onAttributionChangedListener);
    config.setOnDeeplinkResponseListener(deeplink -> handleDeepLink(deeplink));
    // Added before Adjust.onCreate so the Braze device id is attached as a partner parameter from
    // the first session on.
    Adjust.addSessionPartnerParameter("braze_device_id", Appboy.getInstance(context.getApplicationContext()).getDeviceId());
    Adjust.onCreate(config);

    Adjust.setEnabled(true);
    // Adjust tracks sessions through onResume/onPause calls; the callbacks below forward them for
    // every activity.
    context.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    this.context = context.getApplicationContext();
  }

  @Override public void enableMarketing(boolean isMarketingEnabled) {
    // nothing
  }

  @Override
  public void enableAnonymousReporting(boolean isSdkEnabled) {
    Adjust.setEnabled(isSdkEnabled);
  }

  @Override
  public void anonymousEvent(Event event, @Nullable Bundle params) {
    // Events without an Adjust token are only logged, since an AdjustEvent is built from that
    // token.
    final String adjustToken = event.adjustToken();
    if (adjustToken == null) {
      Timber.v("AdjustToken not provided for event -> '%s'", event.name());
      return;
    }

    // The params Bundle is not used here; parameters come from the mapping for this event name,
    // which reads adjustParamsCache as filled by profile.
    IEventParams adjustEvent = AdjustParams4Events.map.get(event.name());
    if (adjustEvent == null) {
      Timber.d("Adjust %s event without params", event.name());
      Adjust.trackEvent(new AdjustEvent(adjustToken));
    } else {
      Adjust.trackEvent(adjustEvent.getEvent(adjustToken, adjustParamsCache));
      Timber.d("Adjust %s event %s", event.name(), adjustEvent.toString());
    }
  }

  @Override
  public void revenueEvent(@Nonnull RevenueEvent event) {
    if (event.getAdjustToken() == null) {
      Timber.v("AdjustToken not provided for RevenueEvent");
      return;
    }

    AdjustEvent adjustEvent = new AdjustEvent(event.getAdjustToken());
    adjustEvent.setRevenue(event.getAmount(), event.getCurrency());
    Adjust.trackEvent(adjustEvent);
  }

  @Override
  public void profile(@Nonnull ProfileMetaInfo metaInfo) {
    String userId = metaInfo.userId;
    // A null or empty user id leaves the cache unchanged, so later events keep the earlier profile
    // params.
    if (TextUtils.isNotEmpty(userId)) {
      adjustParamsCache.setProfileParams(userId, metaInfo.profile);
    }
  }

  @Override
  public void linkEvent(@Nullable Intent intent) {
    if (intent != null) {
      sendAdjustLinkEvent(analytics, intent.getData());
    }
  }

  private boolean handleDeepLink(Uri deepLink) {
    Timber.d("AdjustSDK deep_link = %s", deepLink);
    saveCampaignId(deepLink, analyticsStore, context);
    // Returning true lets the Adjust SDK go on to open the deferred deep link once the campaign id
    // is saved.
    return true;
  }

  /**
   * Does nothing when the link has no campaign_id; otherwise the id is stored and appended to the
   * Braze user's campaign_id array, the same store value ToolBraze.profile reads.
   */
  @VisibleForTesting
  public static void saveCampaignId(Uri deepLink, AnalyticsStore analyticsStore, Context context) {
    final String campaignId = getCampaignId(deepLink);
    if (campaignId == null) {
      return;
    }
    analyticsStore.setAdjustCampaignId(campaignId);
    AppboyUser appboyUser = Appboy.getInstance(context).getCurrentUser();
    if (appboyUser != null) {
      appboyUser.addToCustomAttributeArray(KEY_CAMPAIGN_ID, campaignId);
    }
  }

  @VisibleForTesting
  private static void sendAdjustLinkEvent(Analytics analytics, Uri uri) {
    if (uri == null) {
      return;
    }

    final String campaignId = getCampaignId(uri);
    if (campaignId == null) {
      return;
    }

    Bundle params = new Bundle();
    params.putString(KEY_CAMPAIGN_ID, campaignId);
    analytics.anonymousEvent(Event.ADJUST_LINK, params);
  }

  /**
   * Returns the campaign_id query value or null when absent; e.g. a query of campaign_id=spring
   * gives "spring". getQueryParameter throws for opaque URIs and a null uri throws as well, so
   * errors are logged and also give null.
   */
  private static String getCampaignId(Uri uri) {
    String campaignId = null;

    try {
      campaignId = uri.getQueryParameter(KEY_CAMPAIGN_ID);
    } catch (Exception e) {
      Timber.i(e);
    }

    Timber.d("getCampaignId = %s", campaignId);
    return campaignId;
  }

  private static final class AdjustLifecycleCallbacks extends ActivityLifecycleCallbacksAdapter {
    @Override public void onActivityResumed(Activity activity) {
      Adjust.onResume();
    }

    @Override public void onActivityPaused(Activity activity) {
      Adjust.onPause();
    }
  }
}
