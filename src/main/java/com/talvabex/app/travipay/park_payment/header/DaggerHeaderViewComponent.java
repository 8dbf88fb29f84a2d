/*
 * Builds the object graph that fills a HeaderView. A Builder takes a BaseActivityModule and an
 * AppCoreComponent, both required, and the constructor wires providers from them. The session
 * manager, analytics and token manager come from the AppCoreComponent through small adapter
 * providers. The activity and the HeaderPresenter are wrapped in DoubleCheck, so each is created
 * once per component instance. inject hands that single presenter to the view through
 * HeaderView_MembersInjector, so every view injected by the same component shares one presenter.
 */
package com.talvabex.app.travipay.park_payment.header;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;
import com.talvabex.appcore.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHeaderViewComponent implements HeaderViewComponent {
  private Provider<BaseActivity> providesBaseActivityProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<TokenManager> tokenManagerProvider;

  private Provider<HeaderPresenter> headerPresenterProvider;

  private DaggerHeaderViewComponent(BaseActivityModule baseActivityModuleParam, AppCoreComponent appCoreComponentParam) {
    initialize(baseActivityModuleParam, appCoreComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the presenter factory receives the four providers as built objects, so they
   * must be assigned before it is created. Only the activity and the presenter are cached; the
   * AppCoreComponent adapters call through to the component on every get.
   */
  private void initialize(final BaseActivityModule baseActivityModuleParam, final AppCoreComponent appCoreComponentParam) {
    this.providesBaseActivityProvider = DoubleCheck.provider(BaseActivityModule_ProvidesBaseActivityFactory.create(baseActivityModuleParam));
    this.provideSessionManagerProvider = new AppCoreComponentProvideSessionManager(appCoreComponentParam);
    this.analyticsProvider = new AppCoreComponentAnalytics(appCoreComponentParam);
    this.tokenManagerProvider = new AppCoreComponentTokenManager(appCoreComponentParam);
    this.headerPresenterProvider =
        DoubleCheck.provider(HeaderPresenter_Factory.create(providesBaseActivityProvider, provideSessionManagerProvider, analyticsProvider, tokenManagerProvider));
  }

  @Override
  public void inject(HeaderView headerView) {
    injectHeaderView(headerView);
  }

  private HeaderView injectHeaderView(HeaderView instance) {
    // headerPresenterProvider is DoubleCheck-wrapped, so the first call builds the presenter.
    // Later calls, even for other HeaderView instances, return that same object.
    HeaderView_MembersInjector.injectHeaderPresenter(instance, headerPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // A null argument fails here, at once, rather than later at build time.
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public HeaderViewComponent build() {
      // build throws if either setter was never called, and the exception names the missing type.
      Preconditions.checkBuilderRequirement(baseActivityModule, BaseActivityModule.class);
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerHeaderViewComponent(baseActivityModule, appCoreComponent);
    }
  }

  private static class AppCoreComponentProvideSessionManager implements Provider<SessionManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreComponentProvideSessionManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SessionManager get() {
      // A null from AppCoreComponent raises a NullPointerException here instead of being injected
      // as a null session manager.
      return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
    }
  }

  private static class AppCoreComponentAnalytics implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    AppCoreComponentAnalytics(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  private static class AppCoreComponentTokenManager implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreComponentTokenManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }
}
