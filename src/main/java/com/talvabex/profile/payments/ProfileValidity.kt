/*
 * Result of checkProfileValidity, which checks the email first and then other user data.
 */
package com.talvabex.profile.payments

enum class ProfileValidity {
    VALID,
    NO_EMAIL,
    NO_DATA
}
