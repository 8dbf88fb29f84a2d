/*
 * Writes SessionManager and Analytics into FeedbackActivity's package-private fields.
 * injectMembers calls get on each stored Provider at injection time and sets sessionManager before
 * analytics. The static inject methods accept ready instances and are what
 * DaggerFeedbackActivity_Component calls. The fields must stay non-private for these direct
 * assignments to compile.
 */
package com.talvabex.app.travipay.activity.feedback;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.session.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public FeedbackActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<SessionManager> sessionManagerProvider, Provider<Analytics> analyticsProvider) {
    return new FeedbackActivity_MembersInjector(sessionManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectSessionManager(FeedbackActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectAnalytics(FeedbackActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
