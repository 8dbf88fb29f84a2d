/*
 * Builds the app's HTTP stack for dependency injection. One recipe produces OkHttp builders that
 * share a disk cache, use 90-second timeouts, check connectivity, report failures and, in debug
 * builds, add inspection tools. Four named clients each take a fresh builder and add their own
 * interceptors. Four Retrofit service interfaces are created from one shared Retrofit builder,
 * each paired with one client. Three services use the AppConfig service URL, while the
 * predictive-parking service uses the base URL and API key passed to the constructor, and the
 * module instance owns the single cache all clients write to.
 */
package com.talvabex.appcore.di;

import android.app.Application;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.talvabex.appcore.R;
import com.talvabex.appcore.providers.LoginProvider;
import com.talvabex.appcore.service.AuthorizedInterceptor;
import com.talvabex.appcore.service.DynamicHostInterceptor;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.AppConfig;
import com.talvabex.core.ResponseException;
import com.talvabex.core.backend.service.PredictiveParkingServiceInterceptor;
import com.talvabex.core.backend.service.PublicServiceInterceptor;
import com.talvabex.core.model.ErrorResponse;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.services.PredictiveParkingService;
import com.talvabex.core.services.PublicBasicService;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.core.utils.GsonHelper;
import com.talvabex.core.utils.MyAndroidHelper;
import com.talvabex.core.utils.Reporting;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

@dagger.Module
public class NetworkModule {

    public static final String CLIENT_PUBLIC_BASIC = "client_public_basic";

    public static final String CLIENT_PUBLIC_TENANT = "client_public_tenant";
    public static final String CLIENT_AUTHORIZED_TENANT = "client_authorized_tenant";
    public static final String CLIENT_PREDICTIVE_PARKING = "client_predictive_parking";

    /**
     * Qualifiers for the interceptor bindings, used inside this module to hand the right
     * interceptor to each client provider.
     */
    private static final String INTERCEPTOR_PUBLIC = "interceptor_public";
    private static final String INTERCEPTOR_AUTHORIZED = "interceptor_authorized";
    private static final String INTERCEPTOR_PREDICTIVE_PARKING = "interceptor_predictive_parking";
    private static final String INTERCEPTOR_DYNAMIC_HOST = "interceptor_dynamic_host";

    /**
     * Used for connect, read and write timeouts alike, so each phase of a stalled call can wait up
     * to 90 seconds before failing.
     */
    private static final int NETWORK_TIMEOUT_IN_SECONDS = 90;
    /**
     * 25 * 1024 * 1024 = 26,214,400 bytes of disk cache in the app's cache directory.
     */
    private static final int CACHE_SIZE = 25 * 1024 * 1024;

    /**
     * Used only by the predictive-parking interceptor and service; the other services take their
     * URL from AppConfig.
     */
    private final String predictiveParkingBaseUrl;
    private final String predictiveParkingApiKey;

    /**
     * Created lazily by sharedCache and reused by every builder, so all clients write through one
     * Cache object over one directory; only the synchronized sharedCache touches it.
     */
    private Cache cache;

    public NetworkModule(final String predictiveParkingBaseUrl,
                         final String predictiveParkingApiKey) {
        this.predictiveParkingBaseUrl = predictiveParkingBaseUrl;
        this.predictiveParkingApiKey = predictiveParkingApiKey;
    }

