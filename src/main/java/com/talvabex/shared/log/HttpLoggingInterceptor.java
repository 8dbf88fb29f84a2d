/*
 * Logs HTTP traffic through a Logger when the level is BODY and passes calls straight through when
 * it is NONE, the default. intercept logs the request line, headers and full body, then runs and
 * times the call. After that it logs the status line with the elapsed milliseconds, the response
 * headers and the full body. Bodies are read from copies, so the request is still sent and the
 * caller can still read the response.
 */
package com.talvabex.shared.log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each HTTP call through a Logger: at BODY, the request line, headers and body, then the
 * response status, time taken, headers and body. The bodies are read from copies, so the call
 * goes on unchanged. NONE logs nothing.
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,
        BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * volatile so that a setLevel call on one thread is seen by the next intercept on any thread;
     * because the level starts at NONE, nothing is logged until BODY is set.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        RequestBody requestBody = request.body();
        logger.log("--> " + request.method() + ' ' + request.url());
        logHeaders(request.headers());
        if (requestBody == null) {
            logger.log("--> END " + request.method());
        } else {
            Buffer buffer = new Buffer();
            // The body is written into a separate buffer and read from there, so proceed below
            // still sends the body itself; contentLength may be -1 when the length is unknown.
            requestBody.writeTo(buffer);
            logger.log("");
            logger.log(buffer.readString(charset(requestBody.contentType())));
            logger.log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // A failed call is logged and the same exception is rethrown, so callers see the
            // failure unchanged.
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        logger.log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");
        logHeaders(response.headers());
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Pulls the whole response body into the source's buffer, and the clone reads a copy,
            // which leaves the buffered bytes for whoever reads the body next; e.g. a 2048-byte
            // body is logged in full and buffer.size() reports 2048.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            logger.log("");
            logger.log(buffer.clone().readString(charset(responseBody.contentType())));
            logger.log("<-- END HTTP (" + buffer.size() + "-byte body)");
        } else {
            logger.log("<-- END HTTP");
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset charset(MediaType contentType) {
        // Uses the charset named in the content type, else UTF-8: "text/plain; charset=ISO-8859-1"
        // gives ISO-8859-1, while a missing content type or a bare "application/json" gives UTF-8.
        Charset charset = contentType == null ? null : contentType.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }
}
