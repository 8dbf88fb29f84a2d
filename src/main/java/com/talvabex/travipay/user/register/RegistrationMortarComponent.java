/*
 * Dagger component depending on AppComponent; its one method builds a RegistrationComponent from
 * the BaseActivityModule passed in.
 */
package com.talvabex.travipay.user.register;

import com.talvabex.shared.di.BaseActivityModule;
import com.talvabex.shared.di.MortarScope;
import com.talvabex.travipay.di.AppComponent;

import dagger.Component;

@MortarScope
@Component(dependencies = AppComponent.class)
public interface RegistrationMortarComponent {
    RegistrationComponent provideRegistrationComponent(BaseActivityModule module);
}
