/*
 * A component in the Mortar scope that depends on AppComponent, so its bindings can use what
 * AppComponent exposes. It creates VoucherComponent instances from a BaseActivityModule and a
 * VoucherModule.
 */
package com.talvabex.travipay.vouchers_old;

import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.MortarScope;
import com.talvabex.travipay.di.AppComponent;

import dagger.Component;

@MortarScope
@Component(dependencies = AppComponent.class)
public interface VoucherMortarComponent {

    VoucherComponent provideVoucherComponent(BaseActivityModule baseActivityModule, VoucherModule voucherModule);

}
