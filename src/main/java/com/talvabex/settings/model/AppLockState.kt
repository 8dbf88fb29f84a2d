/*
 * Steps of the app-lock flow. FINISH is posted after a fingerprint success.
 */
package com.talvabex.settings.model

enum class AppLockState {
    FINGERPRINT,
    PIN,
    INSECURE,
    FINISH
}
