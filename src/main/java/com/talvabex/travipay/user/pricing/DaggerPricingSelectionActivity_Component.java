package com.talvabex.travipay.user.pricing;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Per-activity graph whose only job is filling the two injected fields of
 * PricingSaveProgressDialog.
 */
public final class DaggerPricingSelectionActivity_Component implements PricingSelectionActivity.Component {
  private Provider<BaseActivity> providesBaseActivityProvider;
  private Provider<ProfileProvider> profileProvider;
  private MembersInjector<PricingSaveProgressDialog> pricingSaveProgressDialogMembersInjector;
  private DaggerPricingSelectionActivity_Component(Builder builder) {  assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    
    // DoubleCheck caches the first result, so every injection from this component gets the same
    // BaseActivity.
    this.providesBaseActivityProvider =
        DoubleCheck.provider(BaseActivityModule_ProvidesBaseActivityFactory.create(builder.baseActivityModule));
    // Not cached: each get() asks the AppComponent again.
    this.profileProvider =
        new AppProfileProvider(builder.appComponent);
    // The injector holds providers, not values, so nothing is resolved until inject() runs.
    this.pricingSaveProgressDialogMembersInjector =
        PricingSaveProgressDialog_MembersInjector.create(providesBaseActivityProvider, profileProvider);
  }

  @Override
  public void inject(PricingSaveProgressDialog dialog) {
    pricingSaveProgressDialogMembersInjector.injectMembers(dialog);
  }
  
  public static final class Builder {
    private BaseActivityModule baseActivityModule;
    private AppComponent appComponent;
    private Builder() {
      
    }
    
    /**
     * Both dependencies are mandatory; a missing one fails here with the type's name rather than
     * later during injection.
     */
    public PricingSelectionActivity.Component build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPricingSelectionActivity_Component(this);
    }
    
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  private static class AppProfileProvider implements Provider<ProfileProvider> {
    private final AppComponent appComponent;
  
    AppProfileProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public ProfileProvider get() {
      // A null from the app component fails here with a NullPointerException, so injected fields
      // are never null.
      return Preconditions.checkNotNull(
          appComponent.profileProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
