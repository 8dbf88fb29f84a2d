// Stand-in for com.splunk.mint.Mint (Splunk Mint crash/event reporting SDK, not served; there is no
// Mint server here): events, transaction ends and exceptions are kept in order and written to the
// Android log (tag "Mint") on flush().
package com.splunk.mint;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Mint {

    private static final String TAG = "Mint";
    private static final List<String> pending = new ArrayList<>();
    private static final List<Integer> priorities = new ArrayList<>();

    private Mint() {
    }

    public static void logEvent(String event) {
        logEvent(event, MintLogLevel.Info);
    }

    public static synchronized void logEvent(String event, MintLogLevel level) {
        add("event " + event, level.priority);
    }

    public static synchronized void transactionStop(String transaction) {
        add("transaction stop " + transaction, Log.INFO);
    }

    public static synchronized void logException(Exception exception) {
        add("exception " + Log.getStackTraceString(exception), Log.ERROR);
    }

    /** Writes the pending entries to the log, oldest first, and forgets them. */
    public static synchronized void flush() {
        for (int i = 0; i < pending.size(); i++) {
            Log.println(priorities.get(i), TAG, pending.get(i));
        }
        pending.clear();
        priorities.clear();
    }

    private static void add(String entry, int priority) {
        pending.add(entry);
        priorities.add(priority);
    }
}
