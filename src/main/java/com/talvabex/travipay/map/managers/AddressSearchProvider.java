/*
 * Relays address search results from publishers to subscribers through one PublishSubject.
 * Subscribers get only results published after they subscribe; nothing is replayed.
 */
package com.talvabex.travipay.map.managers;

import android.support.annotation.NonNull;

import com.talvabex.shared.di.MortarScope;
import com.talvabex.travipay.map.model.SearchAddressResult;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

@MortarScope
public class AddressSearchProvider {
    private PublishSubject<SearchAddressResult> subject = PublishSubject.create();

    @Inject AddressSearchProvider() {}

    /**
     * asObservable hides the subject, so holders of the returned stream cannot push results into
     * it.
     */
    public Observable<SearchAddressResult> observe() {
        return subject.asObservable();
    }

    public void publish(@NonNull SearchAddressResult address) {
        subject.onNext(address);
    }
}
