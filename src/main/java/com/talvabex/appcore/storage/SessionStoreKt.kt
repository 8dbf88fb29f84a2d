/*
 * Preference key names for the session store and its singleton accessor.
 */
@file:JvmName("SessionStoreKt")

package com.talvabex.appcore.storage

const val PREF_SESSION_LONG_CACHE = "long_cache"
const val PREF_SESSION_CACHE_TIME = "cache_time"

fun provideSessionStore(): SessionStore = SessionStoreImpl
