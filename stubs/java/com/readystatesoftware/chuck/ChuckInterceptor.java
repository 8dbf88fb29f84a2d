// Stand-in for com.readystatesoftware.chuck.ChuckInterceptor (Chuck 1.1.0, whose AAR can't run on
// the androidx build: see Chuck.java). A network interceptor that keeps the last 100 exchanges
// (method, URL, status or failure, duration) in memory for the network log screen. No
// notification is posted.
package com.readystatesoftware.chuck;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ChuckInterceptor implements Interceptor {
    private static final int MAX_TRANSACTIONS = 100;
    private static final LinkedList<String> TRANSACTIONS = new LinkedList<>();

    public ChuckInterceptor(Context context) {
    }

    public ChuckInterceptor showNotification(boolean show) {
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            record(request, String.valueOf(response.code()), start);
            return response;
        } catch (IOException e) {
            record(request, "failed: " + e, start);
            throw e;
        }
    }

    /** Newest first. */
    public static List<String> transactions() {
        synchronized (TRANSACTIONS) {
            return new ArrayList<>(TRANSACTIONS);
        }
    }

    private static void record(Request request, String outcome, long start) {
        long millis = (System.nanoTime() - start) / 1_000_000;
        String line = request.method() + " " + request.url() + " -> " + outcome + " (" + millis + " ms)";
        synchronized (TRANSACTIONS) {
            TRANSACTIONS.addFirst(line);
            if (TRANSACTIONS.size() > MAX_TRANSACTIONS) TRANSACTIONS.removeLast();
        }
    }
}
