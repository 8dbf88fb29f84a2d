/*
 * Implements AppUpdateActivity.Component on top of an AppComponent. The Builder must be given a
 * non-null AppComponent before build. inject takes the ServerInfoProvider from
 * appComponent.provideServerInfoProvider and writes it into the activity.
 */
package com.talvabex.app.travipay.activity;

import com.talvabex.app.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerAppUpdateActivity_Component implements AppUpdateActivity.Component {
  private final AppComponent appComponent;

  private DaggerAppUpdateActivity_Component(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AppUpdateActivity activity) {
    injectAppUpdateActivity(activity);
  }

  private AppUpdateActivity injectAppUpdateActivity(AppUpdateActivity instance) {
    // Throws if AppComponent returns null, instead of injecting a null provider.
    AppUpdateActivity_MembersInjector.injectServerInfoProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.provideServerInfoProvider()));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AppUpdateActivity.Component build() {
      // Throws if appComponent was never set, so this component cannot exist without its
      // dependency.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAppUpdateActivity_Component(appComponent);
    }
  }
}
