/*
 * Implements SettingsActivity.Component by taking each dependency from an AppComponent and writing
 * it into the activity or its settings fragment. The builder requires an AppComponent before
 * build. Each inject call goes to a private helper that passes the values to the static setters of
 * the two members-injector classes, checking each value for null first.
 */
package com.talvabex.app.travipay.preferences;

import com.talvabex.app.di.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSettingsActivity_Component implements SettingsActivity.Component {
  // Source of every injected value; nothing is cached here, so each inject call asks appComponent
  // again.
  private final AppComponent appComponent;

  private DaggerSettingsActivity_Component(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void inject(SettingsActivity.MySettingsFragment activity) {
    injectMySettingsFragment(activity);
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    // checkNotNullFromComponent throws when an AppComponent method returns null, so a missing
    // dependency fails at injection rather than at first use.
    SettingsActivity_MembersInjector.injectMyNotificationManager(instance, Preconditions.checkNotNullFromComponent(appComponent.myNotificationManagerProxy()));
    SettingsActivity_MembersInjector.injectReminderManager(instance, Preconditions.checkNotNullFromComponent(appComponent.reminderManager()));
    return instance;
  }

  private SettingsActivity.MySettingsFragment injectMySettingsFragment(SettingsActivity.MySettingsFragment instance) {
    SettingsActivity_MySettingsFragment_MembersInjector.injectTokenManager(instance, Preconditions.checkNotNullFromComponent(appComponent.tokenManager()));
    SettingsActivity_MySettingsFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager()));
    SettingsActivity_MySettingsFragment_MembersInjector.injectFirebaseStorageProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.firebaseStorageProvider()));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here, when it is passed, rather than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingsActivity.Component build() {
      // Throws IllegalStateException naming AppComponent if appComponent(...) was never called on
      // this builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingsActivity_Component(appComponent);
    }
  }
}
