package com.brinovia.kontocloud.apiclient.okhttputil;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Helpers for configuring the OkHttp client builder.
 */
public class BuilderHelper {

    /**
     * Makes the client accept any server certificate and host name. Only used when
     * ApiClientSettings.skipSslValidation() is true (never for clients built by ApiProvider).
     */
    public static void skipSslValidation(OkHttpClient.Builder builder) {
        final X509TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustAll);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        builder.hostnameVerifier((hostname, session) -> true);
    }
}
