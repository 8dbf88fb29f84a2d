/*
 * Builds the privacy settings screen's object graph from an AppCoreComponent passed in through the
 * Builder and injects it into PrivacySettingsActivity. The call order is builder(), then
 * appCoreComponent(...), then build(), then inject(activity). inject hands off to
 * injectPrivacySettingsActivity. That method makes a presenter from four managers taken from the
 * core component and sets it on the activity, together with the core component's analytics. The
 * component stores nothing except the core component, so every inject call builds a new presenter.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;

import dagger.internal.Preconditions;

public final class DaggerPrivacySettingsComponent implements PrivacySettingsComponent {
  private final AppCoreComponent appCoreComponent;

  private DaggerPrivacySettingsComponent(AppCoreComponent appCoreComponentParam) {
    this.appCoreComponent = appCoreComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on every call, with no caching. Each manager is null-checked first,
   * so a core component that returns null fails here before the presenter is constructed.
   */
  private PrivacySettingsPresenter privacySettingsPresenter() {
    return PrivacySettingsModule_ConsentOptionsPresenterFactory.consentOptionsPresenter(
        Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager()),
        Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager()),
        Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager()),
        Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager()));
  }

  @Override
  public void inject(PrivacySettingsActivity privacySettingsActivity) {
    injectPrivacySettingsActivity(privacySettingsActivity);
  }

  private PrivacySettingsActivity injectPrivacySettingsActivity(PrivacySettingsActivity instance) {
    // The presenter is assigned before analytics. Each value comes straight from the core
    // component, with no scoped copy held here.
    PrivacySettingsActivity_MembersInjector.injectPresenter(instance, privacySettingsPresenter());
    PrivacySettingsActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    return instance;
  }

  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    @Deprecated
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // The module argument is only null-checked and then discarded. Nothing is stored, so passing
      // a module has no effect on the graph.
      Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    @Deprecated
    public Builder privacySettingsModule(PrivacySettingsModule privacySettingsModule) {
      Preconditions.checkNotNull(privacySettingsModule);
      return this;
    }

    /**
     * Rejects null at once, so a missing core component surfaces here rather than during
     * injection.
     */
    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public PrivacySettingsComponent build() {
      // Throws if appCoreComponent(...) was never called. This is the only required builder input.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerPrivacySettingsComponent(appCoreComponent);
    }
  }
}
