/*
 * Declares the screen-level component that depends on the app component and hands out the
 * activity-level garage component.
 */
package com.talvabex.travipay.garage_payment;

import com.talvabex.shared.di.MortarScope;
import com.talvabex.travipay.di.AppComponent;

import dagger.Component;

@MortarScope
@Component(dependencies = AppComponent.class)
public interface GarageMortarComponent {
    GarageComponent provideGarageComponent();
}
