/*
 * Implements FeedbackActivity.Component on top of an AppComponent, which the Builder requires
 * before build. inject fills the activity's sessionManager field and then its analytics field,
 * each from the matching AppComponent method.
 */
package com.talvabex.app.travipay.activity.feedback;

import com.talvabex.app.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerFeedbackActivity_Component implements FeedbackActivity.Component {
  private final AppComponent appComponent;

  private DaggerFeedbackActivity_Component(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    // Each value is checked for null as it comes out of AppComponent, so a null provision throws
    // here rather than later inside the activity.
    FeedbackActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager()));
    FeedbackActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.analytics()));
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

    public FeedbackActivity.Component build() {
      // Throws when appComponent() was not called before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFeedbackActivity_Component(appComponent);
    }
  }
}
