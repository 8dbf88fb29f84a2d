/*
 * Sends a support message to the backend. sendFeedback builds a FeedbackRequestBody from the
 * caller's name, subject and message plus an app version string and the Android release. It posts
 * the body through UserService and turns the wrapped response into either a plain success item or
 * an error.
 */
package com.talvabex.app.travipay.providers;

import android.app.Application;
import android.os.Build;

import com.talvabex.core.AppConfig;
import com.talvabex.core.ResponseException;
import com.talvabex.core.model.FeedbackRequestBody;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.transformers.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Provider;

import timber.log.Timber;

public class SupportFeedbackProvider {

    public final Application application;
    public final Provider<UserService> userService;

    public SupportFeedbackProvider(Application application, Provider<UserService> userService) {
        this.application = application;
        this.userService = userService;
    }

    /**
     * Sends a "Message support" email.
     *
     * @return observable of response from BE
     */
    public Observable<Object> sendFeedback(String name, String subject, String message) {
        // The version is versionName and targetName joined by a hyphen.
        String version = AppConfig.versionName() + "-" + AppConfig.targetName();
        String operatingVersion = "Android " + Build.VERSION.RELEASE;
        Timber.d("appVersion: %s; operating version: %s", version, operatingVersion);

        FeedbackRequestBody requestBody = FeedbackRequestBody.create(operatingVersion, version, name, subject, message);
        // userService is a Provider, so the UserService is resolved when this method is called
        // rather than at construction.
        return userService.get().sendSupportEmail(requestBody)
                .compose(ResponseTransformers.observable())
                .map(voidResponseWrapper -> {
                    if (voidResponseWrapper.isOk()) {
                        // A fresh Object only signals success, and subscribers should read nothing
                        // from it.
                        return new Object();
                    } else {
                        // Throwing inside map ends the Observable with an onError that carries
                        // this ResponseException.
                        throw new ResponseException(voidResponseWrapper);
                    }
                });
    }
}
