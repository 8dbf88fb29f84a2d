/*
 * Fills a RegisterPresenter's activity and sessionManager fields from two providers, either
 * together through injectMembers or one at a time through the static helpers. Providers are
 * queried at injection time, so each injection gets whatever the providers return then.
 */
package com.talvabex.travipay.user.register;

import com.talvabex.shared.BaseActivity;
import com.talvabex.shared.profile.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
    private final Provider<BaseActivity> activityProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public RegisterPresenter_MembersInjector(Provider<BaseActivity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
        // Null providers are rejected only when assertions are enabled.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static MembersInjector<RegisterPresenter> create(Provider<BaseActivity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
        return new RegisterPresenter_MembersInjector(activityProvider, sessionManagerProvider);
    }

    @Override
    public void injectMembers(RegisterPresenter instance) {
        // A null target fails at once with a clear message, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activity = activityProvider.get();
        instance.sessionManager = sessionManagerProvider.get();
    }

    /**
     * Unlike injectMembers, these helpers do not check instance for null, so a null target fails
     * on the field write.
     */
    public static void injectActivity(RegisterPresenter instance, Provider<BaseActivity> activityProvider) {
        instance.activity = activityProvider.get();
    }

    public static void injectSessionManager(RegisterPresenter instance, Provider<SessionManager> sessionManagerProvider) {
        instance.sessionManager = sessionManagerProvider.get();
    }
}
