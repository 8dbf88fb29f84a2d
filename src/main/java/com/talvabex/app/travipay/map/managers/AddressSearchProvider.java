/*
 * An Activity-scoped event channel for address-search events. publish pushes each event to current
 * subscribers of observe; a PublishRelay does not replay past events and never sends a terminal
 * event.
 */
package com.talvabex.app.travipay.map.managers;

import com.jakewharton.rxrelay2.PublishRelay;
import com.talvabex.app.travipay.map.model.SearchAddressEvent;
import com.talvabex.appcore.di.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
@Deprecated
public class AddressSearchProvider {

    private final PublishRelay<SearchAddressEvent> relay = PublishRelay.create();

    @Inject
    AddressSearchProvider() { }

    public Observable<SearchAddressEvent> observe() {
        return relay;
    }

    public void publish(SearchAddressEvent searchAddressEvent) {
        relay.accept(searchAddressEvent);
    }
}
