/*
 * Progress fragment that subscribes to the profile stream from the injected SessionManager and
 * steers the hosting ActivationConfirmActivity by the profile's registered flag. A registered
 * profile skips to the next activity, and an unregistered one opens the register reminder. On
 * error it calls restartTheApp on the host. On error or completion it dismisses itself with state
 * loss allowed.
 */
package com.talvabex.shared.activation;

import android.os.Bundle;

import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.profile.SessionManager;

import dagger.utils.DaggerService;

import javax.inject.Inject;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class RegisterProfileCheckProgressDialog extends RxProgressFragment<TravipayProfile> {

    @Inject
    SessionManager sessionManager;

    public RegisterProfileCheckProgressDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must follow super.onCreate and come before createObservable reads
        // sessionManager; the component is obtained from the context by DaggerService.
        DaggerService.<ActivationComponent>from(getContext()).inject(this);
    }

    @Override
    protected Observable<TravipayProfile> createObservable() {
        return sessionManager.observable();
    }

    @Override
    public void onNext(TravipayProfile profile) {
        ActivationConfirmActivity activity = (ActivationConfirmActivity) getActivity();
        if (activity != null) {
            if (profile.isRegistered()) {
                activity.skipToNextActivity();
            } else {
                activity.startRegisterReminderActivity();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ActivationConfirmActivity activity = (ActivationConfirmActivity) getActivity();
        if (activity != null) {
            activity.restartTheApp();
        }
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        this.dismissAllowingStateLoss();
    }
}
