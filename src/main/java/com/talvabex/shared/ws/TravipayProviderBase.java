/*
 * Builds the TraviPay network stack lazily and keeps it: one OkHttpClient with timeouts, redirects
 * and the signing interceptor, and one Retrofit-created TraviPayService on top of it. service()
 * calls getOkClient(), so the service and any other caller of getOkClient() share the same client.
 * The base URL comes from AppSetup.
 */
package com.talvabex.shared.ws;

import android.app.Application;
import android.content.Context;

import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.di.AppSetup;
import com.talvabex.shared.log.OkHttpLog;
import com.talvabex.shared.utils.GsonParceler;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Deprecated
public class TravipayProviderBase {

    private final ActivationProvider activationProvider;
    private Context mAppContext;
    private OkHttpClient mCachedClient;
    private TraviPayService mTraviPayService;
    AppSetup mAppModule;

    public TravipayProviderBase(Application context, AppSetup moduleInfo, ActivationProvider activationProvider) {
        this.activationProvider = activationProvider;
        mAppContext = context.getApplicationContext();
        mAppModule = moduleInfo;
    }

    public OkHttpClient getOkClient() {
        if (mCachedClient == null) {

            // Writes and reads may take 60 seconds each and connecting 30. The interceptor is
            // built with addSecureHeaders true, so every request on this client needs a registered
            // activation.
            OkHttpClient.Builder builder = new OkHttpClient
                    .Builder()
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .addInterceptor(new TravipayServiceInterceptor(mAppContext, activationProvider, true));
            OkHttpLog.addInterceptorIfEnabled(builder);
            mCachedClient = builder.build();
        }
        return mCachedClient;
    }

    public TraviPayService service() {
        if (mTraviPayService == null) {
            // Gson from GsonParceler parses the JSON bodies, and the RxJava adapter turns each
            // declared method into an Observable.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(mAppModule.traviPayServiceUrl)
                    .addConverterFactory(GsonConverterFactory.create(GsonParceler.gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(getOkClient())
                    .build();
            mTraviPayService = retrofit.create(TraviPayService.class);
        }
        return mTraviPayService;
    }

}
