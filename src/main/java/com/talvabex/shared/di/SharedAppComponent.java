/*
 * Lists the application-wide objects this component hands to dependents: the web services, the
 * activation objects, the shared OkHttp client, the Application, and the session and time-format
 * helpers. It also lets an AuthProblemDialog receive field injection.
 */
package com.talvabex.shared.di;

import android.app.Application;

import com.talvabex.shared.activation.ActivationServiceProvider;
import com.talvabex.shared.activation.ActivationSetup;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.shared.widgets.AuthProblemDialog;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.garagepayment.GarageService;

import okhttp3.OkHttpClient;

public interface SharedAppComponent {

    TraviPayService provideTraviPayService();

    ActivationProvider provideActivationProvider();

    AppSetup provideAppSetup();

    ActivationServiceProvider provideActivationServiceProvider();

    OkHttpClient providesOkHttpClient();

    Application provideApplication();

    ActivationSetup provideActivationSetup();

    GarageService provideGarageService();

    SessionManager provideSessionManager();

    SystemTimeFormat provideSystemTimeFormat();

    void inject(AuthProblemDialog dialog);
}
