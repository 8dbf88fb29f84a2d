/*
 * Dagger component that injects DeleteAccountActivity with a DeleteAccountPresenter built from
 * AppCoreComponent's logout provider and analytics. Each inject call creates a new presenter. The
 * builder requires appCoreComponent before build, and it accepts a BaseActivityModule but only
 * null-checks it.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDeleteAccountComponent implements DeleteAccountComponent {
  private final AppCoreComponent appCoreComponent;

  private DaggerDeleteAccountComponent(Builder builder) {
    this.appCoreComponent = builder.appCoreComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private DeleteAccountPresenter deleteAccountPresenter() {
    // Both dependencies are null-checked, so a null from AppCoreComponent stops the injection with
    // a NullPointerException.
    return new DeleteAccountPresenter(Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider()), Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
  }

  @Override
  public void inject(DeleteAccountActivity activity) {
    injectDeleteAccountActivity(activity);
  }

  private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
    DeleteAccountActivity_MembersInjector.injectPresenter(instance, deleteAccountPresenter());
    return instance;
  }

  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    @Deprecated
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // The module is not stored; this call only rejects null.
      Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public DeleteAccountComponent build() {
      // Throws IllegalStateException when appCoreComponent was never set.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerDeleteAccountComponent(this);
    }
  }
}
