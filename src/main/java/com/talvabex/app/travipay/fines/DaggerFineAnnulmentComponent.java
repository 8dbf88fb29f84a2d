/*
 * Implements FineAnnulmentComponent on top of an AppCoreComponent supplied through its Builder.
 * Only the SCA fragment receives a dependency, its profile provider, taken from the core
 * component; the other two inject methods do nothing.
 */
package com.talvabex.app.travipay.fines;

import com.talvabex.appcore.di.AppCoreComponent;

import dagger.internal.Preconditions;

public final class DaggerFineAnnulmentComponent implements FineAnnulmentComponent {
  private final AppCoreComponent appCoreComponent;

  private DaggerFineAnnulmentComponent(AppCoreComponent appCoreComponent) {
    this.appCoreComponent = appCoreComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FineAnnulmentActivity activity) {

  }

  @Override
  public void inject(FineCheckFragment fineCheckFragment) {

  }

  private FineSCAFragment injectFineSCAFragment(FineSCAFragment instance) {
    // checkNotNullFromComponent throws if the core component returns null for profileProvider
    // rather than injecting a null.
    FineSCAFragment_MembersInjector.injectProfileProvider(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider()));
    return instance;
  }

  @Override
  public void inject(FineSCAFragment fineSCAFragment) {
    injectFineSCAFragment(fineSCAFragment);
  }

  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    public FineAnnulmentComponent build() {
      // build throws if appCoreComponent was never set, since every dependency here comes from it.
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerFineAnnulmentComponent(appCoreComponent);
    }
  }
}
