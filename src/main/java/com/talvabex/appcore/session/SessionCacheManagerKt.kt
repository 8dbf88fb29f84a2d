/*
 * Lifetime of the in-memory session profile: 120000 ms, two minutes.
 */
package com.talvabex.appcore.session

internal const val CACHE_TIMEOUT_MILLIS = (2 * 60 * 1000).toLong()
