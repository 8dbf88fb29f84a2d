/*
 * Dagger factory for GrowthTocPresenter: get() requests a TokenManager from the provider and hands
 * it to newInstance, producing a new presenter on every call.
 */
package com.talvabex.app.travipay.gdpr.growth;

import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava"
})
public final class GrowthTocPresenter_Factory implements Factory<GrowthTocPresenter> {
  private final Provider<TokenManager> tokenManagerProvider;

  public GrowthTocPresenter_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public GrowthTocPresenter get() {
    // The provider decides whether the same TokenManager comes back each time; this factory keeps
    // no copy.
    return newInstance(tokenManagerProvider.get());
  }

  public static GrowthTocPresenter_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new GrowthTocPresenter_Factory(tokenManagerProvider);
  }

  public static GrowthTocPresenter newInstance(TokenManager tokenManager) {
    return new GrowthTocPresenter(tokenManager);
  }
}
