/*
 * Wires the voucher screens. The outer component holds only a Retrofit source taken from
 * AppComponent. Each provideVoucherComponent call builds a new VoucherComponentImpl with its own
 * chain: Retrofit → VoucherService → VoucherProvider → VoucherPresenter. DoubleCheck caches every
 * link, so within one impl the view and both fragments get the same presenter, while separate
 * impls each get their own. The Builder must receive an AppComponent before build.
 */
package com.talvabex.travipay.vouchers_old;

import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.travipay.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerVoucherMortarComponent implements VoucherMortarComponent {
  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerVoucherMortarComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Not cached: each get() asks AppComponent again. The cached service provider calls it at most
    // once per VoucherComponentImpl.
    this.provideRetrofitProvider = new RetrofitProvider(builder.appComponent);
  }

  @Override
  public VoucherComponent provideVoucherComponent(
      BaseActivityModule baseActivityModule, 
      VoucherModule voucherModule) {
    return new VoucherComponentImpl(baseActivityModule, voucherModule);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Fails with IllegalStateException when appComponent was never set. The setter already rejects
     * null through Preconditions.checkNotNull.
     */
    public VoucherMortarComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoucherMortarComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private final class VoucherComponentImpl implements VoucherComponent {
    private Provider<VoucherService> voucherServiceProvider;
    private Provider<VoucherProvider> voucherProvider;
    private Provider<VoucherPresenter> voucherPresenterProvider;
    private MembersInjector<VoucherView> voucherViewMembersInjector;
    private MembersInjector<VoucherInputFragment> voucherInputFragmentMembersInjector;
    private MembersInjector<VoucherHistoryListFragment> voucherHistoryListFragmentMembersInjector;
    private final BaseActivityModule baseActivityModule;
    private final VoucherModule voucherModule;

    private VoucherComponentImpl(
        BaseActivityModule baseActivityModule, 
        VoucherModule voucherModule) {  
      // Both modules are checked for null before initialize builds any provider.
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      this.voucherModule = Preconditions.checkNotNull(voucherModule);
      initialize();
    }

    /**
     * The order is required, because each provider is built from the one created on the line
     * before it.
     */
    private void initialize() {  
      this.voucherServiceProvider = DoubleCheck.provider(VoucherModule_VoucherServiceFactory.create(DaggerVoucherMortarComponent.this.provideRetrofitProvider));
      this.voucherProvider = DoubleCheck.provider(VoucherModule_VoucherProviderFactory.create(voucherServiceProvider));
      this.voucherPresenterProvider = DoubleCheck.provider(VoucherModule_VoucherPresenterFactory.create(voucherProvider));
      // All three injectors share one cached presenter provider, so they inject the same instance.
      this.voucherViewMembersInjector = VoucherView_MembersInjector.create(voucherPresenterProvider);
      this.voucherInputFragmentMembersInjector = VoucherInputFragment_MembersInjector.create(voucherPresenterProvider);
      this.voucherHistoryListFragmentMembersInjector = VoucherHistoryListFragment_MembersInjector.create(voucherPresenterProvider);
    }

    @Override
    public void inject(VoucherView voucherView) {
      voucherViewMembersInjector.injectMembers(voucherView);
    }

    @Override
    public void inject(VoucherInputFragment voucherInputFragment) {
      voucherInputFragmentMembersInjector.injectMembers(voucherInputFragment);
    }

    @Override
    public void inject(VoucherHistoryListFragment voucherHistoryListFragment) {
      voucherHistoryListFragmentMembersInjector.injectMembers(voucherHistoryListFragment);
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {  
      // A null Retrofit from AppComponent fails here with a NullPointerException.
      return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
