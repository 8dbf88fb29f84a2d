/*
 * Builds the injector for FeedbackActivity from a parent AppComponent. The builder must be given
 * the AppComponent before build(), which otherwise throws IllegalStateException. initialize()
 * wires a provider that asks the AppComponent for its SessionManager on every get(), and hands it
 * to the members injector. Each inject() call then fills the activity's fields through that
 * injector.
 */
package com.talvabex.travipay.feedback;

import com.talvabex.shared.profile.SessionManager;
import com.talvabex.travipay.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackActivity_Component implements FeedbackActivity.Component {
  private Provider<SessionManager> provideSessionManagerProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private DaggerFeedbackActivity_Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must run before the injector is created on the next line, because the injector is built
    // around this provider.
    this.provideSessionManagerProvider = new ProvideSessionManagerProvider(builder.appComponent);

    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(provideSessionManagerProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FeedbackActivity.Component build() {
      // Fails fast at build time, rather than at the first inject(), when the parent component was
      // never supplied.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackActivity_Component(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with a NullPointerException, so the null check in build()
      // only catches a missing call.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ProvideSessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    ProvideSessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      // A null from the parent component becomes an exception here instead of a null field in the
      // activity.
      return Preconditions.checkNotNull(
          appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