    /**
     * Not scoped, so each client provider receives its own builder and interceptors added for one
     * client never end up in another; the cache instance is still shared by all of them.
     */
    @Provides
    public OkHttpClient.Builder okHttpClientBuilder(final Application application) {

        // Application interceptors run in the order added. The connectivity check wraps the
        // failure reporter, so with no network the call throws before the reporter runs and
        // nothing is reported.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(sharedCache(application))
                .writeTimeout(NETWORK_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .readTimeout(NETWORK_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(NETWORK_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(chain -> noNetworkConnectionInterceptor(chain, application))
                .addInterceptor(this::connectionExceptionInterceptor);

        // Debug builds only: full logging, Stetho and Chuck inspectors, and a preference that can
        // switch the cache off.
        if (AppConfig.debuggable()) {
            // Timber tags apply only to the next log call, so the tag is set again before every
            // message.
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
                Timber.tag("OkHttp");
                Timber.v(message);
            });
            // BODY level logs the headers and full bodies of every request and response.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Network interceptors see each request as sent on the wire, after caching and
            // redirects. The logging interceptor is an application interceptor and sees each call
            // once.
            builder.addNetworkInterceptor(new StethoInterceptor())
                    .addNetworkInterceptor(new ChuckInterceptor(application)
                            .showNotification(!DebugValues.isOptionTurnedOn(
                                    R.string.pref_debug_network_log_notification)))
                    .addInterceptor(loggingInterceptor);

            // Replaces the cache set above; the shared Cache object is still created, but this
            // builder's client does not use it.
            if (DebugValues.getBoolean(R.string.pref_debug_disable_network_cache)) {
                builder.cache(null);
            }
        }

        return builder;
    }

    /**
     * Singleton, so one Retrofit.Builder is handed to every service provider. Each provider sets
     * both baseUrl and client right before build, so no service keeps another's URL or client.
     */
    @Provides
    @Singleton
    public Retrofit.Builder baseRetrofitBuilder(final Gson gson) {
        // Retrofit uses the first converter factory that accepts a type, so String and primitive
        // bodies go through scalars and everything else through Gson. In debug builds
        // validateEagerly checks all interface methods at create time, so a bad annotation fails
        // at startup instead of on first call.
        return new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .validateEagerly(AppConfig.debuggable());
    }

    @Provides
    @Singleton
    public Gson gson() {
        return GsonHelper.get();
    }

    @Provides
    @Singleton
    @Named(INTERCEPTOR_PUBLIC)
    public Interceptor publicInterceptor() {
        return new PublicServiceInterceptor();
    }

    /**
     * Singleton, so every authorized call shares one interceptor built from the token manager and
     * login provider.
     */
    @Provides
    @Singleton
    @Named(INTERCEPTOR_AUTHORIZED)
    public Interceptor authorizedInterceptor(final TokenManager tokenManager,
                                             final LoginProvider loginProvider) {
        return new AuthorizedInterceptor(tokenManager, loginProvider);
    }

    /**
     * The API key comes from the constructor argument.
     */
    @Provides
    @Singleton
    @Named(INTERCEPTOR_PREDICTIVE_PARKING)
    public Interceptor predictiveParkingInterceptor() {
        return new PredictiveParkingServiceInterceptor(this.predictiveParkingApiKey);
    }

    @Provides
    @Singleton
    @Named(INTERCEPTOR_DYNAMIC_HOST)
    public Interceptor dynamicHostInterceptor() {
        return new DynamicHostInterceptor();
    }

    /**
     * Base builder plus only the public interceptor, without the dynamic host interceptor; backs
     * PublicBasicService.
     */
    @Provides
    @Singleton
    @Named(CLIENT_PUBLIC_BASIC)
    public OkHttpClient publicBasicOkHttpClient(final Builder builder,
                                                final @Named(INTERCEPTOR_PUBLIC) Interceptor interceptor) {
        return builder
                .addInterceptor(interceptor)
                .build();
    }

    /**
     * The public interceptor is added first, so it runs before the dynamic host interceptor, and
     * both run after the base interceptors from okHttpClientBuilder.
     */
    @Provides
    @Singleton
    @Named(CLIENT_PUBLIC_TENANT)
    public OkHttpClient publicTenantOkHttpClient(final Builder builder,
                                                 final @Named(INTERCEPTOR_PUBLIC) Interceptor publicInterceptor,
                                                 final @Named(INTERCEPTOR_DYNAMIC_HOST) Interceptor dynamicHostInterceptor) {
        return builder
                .addInterceptor(publicInterceptor)
                .addInterceptor(dynamicHostInterceptor)
                .build();
    }

    /**
     * Same layout as the public tenant client, with the authorized interceptor in place of the
     * public one.
     */
    @Provides
    @Singleton
    @Named(CLIENT_AUTHORIZED_TENANT)
    public OkHttpClient authorizedOkHttpClient(final Builder builder,
                                               final @Named(INTERCEPTOR_AUTHORIZED) Interceptor userInterceptor,
                                               final @Named(INTERCEPTOR_DYNAMIC_HOST) Interceptor dynamicHostInterceptor) {
        return builder
                .addInterceptor(userInterceptor)
                .addInterceptor(dynamicHostInterceptor)
                .build();
    }

    /**
     * Base builder plus the API-key interceptor; it backs the service that uses the constructor's
     * base URL.
     */
    @Provides
    @Singleton
    @Named(CLIENT_PREDICTIVE_PARKING)
    public OkHttpClient predictiveParkingOkHttpClient(final Builder builder,
                                                      final @Named(INTERCEPTOR_PREDICTIVE_PARKING) Interceptor interceptor) {
        return builder
                .addInterceptor(interceptor)
                .build();
    }

    @Provides
    @Singleton
    public PublicBasicService publicBasicService(final Retrofit.Builder builder,
                                                 final @Named(CLIENT_PUBLIC_BASIC) OkHttpClient okHttpClient) {
        return builder.baseUrl(AppConfig.serviceUrlGermany())
                .client(okHttpClient)
                .build()
                .create(PublicBasicService.class);
    }

    @Provides
    @Singleton
    public PublicService publicService(final Retrofit.Builder builder,
                                       final @Named(CLIENT_PUBLIC_TENANT) OkHttpClient okHttpClient) {
        return builder.baseUrl(AppConfig.serviceUrlGermany())
                .client(okHttpClient)
                .build()
                .create(PublicService.class);
    }

    @Provides
    @Singleton
    public UserService userService(final Retrofit.Builder builder,
                                   final @Named(CLIENT_AUTHORIZED_TENANT) OkHttpClient okHttpClient) {
        return builder.baseUrl(AppConfig.serviceUrlGermany())
                .client(okHttpClient)
                .build()
                .create(UserService.class);
    }

    /**
     * The only service whose base URL does not come from AppConfig.
     */
    @Provides
    @Singleton
    public PredictiveParkingService predictiveParkingService(final Retrofit.Builder builder,
                                                             final @Named(CLIENT_PREDICTIVE_PARKING) OkHttpClient okHttpClient) {
        return builder.baseUrl(this.predictiveParkingBaseUrl)
                .client(okHttpClient)
                .build()
                .create(PredictiveParkingService.class);
    }

    /**
     * Fails the call before any request is sent when the device reports no network. It throws a
     * ResponseException carrying a no_connection error and the localized no-internet message.
     */
    private Response noNetworkConnectionInterceptor(final Chain chain,
                                                    final Application application) throws IOException {
        if (!MyAndroidHelper.isNetworkAvailable(application)) {
            throw new ResponseException(
                    ResponseWrapper.createError(ErrorResponse.create(
                            "no_connection",
                            application.getString(R.string.no_internet_message_dialog),
                            null)));
        }

        return chain.proceed(chain.request());
    }

    /**
     * Synchronized so that two builders created on different threads cannot both see null and
     * create two Cache objects over the same directory.
     */
    private synchronized Cache sharedCache(final Application application) {
        if (cache == null) {
            cache = new Cache(application.getCacheDir(), CACHE_SIZE);
        }
        return cache;
    }

    /**
     * Reports every failed call with its method and URL (for a GET, "GET | " followed by the URL).
     * It then rethrows the same throwable, so the caller still sees the original failure.
     */
    private Response connectionExceptionInterceptor(final Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (Throwable throwable) {
            final Request request = chain.request();
            Reporting.warning(String.format("%s | %s", request.method(), request.url()), throwable);
            throw throwable;
        }
    }
}
