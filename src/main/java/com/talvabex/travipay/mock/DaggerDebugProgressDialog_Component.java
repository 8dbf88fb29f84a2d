/*
 * Assembles what DebugProgressDialog needs from an AppComponent. The Builder takes the component,
 * initialize wraps its OkHttpClient and TraviPayService accessors in Provider adapters, and inject
 * passes the dialog to a DebugProgressDialog_MembersInjector built from them. appComponent must be
 * set before build.
 */
package com.talvabex.travipay.mock;

import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerDebugProgressDialog_Component implements DebugProgressDialog.Component {
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<TraviPayService> provideTraviPayServiceProvider;

  private MembersInjector<DebugProgressDialog> debugProgressDialogMembersInjector;

  private DaggerDebugProgressDialog_Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providesOkHttpClientProvider =
        new AppComponentOkHttpClient(builder.appComponent);

    this.provideTraviPayServiceProvider =
        new AppComponentTraviPayService(builder.appComponent);

    // The providers are created first because the injector's constructor asserts that they are
    // non-null.
    this.debugProgressDialogMembersInjector =
        DebugProgressDialog_MembersInjector.create(providesOkHttpClientProvider, provideTraviPayServiceProvider);
  }

  @Override
  public void inject(DebugProgressDialog debugProgressDialog) {
    debugProgressDialogMembersInjector.injectMembers(debugProgressDialog);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public DebugProgressDialog.Component build() {
      // Without this check a null component would only surface as a NullPointerException inside an
      // adapter's get during injection.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDebugProgressDialog_Component(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get calls AppComponent afresh, so the client is whatever providesOkHttpClient returns at
   * that moment. AppComponentTraviPayService works the same way for provideTraviPayService.
   */
  private static class AppComponentOkHttpClient implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    AppComponentOkHttpClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      // A null from AppComponent becomes a NullPointerException here, so the dialog's client field
      // is never set to null.
      return Preconditions.checkNotNull(
          appComponent.providesOkHttpClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentTraviPayService implements Provider<TraviPayService> {
    private final AppComponent appComponent;

    AppComponentTraviPayService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TraviPayService get() {
      return Preconditions.checkNotNull(
          appComponent.provideTraviPayService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
