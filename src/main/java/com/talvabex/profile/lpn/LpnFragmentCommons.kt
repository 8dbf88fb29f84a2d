/*
 * No-op implementations of the edit and success callback interfaces, for use where a non-null
 * listener is needed.
 */
package com.talvabex.profile.lpn

internal val EDIT_STUB: LpnEditCallbacks = object : LpnEditCallbacks {
    override fun onBack() {}
    override fun saveLpn(value: String, alias: String?, isDefault: Boolean) {}
    override fun delete() {}
}

internal val SUCCESS_STUB: LpnSuccessCallbacks = object : LpnSuccessCallbacks {
    override fun onSuccessExit() {}
}
