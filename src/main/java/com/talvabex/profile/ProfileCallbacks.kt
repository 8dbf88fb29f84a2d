package com.talvabex.profile

/**
 * Implemented by ProfileActivity, the only host of ProfileFragment.
 */
interface ProfileCallbacks {

    fun logoutAction()
}

/**
 * No-op callbacks held while ProfileFragment is detached.
 */
internal val STUB: ProfileCallbacks = object : ProfileCallbacks {
    override fun logoutAction() = Unit
}
