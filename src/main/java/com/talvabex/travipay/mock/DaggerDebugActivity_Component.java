/*
 * Assembles what DebugActivity needs from an AppComponent. The Builder takes that component, and
 * initialize wraps two of its accessors in Provider adapters. Those adapters feed a
 * DebugActivity_MembersInjector, which inject uses to fill the activity's fields. appComponent
 * must be set before build, and the adapters call back into AppComponent on every get instead of
 * holding a value.
 */
package com.talvabex.travipay.mock;

import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.managers.ParkNotificationManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDebugActivity_Component implements DebugActivity.Component {
  private Provider<ActivationProvider> provideActivationProvider;

  private Provider<ParkNotificationManager> parkNotificationManagerProvider;

  private MembersInjector<DebugActivity> debugActivityMembersInjector;

  private DaggerDebugActivity_Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideActivationProvider =
        new AppComponentActivationProvider(builder.appComponent);

    this.parkNotificationManagerProvider =
        new AppComponentParkNotificationManager(builder.appComponent);

    // Both providers must be assigned before this line, because the injector's constructor asserts
    // that they are non-null.
    this.debugActivityMembersInjector =
        DebugActivity_MembersInjector.create(provideActivationProvider, parkNotificationManagerProvider);
  }

  @Override
  public void inject(DebugActivity target) {
    debugActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public DebugActivity.Component build() {
      // A missing appComponent call fails here with an IllegalStateException that names
      // AppComponent. Otherwise a null component would reach the adapters and fail only at inject
      // time.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDebugActivity_Component(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.provideActivationProvider to Provider so the injector can pull the value
   * when it injects. The class below does the same for parkNotificationManager.
   */
  private static class AppComponentActivationProvider implements Provider<ActivationProvider> {
    private final AppComponent appComponent;

    AppComponentActivationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivationProvider get() {
      // If AppComponent returns null, this throws a NullPointerException with the message below,
      // so the activity field never receives null.
      return Preconditions.checkNotNull(
          appComponent.provideActivationProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentParkNotificationManager implements Provider<ParkNotificationManager> {
    private final AppComponent appComponent;

    AppComponentParkNotificationManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ParkNotificationManager get() {
      return Preconditions.checkNotNull(
          appComponent.parkNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
