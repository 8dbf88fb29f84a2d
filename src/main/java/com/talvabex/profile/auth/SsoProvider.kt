package com.talvabex.profile.auth

/**
 * Social login provider
 */
enum class SsoProvider {
    APPLE,
    PAYPAL,
    GOOGLE,
    VERIMI,
    /**
     * No button on the chooser screen maps to NO_PROVIDER.
     */
    NO_PROVIDER
}
