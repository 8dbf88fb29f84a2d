/*
 * Actions that logout fragments hand to their host; LogoutActivity implements them.
 */
package com.talvabex.profile.logout

interface LogoutCallbacks {

    fun onBack()

    fun onCurrentAccountLogout()

    fun onAllAccountsLogout()

    fun onAddEmail()
}
