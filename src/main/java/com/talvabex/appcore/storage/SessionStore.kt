/*
 * Contract for a session cache holding one profile plus a timestamp, cleared per user.
 */
package com.talvabex.appcore.storage

import com.talvabex.core.model.TravipayProfile

interface SessionStore {
    var longCache: TravipayProfile?
    fun getLongCache(userId: String): TravipayProfile?
    var cacheTime: Long
    fun clear(userId: String? = provideUserIdStore().activeId)
}
