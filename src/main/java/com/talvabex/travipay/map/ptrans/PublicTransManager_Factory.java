/*
 * Supplies a PublicTransManager by calling its no-argument constructor and then passing the object
 * to the members injector, which fills its fields before it is returned. Each get() call creates a
 * new, separate instance.
 */
package com.talvabex.travipay.map.ptrans;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublicTransManager_Factory implements Factory<PublicTransManager> {
    private final MembersInjector<PublicTransManager> publicTransManagerMembersInjector;

    public PublicTransManager_Factory(MembersInjector<PublicTransManager> publicTransManagerMembersInjector) {
        assert publicTransManagerMembersInjector != null;
        this.publicTransManagerMembersInjector = publicTransManagerMembersInjector;
    }

    @Override
    public PublicTransManager get() {
        // The fields are injected before the object is returned, so callers never see it with null
        // dependencies.
        return MembersInjectors.injectMembers(publicTransManagerMembersInjector, new PublicTransManager());
    }

    public static Factory<PublicTransManager> create(MembersInjector<PublicTransManager> publicTransManagerMembersInjector) {
        return new PublicTransManager_Factory(publicTransManagerMembersInjector);
    }
}
