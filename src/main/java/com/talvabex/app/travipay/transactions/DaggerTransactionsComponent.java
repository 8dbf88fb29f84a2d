/*
 * Injector for the transactions screens, built from an AppComponent that the Builder requires
 * before build(). TransactionsFragment gets its analytics field from the parent, null-checked on
 * fetch, while injecting TransactionDetailsBottomSheet assigns nothing.
 */
package com.talvabex.app.travipay.transactions;

import com.talvabex.app.di.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerTransactionsComponent implements TransactionsComponent {
  private final AppComponent appComponent;

  private DaggerTransactionsComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TransactionDetailsBottomSheet transactionDetailsBottomSheet) {}

  @Override
  public void inject(TransactionsFragment transactionsFragment) {
    injectTransactionsFragment(transactionsFragment);
  }

  private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
    TransactionsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.analytics()));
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

    public TransactionsComponent build() {
      // Throws if appComponent(...) was never given a value.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTransactionsComponent(appComponent);
    }
  }
}
