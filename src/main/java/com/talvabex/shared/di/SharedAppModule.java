/*
 * Dagger module that builds the app-wide singletons from the Application, AppSetup and
 * ActivationSetup given to its constructor. A single OkHttpClient is configured with timeouts, an
 * interceptor that receives the activation provider and, in release builds, certificate pinning.
 * That client backs one Retrofit aimed at the AppSetup service URL, and TraviPayService and
 * ProfileService are created from it. The single ActivationProviderBase is passed to the
 * interceptor, the activation service provider and the garage service, so they share one
 * activation state.
 */
package com.talvabex.shared.di;

import android.app.Application;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.activation.ActivationProviderBase;
import com.talvabex.shared.activation.ActivationServiceProvider;
import com.talvabex.shared.activation.ActivationServiceProviderBase;
import com.talvabex.shared.activation.ActivationSetup;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.log.OkHttpLog;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.shared.ws.GarageServiceBase;
import com.talvabex.shared.ws.ProfileService;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.TravipayServiceInterceptor;
import com.talvabex.shared.ws.garagepayment.GarageService;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@Module
public class SharedAppModule {

    protected final Application application;
    protected final AppSetup info;
    /**
     * Returned as-is by activationSetup() and handed to ActivationServiceProviderBase; if it is
     * null, the ActivationSetup binding throws when requested.
     */
    private ActivationSetup activationSetup;

    public SharedAppModule(Application application, AppSetup info, ActivationSetup activationSetup) {
        this.application = application;
        this.info = info;
        this.activationSetup = activationSetup;
    }

    @Provides
    @Singleton
    public ActivationProvider activationProvider(Application application) {
        return new ActivationProviderBase(application);
    }

    @Provides
    @Singleton
    Application application() {
        return application;
    }

    @Provides
    @Singleton
    AppSetup provideAppSetup() {
        return info;
    }

    @Provides
    @Singleton
    ActivationServiceProvider activationModule(Application application, ActivationProvider activationProvider) {
        return new ActivationServiceProviderBase(application, activationProvider, activationSetup);
    }

    @Provides
    @Singleton
    ActivationSetup activationSetup() {
        return activationSetup;
    }

    @Provides
    @Singleton
    public TraviPayService traviPayService(Retrofit retrofit) {
        // Retrofit builds the implementation from the interface's annotations, so every call goes
        // through the shared client and the Gson converter.
        return retrofit.create(TraviPayService.class);
    }

    @Provides
    @Singleton
    public ProfileService profileService(Retrofit retrofit) {
        return retrofit.create(ProfileService.class);
    }

    @Provides
    @Singleton
    Retrofit retrofit(OkHttpClient client) {
        // baseUrl throws if the URL is null or invalid. Gson from GsonParceler converts bodies,
        // and RxJavaCallAdapterFactory lets service methods return rx Observables.
        return new Retrofit.Builder()
                .baseUrl(info.traviPayServiceUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonParceler.gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    @Provides
    @Singleton
    OkHttpClient travipayOkHttpclient(Application application, ActivationProvider activationProvider) {
        // Stays null in debug builds, so the client is built without pinning.
        CertificatePinner certificatePinner = null;

        // In release builds both SHA-256 pins apply to the service host. The handshake passes if
        // any certificate in the chain matches either pin; otherwise OkHttp fails the call with
        // SSLPeerUnverifiedException.
        if(!AppConfigShared.DEBUG_VERSION) {
            Timber.d("Creating certificate pinner...");
            certificatePinner = new CertificatePinner.Builder()
                    .add("app.payservice.example", "sha256/oqC1zoMpGuas9SXJAZwcXIZE6djA2xM6MP8NaeMA6nA=")
                    .add("app.payservice.example", "sha256/zbS3uMujbxsXzkdub61w2DT2UjL5szDT2sfRo918K7A=")
                    .build();
        }


        // Writes and reads may each take 60 s and connecting 30 s. The activation interceptor is
        // an application interceptor, so it sees each call once, even when redirects are followed.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(new TravipayServiceInterceptor(application, activationProvider, true));

        // As a network interceptor, Stetho sees each request actually sent, including redirect
        // hops, and only in debuggable builds.
        if(AppConfigShared.DEBUGGABLE) {
            builder.addNetworkInterceptor(new StethoInterceptor());
        }

        // Pinning is applied only when the release branch above built a pinner.
        if (certificatePinner != null) {
            builder = builder.certificatePinner(certificatePinner);
        }

        // Called after the interceptors above, so anything it adds to the builder comes after
        // them.
        OkHttpLog.addInterceptorIfEnabled(builder);

        return builder.build();
    }

    @Provides
    @Singleton
    GarageService garageService(ActivationProvider activationProvider, TraviPayService service) {
        // GarageServiceBase gets the same ActivationProvider and TraviPayService singletons as the
        // rest of the graph.
        return new GarageServiceBase(activationProvider, service);
    }

    @Provides
    @Singleton
    SystemTimeFormat provideSystemTimeFormat(Application application) {
        return new SystemTimeFormat(application);
    }

    @Provides
    @Singleton
    SessionManager provideSessionManager(Application application, TraviPayService service) {
        // SessionManager shares the one TraviPayService, and through it the configured client.
        return new SessionManager(application, service);
    }
}
