/*
 * Builds and caches the Retrofit services used for activation and header enrichment, and exposes
 * RxJava observables that chain their calls. Each service getter creates its Retrofit proxy on
 * first use and returns the cached one afterwards, so the setup values it reads are taken only
 * once. service() and serviceHE() share the OkHttpClient set up in the constructor, and
 * serviceHEInfo() derives its own client from it. Header enrichment flows first resolve a
 * transaction ID through serviceHE() using the public partner key, then either fetch device info
 * through serviceHEInfo() or register through service(). Registration confirmation and the SIM
 * check write their results back into the ActivationProvider passed in, which is also handed to
 * the request interceptor.
 */
package com.talvabex.shared.activation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.activation.data.ActivationUserBundle;
import com.talvabex.shared.activation.data.HEActivation;
import com.talvabex.shared.activation.data.HEDeviceInfo;
import com.talvabex.shared.activation.data.HEInfoResponse;
import com.talvabex.shared.activation.data.OperatorCountry;
import com.talvabex.shared.activation.data.RegisterConfirmResponse;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.activation.service.HEService;
import com.talvabex.shared.activation.service.HEServiceInfo;
import com.talvabex.shared.log.OkHttpLog;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.utils.LocaleManager;
import com.talvabex.shared.utils.MyAndroidHelper;
import com.talvabex.shared.ws.RxTransformWsResponseWrapper;
import com.talvabex.shared.ws.TravipayServiceInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Base for Activation service providers.
 * Caches Activation service object.
 * Provides convenience method for subscription confirmation.
 *
 */
public class ActivationServiceProviderBase implements ActivationServiceProvider {

    /**
     * Application context rather than the caller's, so this long-lived object keeps no activity
     * alive; it is used for the locale, the network check and relaunching the app.
     */
    private Context                mAppContext;
    /**
     * Shared client for service() and serviceHE(); serviceHEInfo() builds a derived client from
     * it.
     */
    private OkHttpClient           mClient;

    /**
     * Supplies the base URLs and partner keys; read when each service is first built and on every
     * header enrichment call.
     */
    private final ActivationSetup  activationSetup;

    // Header Enrichment service objects
    HEService                      mHEService;
    /**
     * Cached service proxies, null until the matching getter is first called.
     */
    HEServiceInfo                  mHEServiceInfo;

    ActivationService              mActivationService;

    /**
     * Holds the stored activation; the same instance is given to the interceptor, receives the
     * confirmed secret key and is cleared when the SIM check finds another number.
     */
    ActivationProvider             activationProvider;


    public ActivationServiceProviderBase(Context applicationContext, ActivationProvider activationProvider,
                                         ActivationSetup activationSetup) {

        this.activationSetup = activationSetup;
        // Any context may be passed in; only its application context is kept.
        mAppContext = applicationContext.getApplicationContext();

        this.activationProvider = activationProvider;

        // OkHttp client instance with Stetho interceptor
        OkHttpClient.Builder builder =
                new OkHttpClient.Builder()
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(90L, TimeUnit.SECONDS)
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .retryOnConnectionFailure(true)
                        .addInterceptor(new TravipayServiceInterceptor(mAppContext, activationProvider, false));

        // Stetho's network interceptor is added only in debuggable builds, so it sees requests
        // after the application interceptors have changed them.
        if (AppConfigShared.DEBUGGABLE) {
            builder.addNetworkInterceptor(new StethoInterceptor()); // Stetho
        }
        // Delegates to OkHttpLog, which decides whether a logging interceptor is added to this
        // builder.
        OkHttpLog.addInterceptorIfEnabled(builder); // OkHttp logging interceptor


        // Every request from this client passes through TravipayServiceInterceptor, built with the
        // activation provider and false, before any optional debug or log interceptors; timeouts
        // are 15 s to connect, 60 s to write and 90 s to read.
        mClient = builder.build();
    }

    @Override
    public ActivationService service() {
        // Built on first call and reused afterwards; the base URL is read only then, so later
        // changes to activationSetup do not reach this service.
        if (mActivationService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(activationSetup.serviceUrl())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GsonParceler.gson()))
                    .client(mClient)
                    .build()
                    ;

