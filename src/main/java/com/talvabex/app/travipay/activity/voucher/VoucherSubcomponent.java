/*
 * Declares an activity-scoped Dagger subcomponent, built through its Builder with a
 * BaseActivityModule. It fills the @Inject fields of the voucher activity, both voucher fragments
 * and VoucherView.
 */
package com.talvabex.app.travipay.activity.voucher;

import com.talvabex.appcore.di.ActivityScope;
import com.talvabex.appcore.di.BaseActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = { BaseActivityModule.class })
public interface VoucherSubcomponent {
  void inject(VoucherActivity activity);

  void inject(VoucherHistoryListFragment fragment);

  void inject(VoucherInputFragment fragment);

  void inject(VoucherView view);

  @Subcomponent.Builder
  interface Builder {
    VoucherSubcomponent build();

    Builder baseActivityModule(BaseActivityModule module);
  }
}
