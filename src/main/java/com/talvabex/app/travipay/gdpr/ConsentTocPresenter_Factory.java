/*
 * Dagger factory for ConsentTocPresenter: each get call reads a TokenManager from its provider and
 * builds a new presenter through newInstance. create wraps the provider, and newInstance serves
 * code that already has a TokenManager.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentTocPresenter_Factory implements Factory<ConsentTocPresenter> {

    private final Provider<TokenManager> tokenManagerProvider;

    public ConsentTocPresenter_Factory(Provider<TokenManager> tokenManagerProvider) {
	    this.tokenManagerProvider = tokenManagerProvider;
    }

    @Override
    public ConsentTocPresenter get() {
        return newInstance(tokenManagerProvider.get());
    }

    public static ConsentTocPresenter_Factory create(Provider<TokenManager> tokenManagerProvider) {
        return new ConsentTocPresenter_Factory(tokenManagerProvider);
    }

    public static ConsentTocPresenter newInstance(TokenManager tokenManager) {
        return new ConsentTocPresenter(tokenManager);
    }
}
