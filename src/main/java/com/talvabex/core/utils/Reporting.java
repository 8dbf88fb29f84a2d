package com.talvabex.core.utils;

import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * One place to report what went wrong or what happened, by severity. Everything goes to the log
 * through Timber; warnings and errors are the ones worth a look in a crash report.
 */
public final class Reporting {

    private Reporting() {
        throw new AssertionError("Not instantiable");
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void info(String message, @Nullable Throwable throwable) {
        Timber.i(throwable, message);
    }

    public static void warning(@Nullable Throwable throwable) {
        Timber.w(throwable);
    }

    public static void warning(String message, @Nullable Throwable throwable) {
        Timber.w(throwable, message);
    }

    public static void error(@Nullable Throwable throwable) {
        Timber.e(throwable);
    }

    public static void error(String message) {
        Timber.e(message);
    }

    public static void error(String message, @Nullable Throwable throwable) {
        Timber.e(throwable, message);
    }
}
