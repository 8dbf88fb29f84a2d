/*
 * The contract a host activity fulfils to go back, save and delete plates.
 */
package com.talvabex.profile.lpn

interface LpnEditCallbacks {
    fun onBack()
    fun saveLpn(value: String, alias: String?, isDefault: Boolean)
    fun delete()
}
