/*
 * Keeps the set of known user ids and the active id in one shared preferences store, and every
 * read and read-modify-write holds preferenceAccessLock. Nested calls, such as deleteId into
 * deleteActiveId, re-enter the same lock, which JVM monitors allow.
 */
package com.talvabex.appcore.storage

internal object UserIdStoreImpl : UserIdStore {
    private val prefs = PreferenceStore.userIdPrefs

    override val userIds: Set<String>
        get() = synchronized(preferenceAccessLock) {
            prefs.getNonNullStringSet(PREF_KEY_ID_SET)
        }

    override var activeId: String?
        get() = synchronized(preferenceAccessLock) {
            prefs.getString(PREF_KEY_ACTIVE_ID, null)
        }
        set(value) {
            synchronized(preferenceAccessLock) {
                // Only an id already in the set can become active; null fails too, since the set
                // holds no nulls, and a failure throws before anything is written.
                check(value in prefs.getNonNullStringSet(PREF_KEY_ID_SET)) {
                    "Cannot set '$value' as active userId, the provided userId does not exist in a set"
                }
                prefs.editor { putString(PREF_KEY_ACTIVE_ID, value) }

                val sessionStore = provideSessionStore()
                sessionStore.cacheTime = 0
            }
        }

    override val hasActiveId: Boolean
        get() = activeId != null

    override fun addNewId(userId: String) {
        synchronized(preferenceAccessLock) {
            prefs.editor {
                // Adding an id also makes it active, and re-adding a known id leaves the set
                // unchanged. Example: set {a} plus b gives set {a, b} with b active.
                val newSet = userIds.toMutableSet().apply { add(userId) }
                putStringSet(PREF_KEY_ID_SET, newSet)
                putString(PREF_KEY_ACTIVE_ID, userId)
            }
        }
    }

    override fun deleteActiveId() {
        synchronized(preferenceAccessLock) {
            val currentActiveId = activeId
            if (currentActiveId != null) {
                prefs.editor {
                    remove(PREF_KEY_ACTIVE_ID)

                    // Example: active b with set {a, b} leaves set {a} and no active id; no other
                    // id is promoted.
                    val newSet = userIds.toMutableSet().apply { remove(currentActiveId) }
                    putStringSet(PREF_KEY_ID_SET, newSet)
                }
            }
        }
    }

    override fun deleteId(userId: String) {
        synchronized(preferenceAccessLock) {
            if (activeId == userId) {
                deleteActiveId()
                return
            }

            prefs.editor {
                val newSet = userIds.toMutableSet().apply { remove(userId) }
                putStringSet(PREF_KEY_ID_SET, newSet)
            }
        }
    }
}
