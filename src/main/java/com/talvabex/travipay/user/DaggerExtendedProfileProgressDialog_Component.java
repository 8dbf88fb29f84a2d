/*
 * Injects an ExtendedProfileProgressDialog with the ProfileProvider taken from the app-wide
 * AppComponent. Callers use builder(), set appComponent, then call build(). build wires a provider
 * that asks the AppComponent each time, plus a members injector over it, and inject() runs that
 * injector on the dialog.
 */
package com.talvabex.travipay.user;

import com.talvabex.travipay.providers.ProfileProvider;
import com.talvabex.travipay.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExtendedProfileProgressDialog_Component implements ExtendedProfileProgressDialog.Component {
  private Provider<ProfileProvider> profileProviderProvider;

  private MembersInjector<ExtendedProfileProgressDialog> extendedProfileProgressDialogMembersInjector;

  private DaggerExtendedProfileProgressDialog_Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The profile provider is looked up from the AppComponent on every get(), not once at build
    // time.
    this.profileProviderProvider = new ProfileProviderProvider(builder.appComponent);

    this.extendedProfileProgressDialogMembersInjector =
        ExtendedProfileProgressDialog_MembersInjector.create(profileProviderProvider);
  }

  @Override
  public void inject(ExtendedProfileProgressDialog target) {
    extendedProfileProgressDialogMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ExtendedProfileProgressDialog.Component build() {
      // build() refuses to run without an AppComponent, because it is the only source of the
      // profile provider.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExtendedProfileProgressDialog_Component(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ProfileProviderProvider implements Provider<ProfileProvider> {
    private final AppComponent appComponent;

    ProfileProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileProvider get() {
      // A null from the AppComponent fails here with an explicit message rather than being
      // injected into the dialog.
      return Preconditions.checkNotNull(
          appComponent.profileProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