            mActivationService = retrofit.create(ActivationService.class);
        }

        return mActivationService;
    }

    @Override
    public Observable<RegisterConfirmResponse> registerConfirm(@Nullable String url, @Nullable String reference) {
        Observable<RegisterConfirmResponse> result;

        // A non-empty url wins over reference; reference is used only when url is null or empty.
        if (!TextUtils.isEmpty(url)) {
            // appendQueryParameter keeps the url's existing query and adds fromApp=true, so a url
            // ending in ?id=7 ends in ?id=7&fromApp=true.
            final Uri finalUri = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("fromApp", "true")
                    .build()
                    ;
            result = service().registerConfirm(finalUri.toString());
        }
        else if (!TextUtils.isEmpty(reference)) {
            // The reference overload takes a boolean flag, passed as true here.
            result = service().registerConfirm(reference, true);
        }
        else {
            // With neither value, the failure reaches the subscriber as an error instead of being
            // thrown to the caller.
            return Observable.error(new IOException("No observable found which matches this combination of parameters"));
        }

        // Side effect on each emitted response: an ok response stores its secret key in the
        // activation provider before subscribers see it.
        return result.doOnNext(new Action1<RegisterConfirmResponse>() {
            @Override
            public void call(RegisterConfirmResponse registerConfirmResponse) {
                try {
                    if (registerConfirmResponse != null && registerConfirmResponse.isOk()) {
                        activationProvider.confirmRegister(registerConfirmResponse.secretKey);
                    }
                }
                catch (IOException e) {
                    // confirmRegister can throw the checked IOException, which Action1 cannot
                    // declare; wrapping it ends the stream with that error.
                    throw OnErrorThrowable.from(e);
                }
            }
        });

    }

    @Override
    public OkHttpClient okClient() {
        return mClient;
    }

    @Override
    public HEService serviceHE() {
        if (mHEService == null) {
            String url = activationSetup.serviceHEUrl().replaceFirst("https", "http");

            // Uses the shared client, so these calls carry no AuthorizationToken header; only
            // serviceHEInfo() adds it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GsonParceler.gson()))
                    .client(mClient)
                    .build()
                    ;

            mHEService = retrofit.create(HEService.class);
        }

        return mHEService;
    }

    @Override
    public HEServiceInfo serviceHEInfo() {
        if (mHEServiceInfo == null) {
            // newBuilder() copies the shared client's settings and interceptors and shares its
            // connection pool, then appends one interceptor for this service only, leaving mClient
            // unchanged.
            final OkHttpClient okClientInfo = mClient.newBuilder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    // Puts the secret partner key in an AuthorizationToken header on every
                    // request; addHeader appends rather than replaces any header of that name.
                    Request request = original.newBuilder()
                            .addHeader("AuthorizationToken", activationSetup.partnerKey())
                            .build()
                            ;

                    return chain.proceed(request);
                }
            }).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(activationSetup.serviceHEUrl())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GsonParceler.gson()))
                    .client(okClientInfo)
                    .build()
                    ;

            mHEServiceInfo = retrofit.create(HEServiceInfo.class);
        }

        return mHEServiceInfo;
    }

    /**
     * Custom header enrichment path:
     * 1. Get transaction ID from serviceHE().resloveDeviceInfo(publicKey)
     * 2. Then serviceHEInfo().getMobileDeviceInfo(transactionID)
     */
    @Override
    public Observable<HEDeviceInfo> createHEInfoObservable() {
        // The second call starts only after the first emits a response; a null or empty
        // transactionID ends the stream with an error, so subscribers get either device info or an
        // error.
        return serviceHE().resloveDeviceInfo(activationSetup.partnerKeyPublic())
                .compose(new RxTransformWsResponseWrapper<HEInfoResponse>())
                .flatMap(new Func1<HEInfoResponse, Observable<HEDeviceInfo>>() {
                    @Override
                    public Observable<HEDeviceInfo> call(HEInfoResponse heInfoResponse) {
                        if (!TextUtils.isEmpty(heInfoResponse.transactionID)) {
                            return serviceHEInfo().getMobileDeviceInfo(heInfoResponse.transactionID)
                                    .compose(new RxTransformWsResponseWrapper<HEDeviceInfo>())
                                    ;
                        }
                        return Observable.error(new Exception("No transactionID"));

                    }
                });
    }

    /**
     * @return HE activation registered with the transaction ID of this device.
     */
    @Override
    public Observable<HEActivation> createHEObservable() {
        return serviceHE().resloveDeviceInfo(activationSetup.partnerKeyPublic())
                .compose(new RxTransformWsResponseWrapper<HEInfoResponse>())
                .flatMap(new Func1<HEInfoResponse, Observable<HEActivation>>() {
                    @Override
                    public Observable<HEActivation> call(HEInfoResponse heInfoResponse) {
                        if (!TextUtils.isEmpty(heInfoResponse.transactionID)) {
                            // The literal 2 and the locale string are passed as given, and the
                            // secret partner key goes in as a call argument rather than as a
                            // header.
                            return service().registerWithHE(
                                    heInfoResponse.transactionID,
                                    2,
                                    LocaleManager.getLocaleString(mAppContext),
                                    activationSetup.partnerKey()
                            ).compose(new RxTransformWsResponseWrapper<HEActivation>())
                                    ;
                        }
                        return Observable.error(new Exception("No transactionID"));
                    }
                });
    }

    @Override
    public Observable<Void> createHECheckObservable() {
        // The first two steps match createHEInfoObservable(); the last step emits nothing, so
        // subscribers see only completion or an error.
        return serviceHE().resloveDeviceInfo(activationSetup.partnerKeyPublic())
                .compose(new RxTransformWsResponseWrapper<HEInfoResponse>())
                .flatMap(new Func1<HEInfoResponse, Observable<HEDeviceInfo>>() {
                    @Override
                    public Observable<HEDeviceInfo> call(HEInfoResponse heInfoResponse) {
                        if (!TextUtils.isEmpty(heInfoResponse.transactionID)) {
                            return serviceHEInfo().getMobileDeviceInfo(heInfoResponse.transactionID)
                                    .compose(new RxTransformWsResponseWrapper<HEDeviceInfo>())
                                    ;
                        }
                        return Observable.error(new Exception("No transactionID"));

                    }
                })
                .flatMap(new Func1<HEDeviceInfo, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(HEDeviceInfo heDeviceInfo) {
                        // activation is read before the status check, but compareNumberTo is
                        // reached only when the status is REGISTERED and the HE msisdn is
                        // non-empty, through the short-circuiting &&.
                        final Activation activation = activationProvider.getActivation();
                        final boolean hasActivation = activationProvider.status() == ActivationStatus.REGISTERED;

                        // Example: status REGISTERED and a stored number that differs from the
                        // msisdn the network reports, so the activation is cleared and the app is
                        // restarted; an empty msisdn or any other status leaves everything
                        // untouched.
                        if (hasActivation && !TextUtils.isEmpty(heDeviceInfo.msisdn) && !activation.compareNumberTo(heDeviceInfo.msisdn)) {
                            // Sim card from App different from mobile device Sim
                            // Remove existing activation
                            activationProvider.clearActivation();
                            try {
                                // Relaunches the app's launcher activity as a fresh task:
                                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from an
                                // application context, and CLEAR_TASK drops the existing back
                                // stack. Any failure here is printed and swallowed, so the stream
                                // still completes.
                                Intent lastScreenIntent = mAppContext.getPackageManager().getLaunchIntentForPackage(mAppContext.getPackageName());
                                lastScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK|
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                mAppContext.startActivity(lastScreenIntent);
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Completes without emitting, whether or not the activation was cleared.
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    @Override
    public Observable<ActivationUserBundle> createUserBundleObservable() {
        Observable<ActivationUserBundle> result;

        // Header enrichment is tried only on a mobile data connection; otherwise the bundle is
        // built from the operators alone.
        if (MyAndroidHelper.isOnMobileNetwork(mAppContext)) {
            Timber.d("Mobile device is on the mobile network");
            // Any failure in the two-step HE chain becomes a single null item, so the zip below
            // still fires and the bundle gets null device info, as in the non-mobile branch.
            final Observable<HEDeviceInfo> heInfo = createHEInfoObservable().onErrorReturn(new Func1<Throwable, HEDeviceInfo>() {
                @Override
                public HEDeviceInfo call(Throwable throwable) {
                    Timber.d("Cannot fetch header enrichment data");
                    throwable.printStackTrace();
                    return null;
                }
            });

            Observable<OperatorCountry[]> operatorObservable =
                    service().supportedOperators()
                            .compose(new RxTransformWsResponseWrapper<OperatorCountry[]>())
                            ;

            // zip waits for one item from each source; an error from supportedOperators still
            // fails the whole bundle, since only the HE side recovers.
            result = Observable.zip(heInfo, operatorObservable, new Func2<HEDeviceInfo, OperatorCountry[], ActivationUserBundle>() {
                @Override
                public ActivationUserBundle call(HEDeviceInfo HEDeviceInfo, OperatorCountry[] operatorCountries) {
                    return new ActivationUserBundle(HEDeviceInfo, operatorCountries);
                }
            });
        }
        else {
            Timber.d("Mobile device is not on the mobile network, skipping header enrichment");
            result = service().supportedOperators()
                    .compose(new RxTransformWsResponseWrapper<OperatorCountry[]>())
                    .map(new Func1<OperatorCountry[], ActivationUserBundle>() {
                        @Override
                        public ActivationUserBundle call(OperatorCountry[] operatorCountries) {
                            // Device info is null here, the same value a failed HE lookup
                            // produces.
                            return new ActivationUserBundle(null, operatorCountries);
                        }
                    })
                    ;
        }

        return result;
    }
}
