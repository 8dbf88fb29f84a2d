/*
 * Activity-scoped Dagger component, built from AppComponent, that injects InboxActivity's fields.
 */
package com.talvabex.travipay.inbox;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.travipay.di.AppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface InboxComponent
{
    void inject(InboxActivity activity);
}
