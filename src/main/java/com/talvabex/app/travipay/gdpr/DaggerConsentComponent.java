/*
 * Dagger component for the consent screens. It injects ConsentActivity with a view model and
 * session cache manager, and it gives each of the four fragments a presenter and analytics. Every
 * dependency comes from one AppCoreComponent, and each provision method builds a new object on
 * every call, so no two injections share a presenter, provider or view model. The Builder must
 * receive appCoreComponent before build; the BaseActivityModule it accepts is only null-checked
 * and then dropped.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.app.travipay.gdpr.growth.GrowthMarketingFragment;
import com.talvabex.app.travipay.gdpr.growth.GrowthMarketingFragment_MembersInjector;
import com.talvabex.app.travipay.gdpr.growth.GrowthMarketingPresenter;
import com.talvabex.app.travipay.gdpr.growth.GrowthMarketingPresenter_Factory;
import com.talvabex.app.travipay.gdpr.growth.GrowthTocFragment;
import com.talvabex.app.travipay.gdpr.growth.GrowthTocFragment_MembersInjector;
import com.talvabex.app.travipay.gdpr.growth.GrowthTocPresenter;
import com.talvabex.app.travipay.gdpr.growth.GrowthTocPresenter_Factory;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;
import com.talvabex.appcore.providers.ConsentProvider;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerConsentComponent implements ConsentComponent {
  // Set only through Builder.build, which rejects a missing value, so every provision method can
  // use it.
  private final AppCoreComponent appCoreComponent;

  private DaggerConsentComponent(Builder builder) {
    this.appCoreComponent = builder.appCoreComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new ConsentProvider on each call, and consentViewModel calls it every time.
  private ConsentProvider consentProvider() {
    // checkNotNullFromComponent throws a NullPointerException when AppCoreComponent returns null,
    // so injection stops before a half-built object is used.
    return new ConsentProvider(Preconditions.checkNotNullFromComponent(appCoreComponent.publicService()), Preconditions.checkNotNullFromComponent(appCoreComponent.userService()));
  }

  private ConsentViewModel consentViewModel() {
    return new ConsentViewModel(consentProvider(), Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager()));
  }

  private ConsentTocPresenter consentTocPresenter() {
    return new ConsentTocPresenter(Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager()));
  }

  private ConsentMarketingPresenter consentMarketingPresenter() {
    return new ConsentMarketingPresenter(Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
  }

  private GrowthTocPresenter growthTocPresenter() {
    // The growth presenters are built through their factories' newInstance and the consent
    // presenters through their constructors. Both ways yield a new presenter on each call.
    return GrowthTocPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager()));
  }

  private GrowthMarketingPresenter growthMarketingPresenter() {
    return GrowthMarketingPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
  }

  @Override
  public void inject(ConsentActivity activity) {
    injectConsentActivity(activity);
  }

  @Override
  public void inject(ConsentTocFragment fragment) {
    injectConsentTocFragment(fragment);
  }

  @Override
  public void inject(ConsentMarketingFragment fragment) {
    injectConsentMarketingFragment(fragment);
  }

  @Override
  public void inject(GrowthTocFragment fragment) {
    injectGrowthTocFragment(fragment);
  }

  @Override
  public void inject(GrowthMarketingFragment fragment) {
    injectGrowthMarketingFragment(fragment);
  }

  private ConsentActivity injectConsentActivity(ConsentActivity instance) {
    // Each injection of the activity builds its own ConsentViewModel here.
    ConsentActivity_MembersInjector.injectConsentViewModel(instance, consentViewModel());
    ConsentActivity_MembersInjector.injectSessionCacheManager(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager()));
    return instance;
  }

  private ConsentTocFragment injectConsentTocFragment(ConsentTocFragment instance) {
    // Each fragment injection gets a new presenter, plus analytics from AppCoreComponent.
    ConsentTocFragment_MembersInjector.injectPresenter(instance, consentTocPresenter());
    ConsentTocFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    return instance;
  }

  private ConsentMarketingFragment injectConsentMarketingFragment(ConsentMarketingFragment instance) {
    ConsentMarketingFragment_MembersInjector.injectPresenter(instance, consentMarketingPresenter());
    ConsentMarketingFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    return instance;
  }

  private GrowthTocFragment injectGrowthTocFragment(GrowthTocFragment instance) {
    GrowthTocFragment_MembersInjector.injectPresenter(instance, growthTocPresenter());
    GrowthTocFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    return instance;
  }

  private GrowthMarketingFragment injectGrowthMarketingFragment(GrowthMarketingFragment instance) {
    GrowthMarketingFragment_MembersInjector.injectPresenter(instance, growthMarketingPresenter());
    GrowthMarketingFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    return instance;
  }

  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    @Deprecated
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public ConsentComponent build() {
      // Throws IllegalStateException when appCoreComponent was never set.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerConsentComponent(this);
    }
  }
}
