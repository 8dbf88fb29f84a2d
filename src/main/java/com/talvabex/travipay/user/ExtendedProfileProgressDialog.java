/*
 * Shows a progress dialog while the extended profile is fetched through the injected
 * ProfileProvider, and reports the outcome to the hosting activity through Callback. onCreate
 * stores the activity as the callback and injects profileProvider through a component built on the
 * application's AppComponent. Each response reaching onNext is turned into one of three callback
 * outcomes: a profile, a login request, or a request error. onError reports a request error, and
 * both onError and onCompleted close the dialog.
 */
package com.talvabex.travipay.user;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.providers.ProfileProvider;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.utils.RxProgressFragment;

public class ExtendedProfileProgressDialog extends RxProgressFragment<Response<ExtendedProfile>> {

    Callback callback;

    @Inject
    ProfileProvider profileProvider;

    public static ExtendedProfileProgressDialog newInstance() {

        Bundle args = new Bundle();

        ExtendedProfileProgressDialog fragment = new ExtendedProfileProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failing here with a RuntimeException catches a host activity without Callback at
        // creation, so the later callback calls never hit a failed cast.
        if(!(getActivity() instanceof Callback))
            throw new RuntimeException("ExtendedProfileProgressDialog.Callback not implemented in activity!");
        callback = (Callback) getActivity();

        // profileProvider stays null until this inject call runs, so createObservable only works
        // after onCreate.
        DaggerExtendedProfileProgressDialog_Component.builder()
                .appComponent(MyApplication.getInstance().component())
                .build().inject(this);
    }

    public interface Callback{
        void onProfileExtendResult(@Nullable ExtendedProfile profile, boolean shouldShowLoginScreen, boolean requestError);
    }

    @Override
    protected Observable<Response<ExtendedProfile>> createObservable() {
        return profileProvider.extendedProfile();
    }

    @Override
    public void onNext(Response<ExtendedProfile> extendedProfileResponse) {
        // Non-success responses are split by status: 403 asks for the login screen, any other code
        // flags a request error; a 500, for example, gives (null, false, true).
        if(extendedProfileResponse.isSuccessful()) {
            callback.onProfileExtendResult(extendedProfileResponse.body(), false, false);
        } else {
            if(extendedProfileResponse.code() == 403) {
                callback.onProfileExtendResult(null, true, false);
            } else {
                callback.onProfileExtendResult(null, false, true);
            }
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // dismissAllowingStateLoss still closes the dialog if the activity has already saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A thrown error, such as a failed network call, is reported like a non-403 failure, with
        // no profile and requestError set.
        callback.onProfileExtendResult(null, false, true);
        dismissAllowingStateLoss();
    }

    @ActivityScope
    @dagger.Component(dependencies = AppComponent.class)
    public interface Component{
        void inject(ExtendedProfileProgressDialog target);
    }
}
