/*
 * Builds a PublicTransPresenter for dependency injection. get() runs the no-argument constructor
 * and then hands the new presenter to the members injector, which fills its @Inject fields, so
 * each call returns a new, injected instance.
 */
package com.talvabex.travipay.map.ptrans;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublicTransPresenter_Factory implements Factory<PublicTransPresenter> {
    private final MembersInjector<PublicTransPresenter> publicTransPresenterMembersInjector;

    public PublicTransPresenter_Factory(
        MembersInjector<PublicTransPresenter> publicTransPresenterMembersInjector) {
        // The assert runs only when JVM assertions are enabled. Otherwise a null injector surfaces
        // later, in get().
        assert publicTransPresenterMembersInjector != null;
        this.publicTransPresenterMembersInjector = publicTransPresenterMembersInjector;
    }

    @Override
    public PublicTransPresenter get() {
        return MembersInjectors.injectMembers(
            publicTransPresenterMembersInjector, new PublicTransPresenter());
    }

    public static Factory<PublicTransPresenter> create(
        MembersInjector<PublicTransPresenter> publicTransPresenterMembersInjector) {
        return new PublicTransPresenter_Factory(publicTransPresenterMembersInjector);
    }
}
