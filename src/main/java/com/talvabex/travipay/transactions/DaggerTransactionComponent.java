/*
 * Builds the transaction screen's dependency graph on top of an AppComponent. The Builder takes
 * the AppComponent, build() rejects a missing one, and initialize() wraps two of its service
 * accessors in providers that feed a members injector. inject() then uses that injector to fill
 * the activity's TraviPayService and GarageService fields. The providers keep nothing themselves
 * and ask the AppComponent again on each get().
 */
package com.talvabex.travipay.transactions;

import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.travipay.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTransactionComponent implements TransactionComponent {
  private Provider<TraviPayService> provideTraviPayServiceProvider;
  private Provider<GarageService> provideGarageServiceProvider;
  private MembersInjector<TransactionActivity> transactionActivityMembersInjector;

  private DaggerTransactionComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.provideTraviPayServiceProvider = new ProvideTraviPayServiceProvider(builder.appComponent);
    this.provideGarageServiceProvider = new ProvideGarageServiceProvider(builder.appComponent);
    // The injector must be created after both providers are assigned, since create() captures
    // those references and its constructor asserts they are not null.
    this.transactionActivityMembersInjector = TransactionActivity_MembersInjector.create(provideTraviPayServiceProvider, provideGarageServiceProvider);
  }

  @Override
  public void inject(TransactionActivity activity) {
    transactionActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private AppComponent appComponent;
    
    private Builder() {  
    }
    
    public TransactionComponent build() {
      // Failing here surfaces a missing AppComponent at build time; otherwise the providers would
      // hold null and fail only when inject runs.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTransactionComponent(this);
    }
    
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws on a null argument, so the null check in build() only triggers when
      // this setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ProvideGarageServiceProvider implements Provider<GarageService> {
    private final AppComponent appComponent;

    ProvideGarageServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GarageService get() {
      // Turns a null from the parent component into an immediate NullPointerException with this
      // message, instead of letting null reach the activity's field.
      return Preconditions.checkNotNull(appComponent.provideGarageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideTraviPayServiceProvider implements Provider<TraviPayService> {
    private final AppComponent appComponent;

    ProvideTraviPayServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TraviPayService get() {
      return Preconditions.checkNotNull(appComponent.provideTraviPayService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
