/*
 * Top-level park payment component: depends on AppComponent for shared services and creates a
 * ParkPayComponent for each supplied BaseActivityModule.
 */
package com.talvabex.travipay.park_payment.di;

import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.MortarScope;
import com.talvabex.travipay.di.AppComponent;

import dagger.Component;

@MortarScope
@Component(dependencies = AppComponent.class)
public interface ParkPayMortarComponent {
    ParkPayComponent provideParkPayComponent(BaseActivityModule baseActivityModule);
}
