/*
 * Activity-scoped Dagger subcomponent built from BaseActivityModule and VoucherModule. It injects
 * the voucher view and the two voucher fragments.
 */
package com.talvabex.travipay.vouchers_old;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.di.BaseActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(
    modules = {
        BaseActivityModule.class,
        VoucherModule.class
    }
)
public interface VoucherComponent {
    void inject(VoucherView view);
    void inject(VoucherInputFragment fragment);
    void inject(VoucherHistoryListFragment fragment);
}
