/*
 * Builds the dependency graph for the garage payment screen. The Builder takes the app-wide
 * component. The outer component wraps it in a garage service provider and holds one caching
 * presenter provider. Each inner component from provideGarageComponent wires those two providers
 * into member injectors for the two progress dialogs, the view and the activity. build requires
 * appComponent to be set first. Inner components read the outer fields, so every object they
 * inject gets the same presenter.
 */
package com.talvabex.travipay.garage_payment;

import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.travipay.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGarageMortarComponent implements GarageMortarComponent {
  /**
   * Not wrapped in DoubleCheck, so each get asks the app component for the service again.
   */
  private Provider<GarageService> provideGarageServiceProvider;

  /**
   * Wrapped in DoubleCheck: the first get creates the presenter and every later get returns that
   * same object.
   */
  private Provider<GaragePresenter> garagePresenterProvider;

  private DaggerGarageMortarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideGarageServiceProvider =
        new AppComponentGarageServiceProvider(builder.appComponent);

    // The presenter factory is given a no-op members injector, so nothing is field-injected into
    // the presenter after construction.
    this.garagePresenterProvider =
        DoubleCheck.provider(GaragePresenter_Factory.create(MembersInjectors.<GaragePresenter>noOp()));
  }

  @Override
  public GarageComponent provideGarageComponent() {
    // Each call creates a new inner component, but all of them share this outer component's
    // providers and therefore one presenter.
    return new GarageComponentImpl();
  }

  /**
   * Activity-level component whose four injectors are created once in its constructor and reused
   * on every inject call.
   */
  private final class GarageComponentImpl implements GarageComponent {
    private MembersInjector<GarageInitProgressDialog> garageInitProgressDialogMembersInjector;

    private MembersInjector<GarageStatusProgressDialog> garageStatusProgressDialogMembersInjector;

    private MembersInjector<GaragePayView> garagePayViewMembersInjector;

    private MembersInjector<GaragePayActivity> garagePayActivityMembersInjector;

    private GarageComponentImpl() {

      initialize();
    }

    private void initialize() {
      // Both dialogs receive the service and the presenter; the view and the activity below
      // receive only the presenter.
      this.garageInitProgressDialogMembersInjector =
          GarageInitProgressDialog_MembersInjector.create(
              DaggerGarageMortarComponent.this.provideGarageServiceProvider,
              DaggerGarageMortarComponent.this.garagePresenterProvider);

      this.garageStatusProgressDialogMembersInjector =
          GarageStatusProgressDialog_MembersInjector.create(
              DaggerGarageMortarComponent.this.provideGarageServiceProvider,
              DaggerGarageMortarComponent.this.garagePresenterProvider);

      this.garagePayViewMembersInjector =
          GaragePayView_MembersInjector.create(
              DaggerGarageMortarComponent.this.garagePresenterProvider);

      this.garagePayActivityMembersInjector =
          GaragePayActivity_MembersInjector.create(
              DaggerGarageMortarComponent.this.garagePresenterProvider);
    }

    @Override
    public void inject(GarageInitProgressDialog garageInitProgressDialog) {
      garageInitProgressDialogMembersInjector.injectMembers(garageInitProgressDialog);
    }

    @Override
    public void inject(GarageStatusProgressDialog garageStatusProgressDialog) {
      garageStatusProgressDialogMembersInjector.injectMembers(garageStatusProgressDialog);
    }

    @Override
    public void inject(GaragePayView garagePayView) {
      garagePayViewMembersInjector.injectMembers(garagePayView);
    }

    @Override
    public void inject(GaragePayActivity payGarageActivity) {
      garagePayActivityMembersInjector.injectMembers(payGarageActivity);
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public GarageMortarComponent build() {
      // initialize reads builder.appComponent, so without this check a missing component would
      // only fail on the first service lookup instead of at build time.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGarageMortarComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here at the setter, not deferred to build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's provideGarageService method to the Provider interface that the
   * member injectors take.
   */
  private static class AppComponentGarageServiceProvider implements Provider<GarageService> {
    private final AppComponent appComponent;

    AppComponentGarageServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GarageService get() {
      // A null from the app component throws immediately with this message instead of landing in
      // an injected field.
      return Preconditions.checkNotNull(
          appComponent.provideGarageService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
