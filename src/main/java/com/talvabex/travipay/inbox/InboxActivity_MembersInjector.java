/*
 * Sets the service field of an InboxActivity from a Provider of TraviPayService. It can do this
 * per instance through injectMembers, or statically through injectService.
 */
package com.talvabex.travipay.inbox;

import com.talvabex.shared.ws.TraviPayService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxActivity_MembersInjector implements MembersInjector<InboxActivity> {

    private final Provider<TraviPayService> serviceProvider;

    public InboxActivity_MembersInjector(Provider<TraviPayService> serviceProvider)
    {
        // This check runs only when Java assertions are enabled, so a null provider may not be
        // caught here.
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<InboxActivity> create(Provider<TraviPayService> serviceProvider)
    {
        return new InboxActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(InboxActivity instance)
    {
        if (instance == null)
        {
            // Refuses a null target before the provider is queried, so no service is obtained for
            // nothing.
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.service = serviceProvider.get();
    }

    public static void injectService(InboxActivity instance, Provider<TraviPayService> serviceProvider)
    {
        // Unlike injectMembers, this does no null check on instance.
        instance.service = serviceProvider.get();
    }
}
