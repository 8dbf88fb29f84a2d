/*
 * Chooses a deep link handler for an incoming intent and runs it. Only a VIEW intent with data is
 * offered to the registered handlers; the first whose predicate returns true is used, and
 * otherwise a no-op default runs. Before handle runs, the pre-handler consumer receives that
 * handler's shouldKeepStack value.
 */
package com.talvabex.app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.talvabex.core.utils.fn.Consumer;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * Deeplink handler client
 */
public final class DeeplinkHandlerClient {

    /**
     * Because this is a HashSet, registering the same instance twice keeps one entry. Iteration
     * order is unspecified, so if several predicates match, which handler runs is not fixed.
     */
    private final Set<DeeplinkHandler> deeplinkHandlers;

    private final Activity activity;

    /**
     * A no-op default means handleIntent never checks for null; the setter restores it when given
     * null.
     */
    private Consumer<Boolean> onPreHandlerConsumer = b -> {
    };

    public DeeplinkHandlerClient(Activity activity) {
        this.activity = activity;
        this.deeplinkHandlers = new HashSet<>();
    }

    public DeeplinkHandlerClient registerHandler(@NonNull DeeplinkHandler deeplinkHandler) {
        this.deeplinkHandlers.add(deeplinkHandler);
        return this;
    }

    public void setOnPreHandlerConsumer(Consumer<Boolean> onPreHandlerConsumer) {
        this.onPreHandlerConsumer = onPreHandlerConsumer != null ? onPreHandlerConsumer : b -> {
        };
    }

    public void handleIntent(Intent intent) {
        final Uri data = intent.getData();

        // Used when nothing matches: its handle does nothing and it reports that the stack should
        // not be kept.
        DeeplinkHandler deeplinkHandler = new DefaultDeeplinkHandler();

        if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null) {
            for (DeeplinkHandler handler : deeplinkHandlers) {
                if (handler.predicate(data)) {
                    deeplinkHandler = handler;
                    break;
                }
            }
        }

        // Runs before handle, so the caller learns whether to keep the current activity before the
        // new screen starts.
        onPreHandlerConsumer.invoke(deeplinkHandler.shouldKeepStack());

        Timber.i("Action event handled with '%s' for deeplink '%s'", deeplinkHandler.getClass().getSimpleName(), data);
        // Uri.EMPTY replaces missing data so that handle always receives a non-null Uri.
        deeplinkHandler.handle(activity, data != null ? data : Uri.EMPTY);

    }

    @SuppressWarnings("EmptyMethod")
    private static class DefaultDeeplinkHandler extends DeeplinkHandler {
        @Override
        public boolean predicate(@NonNull Uri data) {
            return false;
        }

        @Override
        public void handle(Activity activity, @NonNull Uri data) {
        }

        @Override
        public boolean shouldKeepStack() {
            return false;
        }
    }
}
