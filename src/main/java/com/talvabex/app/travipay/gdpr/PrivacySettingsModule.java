/*
 * Supplies PrivacySettingsPresenter to Dagger from four managers that come from the core
 * component.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.Module;
import dagger.Provides;

@Module public class PrivacySettingsModule {

  /**
   * Static, so Dagger can call it without a module instance. That is why the generated builder
   * ignores any module passed in.
   */
  @Provides public static PrivacySettingsPresenter consentOptionsPresenter(
      ConsentCacheManager consentCacheManager,
      TokenManager tokenManager,
      SessionManager sessionManager,
      SessionCacheManager sessionCacheManager) {
    // Builds a new presenter on every call, because the method carries no scope annotation.
    return new PrivacySettingsPresenter(consentCacheManager, tokenManager, sessionManager,
        sessionCacheManager);
  }
}
