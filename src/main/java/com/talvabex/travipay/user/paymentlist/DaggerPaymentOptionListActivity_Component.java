/*
 * Builds the dependency graph behind the PaymentOptionListActivity screen. The Builder collects a
 * BaseActivityModule and an AppComponent, and build() refuses to continue unless both are set.
 * initialize() then wires them into two providers that feed the RemovePaymentProgressDialog
 * injector. inject is the only entry point, and it sets the dialog's activity and profileProvider
 * fields.
 */
package com.talvabex.travipay.user.paymentlist;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.providers.ProfileProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPaymentOptionListActivity_Component implements PaymentOptionListActivity.Component {
  private Provider<BaseActivity> providesBaseActivityProvider;
  
  private Provider<ProfileProvider> profileProvider;
  
  private MembersInjector<RemovePaymentProgressDialog> removePaymentProgressDialogMembersInjector;

  private DaggerPaymentOptionListActivity_Component(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first BaseActivity the module returns, so every injection through this
    // component receives that same instance.
    this.providesBaseActivityProvider = DoubleCheck.provider(BaseActivityModule_ProvidesBaseActivityFactory.create(builder.baseActivityModule));
    // This provider is not cached: each get() asks the AppComponent again.
    this.profileProvider = new AppComponentProfileProvider(builder.appComponent);
    // This must come after the two assignments above, because create() captures the provider
    // values the fields hold at this moment.
    this.removePaymentProgressDialogMembersInjector = RemovePaymentProgressDialog_MembersInjector.create(providesBaseActivityProvider, profileProvider);
  }

  @Override
  public void inject(RemovePaymentProgressDialog removePaymentProgressDialog) {
    removePaymentProgressDialogMembersInjector.injectMembers(removePaymentProgressDialog);
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * Both checks run before the constructor, so a missing dependency fails here with the class
     * name in the message, not as a null inside initialize().
     */
    public PaymentOptionListActivity.Component build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentOptionListActivity_Component(this);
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

  private static class AppComponentProfileProvider implements Provider<ProfileProvider> {
    private final AppComponent appComponent;
  
    AppComponentProfileProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public ProfileProvider get() {
      // A null profileProvider() result throws here with this message rather than being injected
      // into the dialog.
      return Preconditions.checkNotNull(
          appComponent.profileProvider(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
