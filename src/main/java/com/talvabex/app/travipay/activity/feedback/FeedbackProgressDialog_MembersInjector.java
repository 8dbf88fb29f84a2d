/*
 * Sets FeedbackProgressDialog's package-private supportFeedbackProvider field. injectMembers calls
 * get on the stored Provider each time it runs. The static injectSupportFeedbackProvider takes an
 * instance directly and is the path DaggerFeedbackProgressDialog_Component uses.
 */
package com.talvabex.app.travipay.activity.feedback;

import com.talvabex.app.travipay.providers.SupportFeedbackProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackProgressDialog_MembersInjector implements MembersInjector<FeedbackProgressDialog> {
  private final Provider<SupportFeedbackProvider> supportFeedbackProvider;

  public FeedbackProgressDialog_MembersInjector(
      Provider<SupportFeedbackProvider> supportFeedbackProvider) {
    this.supportFeedbackProvider = supportFeedbackProvider;
  }

  public static MembersInjector<FeedbackProgressDialog> create(
      Provider<SupportFeedbackProvider> supportFeedbackProvider) {
    return new FeedbackProgressDialog_MembersInjector(supportFeedbackProvider);
  }

  @Override
  public void injectMembers(FeedbackProgressDialog instance) {
    injectSupportFeedbackProvider(instance, supportFeedbackProvider.get());
  }

  public static void injectSupportFeedbackProvider(FeedbackProgressDialog instance,
      SupportFeedbackProvider supportFeedbackProvider) {
    instance.supportFeedbackProvider = supportFeedbackProvider;
  }
}
