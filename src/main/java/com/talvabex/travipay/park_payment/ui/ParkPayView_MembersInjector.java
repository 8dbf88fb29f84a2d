/*
 * Sets the presenter and activity fields of a ParkPayView from the providers passed in.
 * injectMembers sets both fields and rejects a null view. The static helpers set one field each
 * without that check.
 */
package com.talvabex.travipay.park_payment.ui;

import com.talvabex.shared.BaseActivity;
import com.talvabex.travipay.park_payment.ParkPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkPayView_MembersInjector implements MembersInjector<ParkPayView> {
    private final Provider<ParkPayPresenter> presenterProvider;

    private final Provider<BaseActivity> mActivityProvider;

    public ParkPayView_MembersInjector(
            Provider<ParkPayPresenter> presenterProvider,
            Provider<BaseActivity> mActivityProvider) {
        // Only checked when Java assertions are enabled; otherwise a null provider fails later, at
        // get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert mActivityProvider != null;
        this.mActivityProvider = mActivityProvider;
    }

    public static MembersInjector<ParkPayView> create(
            Provider<ParkPayPresenter> presenterProvider,
            Provider<BaseActivity> mActivityProvider) {
        return new ParkPayView_MembersInjector(presenterProvider, mActivityProvider);
    }

    @Override
    public void injectMembers(ParkPayView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so instance sharing depends on their scope; the two
        // fields do not depend on each other.
        instance.presenter = presenterProvider.get();
        instance.mActivity = mActivityProvider.get();
    }

    public static void injectPresenter(
            ParkPayView instance, Provider<ParkPayPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Same as injectPresenter but for the activity field; a null instance fails at the field
     * write.
     */
    public static void injectMActivity(
            ParkPayView instance, Provider<BaseActivity> mActivityProvider) {
        instance.mActivity = mActivityProvider.get();
    }
}
