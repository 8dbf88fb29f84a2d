/*
 * Builds the voucher chain for the activity scope: a VoucherService from Retrofit, a
 * VoucherProvider wrapping it and a VoucherPresenter wrapping that. All three bindings are
 * @ActivityScope, so within one scope instance every injection shares the same objects.
 */
package com.talvabex.travipay.vouchers_old;

import com.talvabex.shared.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class VoucherModule {

    @ActivityScope
    @Provides
    static VoucherService voucherService(Retrofit retrofit) {
        // Retrofit builds the implementation from the annotations on the interface.
        return retrofit.create(VoucherService.class);
    }

    @ActivityScope
    @Provides
    static VoucherProvider voucherProvider(VoucherService voucherService) {
        return new VoucherProvider(voucherService);
    }

    @ActivityScope
    @Provides
    static VoucherPresenter voucherPresenter(VoucherProvider voucherProvider) {
        return new VoucherPresenter(voucherProvider);
    }

}
