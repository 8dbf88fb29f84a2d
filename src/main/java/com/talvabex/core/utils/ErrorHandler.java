/*
 * Routes errors that RxJava could not deliver to a subscriber. Expected I/O failures and
 * interruptions are logged. Programming errors are sent to the current thread's uncaught exception
 * handler, and anything else is reported as a warning.
 */
package com.talvabex.core.utils;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;

public final class ErrorHandler {

	private ErrorHandler() {
		throw new AssertionError("Not instantiable");
	}

	public static void handleUndeliverableException(Throwable throwable) {
		final Throwable original = throwable;
		// Only one wrapper level is removed, so classification uses the direct cause.
		if (throwable instanceof UndeliverableException) {
			throwable = throwable.getCause();
		}

		if (throwable instanceof IOException) {
			Reporting.info("Handled by undeliverable exception handler!", throwable);
		} else if (throwable instanceof InterruptedException) {
			Reporting.info(String.format("Undeliverable exception interrupted a thread with a message: '%s'", throwable.getMessage()));
		} else if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
			// crashes and lets UncaughtExceptionHandler handle it
			Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		} else if (throwable instanceof IllegalStateException) {
			// crashes and lets UncaughtExceptionHandler handle it
			Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		} else {
			// Reports the original, so the report includes the wrapper as well as its cause.
			Reporting.warning("Undeliverable exception received, not sure what to do", original);
		}
	}
}
