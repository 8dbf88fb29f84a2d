/*
 * Builds the injector for GarageStatusInfoProgressDialog from a parent AppComponent. The Builder
 * must receive a non-null AppComponent before build(), or build() throws IllegalStateException.
 * initialize() creates a provider that reads GarageService from the AppComponent on each get(),
 * then a members injector around it. inject() fills the dialog's fields through that injector, so
 * it must run before the dialog uses its GarageService.
 */
package com.talvabex.travipay.garage_payment;

import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.travipay.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGarageStatusInfoProgressDialog_Component implements GarageStatusInfoProgressDialog.Component {
  private Provider<GarageService> provideGarageServiceProvider;

  private MembersInjector<GarageStatusInfoProgressDialog> garageStatusInfoProgressDialogMembersInjector;

  private DaggerGarageStatusInfoProgressDialog_Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters: this provider has to exist before the next statement builds the injector from
    // it.
    this.provideGarageServiceProvider = new ProvideGarageServiceProvider(builder.appComponent);

    this.garageStatusInfoProgressDialogMembersInjector =
        GarageStatusInfoProgressDialog_MembersInjector.create(provideGarageServiceProvider);
  }

  @Override
  public void inject(GarageStatusInfoProgressDialog dialog) {
    // Delegates entirely to the members injector set up in initialize().
    garageStatusInfoProgressDialogMembersInjector.injectMembers(dialog);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public GarageStatusInfoProgressDialog.Component build() {
      // Guards against build() being called without the parent, which the constructor's assertion
      // would only catch with assertions enabled.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGarageStatusInfoProgressDialog_Component(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately, so only a missing call can reach the check in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ProvideGarageServiceProvider implements Provider<GarageService> {
    private final AppComponent appComponent;

    ProvideGarageServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GarageService get() {
      // The GarageService is looked up again on each get(); a null from the parent is reported
      // with this message.
      return Preconditions.checkNotNull(
          appComponent.provideGarageService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
