/*
 * Injects AuthenticationErrorDialog's fields from a parent AppCoreComponent. inject fetches the
 * push provider, the logout provider and analytics from that component and hands each to the
 * dialog's member injector. It keeps no providers of its own, so scoped objects arrive as the
 * parent's shared instances.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.widgets.AuthenticationErrorDialog;
import com.talvabex.appcore.widgets.AuthenticationErrorDialog_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAuthenticationErrorComponent implements AuthenticationErrorComponent {
  private final AppCoreComponent appCoreComponent;

  private DaggerAuthenticationErrorComponent(AppCoreComponent appCoreComponentParam) {
    this.appCoreComponent = appCoreComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private AuthenticationErrorDialog injectAuthenticationErrorDialog(
      AuthenticationErrorDialog instance) {
    // checkNotNullFromComponent throws NullPointerException if the parent returns null, so the
    // dialog never receives a null dependency.
    AuthenticationErrorDialog_MembersInjector.injectFirebaseInitProvider(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.firebasePushProvider()));
    AuthenticationErrorDialog_MembersInjector.injectLogoutProvider(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider()));
    AuthenticationErrorDialog_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    return instance;
  }

  @Override
  public void inject(AuthenticationErrorDialog dialog) {
    injectAuthenticationErrorDialog(dialog);
  }

  public static final class Builder {
    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponent);
      return this;
    }

    /**
     * An AppCoreComponent is required. build throws IllegalStateException if appCoreComponent()
     * was never called.
     */
    public AuthenticationErrorComponent build() {
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerAuthenticationErrorComponent(appCoreComponent);
    }
  }
}
