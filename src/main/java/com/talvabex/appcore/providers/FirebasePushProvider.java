/*
 * Registers the device's Firebase installation token with the backend for push delivery.
 * tryRegisterPushTokenIfAny fetches the current token and hands it to tryRegisterPushToken, which
 * also reports it to analytics. tryRegisterPushToken cancels any pending registration, skips
 * unauthenticated users and sends the token with retries. One Disposable field holds the pending
 * registration, so cancel() and a new registration both replace it. refreshFirebaseInstance
 * deletes the installation and forces a new token, which it only logs.
 */
package com.talvabex.appcore.providers;

import android.app.Application;

import com.google.firebase.installations.FirebaseInstallations;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.AppConfig;
import com.talvabex.core.managers.LocaleManager;
import com.talvabex.core.model.PushTokenRegisterArgs;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.Installation;
import com.talvabex.core.utils.transformers.DelayFunctions;
import com.talvabex.core.utils.transformers.ResponseTransformers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class FirebasePushProvider {
    //region Push notifications
    public static void refreshFirebaseInstance() {
        // The new token is requested only after the delete succeeds; a failed delete leaves the
        // old installation and requests nothing. The refreshed token is not registered with the
        // backend here.
        FirebaseInstallations.getInstance().delete().addOnSuccessListener(aVoid -> FirebaseInstallations.getInstance().getToken(/* forceRefresh */ true)
            .addOnSuccessListener(result -> {
                Timber.d("New Firebase Messaging Token received");
            }));
    }
    
    private final Application application;
    private final UserService userService;
    private final TokenManager tokenManager;
    private final Analytics analytics;
    /**
     * Starts as an empty Disposable, so cancel() works before any registration has been made.
     */
    private Disposable disposable = Disposables.empty();
    
    public FirebasePushProvider(Application app, UserService service, TokenManager manager, Analytics analytics) {
        application = app;
        userService = service;
        tokenManager = manager;
        this.analytics = analytics;
    }
    
    public void cancel() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }
    
    public void tryRegisterPushToken(String pushToken) {
        Timber.d("tryRegisterPushTokenIfAny push-token");
        // Cancelling first means a second call drops the first request, so at most one
        // registration is pending.
        cancel();
        
        // The early return still follows the cancel, so an unauthenticated call also stops any
        // earlier pending registration.
        if (!tokenManager.isAuthenticated()) {
            Timber.d("Skipping registration of push-token because auth token is not valid.");
            return;
        }
    
        // The request runs on the io scheduler, and the result is logged on the main thread.
        // Failures are only logged, and the token is not kept for a later attempt.
        disposable = registerPushToken(pushToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                r -> Timber.i("Token saved successfully"),
                e -> Timber.e(e, "Failed to update the API with the token"));
    }
    
    public void tryRegisterPushTokenIfAny() {
        FirebaseInstallations
            .getInstance()
            .getToken( /* forceRefresh */ false)
            .addOnSuccessListener(result -> {
                // The token is registered before it reaches analytics. Both receive the value from
                // the same Task result.
                tryRegisterPushToken(result.getToken());
                analytics.setPushToken(result.getToken());
                Timber.d("Firebase Messaging Token received");
            });
    }

    /**
     * The backend receives the token, the platform "android", the app version, the installation id
     * and the default language code.
     */
    private Observable<ResponseWrapper<Object>> registerPushToken(final String token) {
        return userService
            .registerPushToken(PushTokenRegisterArgs.create(
                token,
                "android",
                AppConfig.versionName(),
                Installation.id(application),
                LocaleManager.getDefaultLanguageCode(application.getResources())))
            .compose(ResponseTransformers.observable())
            .retryWhen(DelayFunctions.fixedRetryObservable(3, 3000, TimeUnit.MILLISECONDS));
    }
    //endregion
}
