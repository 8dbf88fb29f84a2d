/*
 * Extension helpers the stores build on: opening preference files, a commit-based edit block,
 * null-tolerant string readers, and LatLng values saved as Gson JSON.
 */
@file:JvmName("PreferenceExtensionsKt")

package com.talvabex.appcore.storage

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import android.preference.PreferenceManager
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

val preferenceAccessLock = Any()

fun Context.getDefaultPrefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

fun Context.getPrefs(name: String): SharedPreferences = getSharedPreferences(name, Context.MODE_PRIVATE)

@Deprecated("Use androidx.core.content.edit instead.", ReplaceWith("edit(commit = true)", "androidx.core.content.edit"))
fun SharedPreferences.editor(fn: Editor.() -> Unit) {
    val editor = edit()
    editor.fn()
    // commit() writes synchronously before returning, so a read made right afterwards sees the new
    // value.
    editor.commit()
}

fun Editor.putOrRemoveString(key: String, value: String?) {
    when {
        // Null, empty or whitespace-only values such as "  " delete the key instead of storing it.
        value.isNullOrBlank() -> remove(key)
        else -> putString(key, value)
    }
}

/**
 * Falls back to the default even when getString yields null.
 */
fun SharedPreferences.getNonNullString(key: String, default: String) = getString(key, default) ?: default

fun SharedPreferences.getNonNullStringSet(key: String, default: Set<String> = emptySet()) = getStringSet(key, default) ?: default

/**
 * A missing key passes null to Gson, which returns null. Unparsable JSON is logged and also
 * returns null.
 */
fun SharedPreferences.getLocation(key: String) = try {
    PreferenceStore.gson.fromJson(this.getString(key, null), LatLng::class.java)
} catch (e: Exception) {
    Timber.d(e)
    null
}

fun SharedPreferences.setLocation(key: String, location: LatLng?) {
    this.editor {
        if (location == null) {
            this.remove(key)
        } else {
            this.putString(key, PreferenceStore.gson.toJson(location))
        }
    }
}
