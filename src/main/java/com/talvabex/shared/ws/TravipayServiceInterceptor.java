/*
 * OkHttp interceptor that adds headers to each request and reacts to some error statuses. When
 * built with addSecureHeaders, it first signs the request with LocalTime, UserID and Signature
 * from the current activation, and fails the call before sending if the app is not registered. It
 * then always adds AppVersion and Accept-Language, logs the headers and URL, and sends the
 * request. A 401 or 426 reply posts an event on the bus, but the response still goes back to the
 * caller.
 */
package com.talvabex.shared.ws;

import android.content.Context;

import com.talvabex.shared.activation.Activation;
import com.talvabex.shared.activation.ActivationStatus;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.bus.AuthProblemEvent;
import com.talvabex.shared.bus.RxBusRepository;
import com.talvabex.shared.bus.UpdateNeededEvent;
import com.talvabex.shared.utils.Hashing;
import com.talvabex.shared.utils.MyAndroidHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class TravipayServiceInterceptor implements Interceptor {

    private static final DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    private final Context context;
    private final boolean addSecureHeaders;
    private ActivationProvider activationProvider;

    public TravipayServiceInterceptor(Context context, ActivationProvider activationProvider,
            boolean addSecureHeaders) {
        this.activationProvider = activationProvider;
        this.context = context.getApplicationContext();
        this.addSecureHeaders = addSecureHeaders;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder();
        if (addSecureHeaders) {
            requestBuilder = addSecureHeaders(requestBuilder);
        }

        // addHeader appends rather than replaces. Accept-Language holds only the language code of
        // the default locale, such as "de" or "en".
        request = requestBuilder
                .addHeader("AppVersion",
                        MyAndroidHelper.appVersion(context))
                .addHeader("Accept-Language",
                        Locale.getDefault().getLanguage())
                .build();

        if (request != null && request.headers() != null) {
            Timber.d(request.headers().toString());
        }
        Timber.d(request.url().toString());

        okhttp3.Response response = chain.proceed(request);
        // Non-2xx responses are not turned into errors here; the bus posts are side effects only.
        if (!response.isSuccessful()) {
            processOkHttpErrorResponses(response);
        }

        return response;
    }

    private Request.Builder addSecureHeaders(Request.Builder requestBuilder) throws IOException {
        Activation activation = activationProvider.getActivation();
        // A missing activation, or one in any status other than REGISTERED, posts an auth problem
        // and throws; OkHttp then reports the IOException as the call's failure.
        if (activation == null || activation.status(context) != ActivationStatus.REGISTERED) {
            RxBusRepository.AUTH_PROBLEM.post(new AuthProblemEvent());
            throw new IOException("Activation missing!");
        }
        String userId = activation.userID();
        // Cloning gives this call its own formatter, because SimpleDateFormat is not thread-safe
        // and df is shared.
        String localTime = ((DateFormat) df.clone()).format(Calendar.getInstance().getTime());
        String signature = computeHash(userId, localTime, activation.secret());

        requestBuilder = requestBuilder
                .addHeader("LocalTime", localTime)
                .addHeader("UserID", userId)
                .addHeader("Signature", signature);

        return requestBuilder;
    }

    public static String computeHash(String userID, String localTime, String secret) {
        return Hashing.hashSHA256(userID + localTime + secret);
    }

    private static void processOkHttpErrorResponses(okhttp3.Response response) {
        if (response.code() == 401) {
            RxBusRepository.AUTH_PROBLEM.post(new AuthProblemEvent());
        }
        if (response.code() == 426) {
            // The update event carries the PackageName header, which is null when the reply lacks
            // it.
            String updateLink = response.header("PackageName");
            RxBusRepository.UPDATE_NEEDED.post(new UpdateNeededEvent(updateLink));
        }
    }
}
