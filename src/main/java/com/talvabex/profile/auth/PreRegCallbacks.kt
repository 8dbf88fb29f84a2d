/*
 * Actions that the pre-registration chooser hands to its host activity.
 */
package com.talvabex.profile.auth

interface PreRegCallbacks {
    fun onBackButtonPressed()
    /**
     * The chooser calls this without an argument, so it always passes "auth_flow_any".
     */
    fun onEmailAuthentication(type: String = "auth_flow_any")
    fun onMobileActivation()
}
