/*
 * Builds SurveyViewModel instances for Dagger. Each get call pulls an Analytics from the provider
 * and returns a new view model. The static newInstance method builds one directly from a given
 * Analytics.
 */
package com.talvabex.app.travipay.survey;

import com.talvabex.appcore.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public SurveyViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SurveyViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static SurveyViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new SurveyViewModel_Factory(analyticsProvider);
  }

  public static SurveyViewModel newInstance(Analytics analytics) {
    return new SurveyViewModel(analytics);
  }
}
