/*
 * The host of LpnSuccessFragment implements this to learn of a close tap.
 */
package com.talvabex.profile.lpn

interface LpnSuccessCallbacks {
    fun onSuccessExit()
}
