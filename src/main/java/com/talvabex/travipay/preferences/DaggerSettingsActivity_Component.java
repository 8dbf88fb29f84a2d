/*
 * Builds the injector for the settings screen from an AppComponent. The Builder must be given that
 * component before build() is called. build() then creates one provider per manager, each
 * deferring to the matching AppComponent accessor, and passes both providers to
 * SettingsActivity_MembersInjector. inject() fills the activity's fields through that injector, so
 * what each field receives depends on what the AppComponent accessor returns at that moment.
 */
package com.talvabex.travipay.preferences;

import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.managers.ParkNotificationManager;
import com.talvabex.travipay.managers.ReminderManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsActivity_Component implements SettingsActivity.Component {
  private Provider<ParkNotificationManager> parkNotificationManagerProvider;

  private Provider<ReminderManager> reminderManagerProvider;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which has already rejected a missing appComponent. The
   * assert is checked only when JVM assertions are enabled.
   */
  private DaggerSettingsActivity_Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers must exist before the injector is created, because create() captures both of
   * them.
   */
  private void initialize(final Builder builder) {

    this.parkNotificationManagerProvider =
        new ParkNotificationManagerProvider(builder.appComponent);

    this.reminderManagerProvider = new ReminderManagerProvider(builder.appComponent);

    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(
            parkNotificationManagerProvider, reminderManagerProvider);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    // Each call pulls both managers from the providers again, so injecting the same activity twice
    // overwrites its fields.
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if appComponent() was never called. A null argument is already
     * refused by appComponent(), so a component never holds a null dependency.
     */
    public SettingsActivity.Component build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsActivity_Component(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.parkNotificationManager() to Provider. get() throws NullPointerException
   * with the given message if the accessor returns null.
   */
  private static class ParkNotificationManagerProvider
      implements Provider<ParkNotificationManager> {
    private final AppComponent appComponent;

    ParkNotificationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ParkNotificationManager get() {
      return Preconditions.checkNotNull(
          appComponent.parkNotificationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter as above for AppComponent.reminderManager(), with the same null rejection in
   * get().
   */
  private static class ReminderManagerProvider implements Provider<ReminderManager> {
    private final AppComponent appComponent;

    ReminderManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReminderManager get() {
      return Preconditions.checkNotNull(
          appComponent.reminderManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
