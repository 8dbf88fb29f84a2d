/*
 * Implements FeedbackProgressDialog.Component on top of an AppComponent, which the Builder
 * requires before build. inject copies the SupportFeedbackProvider from AppComponent into the
 * dialog's field.
 */
package com.talvabex.app.travipay.activity.feedback;

import com.talvabex.app.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerFeedbackProgressDialog_Component implements FeedbackProgressDialog.Component {
  private final AppComponent appComponent;

  private DaggerFeedbackProgressDialog_Component(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FeedbackProgressDialog dialog) {
    injectFeedbackProgressDialog(dialog);
  }

  private FeedbackProgressDialog injectFeedbackProgressDialog(FeedbackProgressDialog instance) {
    // A null result from provideSupportFeedbackProvider throws here, so the dialog never receives
    // a null provider through this path.
    FeedbackProgressDialog_MembersInjector.injectSupportFeedbackProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSupportFeedbackProvider()));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately, so the failure points at the caller rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FeedbackProgressDialog.Component build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFeedbackProgressDialog_Component(appComponent);
    }
  }
}
