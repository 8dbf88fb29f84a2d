/*
 * Activity-scoped Dagger component that injects an AuthenticationErrorDialog from bindings exposed
 * by AppCoreComponent.
 */
package com.talvabex.appcore.di

import com.talvabex.appcore.widgets.AuthenticationErrorDialog

import dagger.Component

@ActivityScope
@Component(dependencies = [AppCoreComponent::class])
interface AuthenticationErrorComponent {

    fun inject(authenticationErrorDialog: AuthenticationErrorDialog)
}
