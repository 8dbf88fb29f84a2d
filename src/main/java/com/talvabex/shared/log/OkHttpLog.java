/*
 * Optionally attaches an HTTP logging interceptor to OkHttp client builders and keeps every logged
 * line so the lines can be shown in a full-screen dialog. Logging must be switched on with
 * log(true) before a builder is passed to addInterceptorIfEnabled. Builders passed while it is off
 * get nothing, and switching it off later does not detach an interceptor already added. One
 * interceptor is shared by every client, and its output goes to a single logger that forwards each
 * message to its parent logger and appends it to a deque read by messages() and the dialog.
 */
package com.talvabex.shared.log;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Iterator;

import okhttp3.OkHttpClient;

/**
 * Utils for HTTP logging.
 * Use method log() for enable or disable logging. By default is disabled.
 */
public class OkHttpLog {

    private static boolean enabled = false;

    private static CustomAndroidLogger logger = new CustomAndroidLogger("OkHttp");

    /**
     * Disabled by default.
     */
    public static void log(boolean log) {
        enabled = log;
    }

    /**
     * Asigna el interceptor de log a un builder de OkHttpClient.
     */
    public static void addInterceptorIfEnabled(OkHttpClient.Builder client) {
        // The interceptor is created on first use at BODY level, and that same instance is added
        // to each later builder.
        if (OkHttpLog.enabled == true) {
            if (interceptor == null) {
                interceptor = new HttpLoggingInterceptor(logger);
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            }
            client.addInterceptor(interceptor);
        }
    }

    private static HttpLoggingInterceptor interceptor;

    private static class CustomAndroidLogger extends AndroidLogger {

        /**
         * Holds every message logged since startup, in arrival order; 30 is only the starting
         * capacity. Guarded by its own monitor because logging can happen on whichever thread runs
         * a call while the dialog reads.
         */
        ArrayDeque<String> container = new ArrayDeque<>(30);

        public CustomAndroidLogger(String tag) {
            super(tag);
        }

        @Override
        public void log(String message) {
            super.log(message);
            synchronized (container) {
                container.addLast(message);
            }
        }
    }

    @Nullable
    public static Iterator<String> messages() {
        if (logger == null) {
            return null;
        }
        synchronized (logger.container) {
            // Returns an iterator over a copy taken under the lock, so callers can walk it while
            // new messages keep arriving without concurrent modification errors.
            return new ArrayDeque<>(logger.container).iterator();
        }
    }

    public static class LogDialogFragment extends DialogFragment {

        private ScrollView scrollView;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            // FILL_PARENT is the older name for MATCH_PARENT, so the dialog asks for the whole
            // screen on a black background.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT,
                    WindowManager.LayoutParams.FILL_PARENT);
            dialog.setCancelable(true);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            scrollView = new ScrollView(getContext());
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            // Messages are read once, when the view is created; lines logged while the dialog is
            // open appear only after it is reopened.
            Iterator<String> messages = OkHttpLog.messages();
            if (messages != null) {
                while (messages.hasNext()) {
                    String message = messages.next();
                    TextView textView = new TextView(getContext());
                    textView.setText(message);
                    textView.setTextColor(Color.WHITE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    layout.addView(textView, params);
                }
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            scrollView.addView(layout, params);
            return scrollView;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Reapplies full width and height to the window once it exists; a failure is printed
            // and ignored so the dialog still opens.
            try {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Posted so the scroll runs after the text views have been laid out, which leaves the
            // newest messages in view.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }

    }

}
