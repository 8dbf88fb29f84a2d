/*
 * Creates the injector for TenantSwitchActivity from an AppCoreComponent. The Builder must receive
 * that parent component before build(). The built component copies three dependencies from the
 * parent's accessors into the activity's fields, using the static setters of
 * TenantSwitchActivity_MembersInjector.
 */
package com.talvabex.app.travipay.tenant;

import com.talvabex.appcore.di.AppCoreComponent;

import dagger.internal.Preconditions;

public final class DaggerTenantSwitchComponent implements TenantSwitchComponent {
  private final AppCoreComponent appCoreComponent;

  private DaggerTenantSwitchComponent(AppCoreComponent appCoreComponentParam) {
    this.appCoreComponent = appCoreComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TenantSwitchActivity tenantSwitchActivity) {
    injectTenantSwitchActivity(tenantSwitchActivity);
  }

  private TenantSwitchActivity injectTenantSwitchActivity(
      TenantSwitchActivity instance) {
    // Each accessor result is null-checked as it is fetched, so a parent that returns null fails
    // here with an exception instead of leaving the field null.
    TenantSwitchActivity_MembersInjector.injectConsentCacheManager(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager()));
    TenantSwitchActivity_MembersInjector.injectAdjustParamsCache(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache()));
    TenantSwitchActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    return instance;
  }

  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public TenantSwitchComponent build() {
      // Throws if appCoreComponent(...) was never called; passing null to that setter fails even
      // earlier.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerTenantSwitchComponent(appCoreComponent);
    }
  }
}
