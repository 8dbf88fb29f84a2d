/*
 * Declares how known user ids and the active one are tracked, and hands out the single shared
 * implementation.
 */
package com.talvabex.appcore.storage

const val PREF_KEY_ACTIVE_ID = "active_id"
const val PREF_KEY_ID_SET = "id_set"

fun provideUserIdStore(): UserIdStore = UserIdStoreImpl

interface UserIdStore {
    val userIds: Set<String>

    var activeId: String?

    val hasActiveId: Boolean

    fun addNewId(userId: String)

    fun deleteActiveId()

    fun deleteId(userId: String)
}
