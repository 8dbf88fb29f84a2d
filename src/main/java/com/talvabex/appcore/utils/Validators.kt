package com.talvabex.appcore.utils

import android.text.TextUtils
import android.util.Patterns

/**
 * Validates the given [String] to see, if it valid email address.
 *
 * @param email Email to validate.
 *
 * @return [EmailValidationResult].
 */
inline fun validateEmail(email: CharSequence?) = when {
  // Null and "" both count as EMPTY, so the !! below never sees null.
  TextUtils.isEmpty(email) -> EmailValidationResult.EMPTY
  Patterns.EMAIL_ADDRESS.matcher(email!!).matches() -> EmailValidationResult.VALID
  else -> EmailValidationResult.INVALID
}

/**
 * Validates the given [String] to see, if it valid email address.
 *
 * @param email Email to validate.
 *
 * @see validateEmail
 */
inline fun isValidEmail(email: CharSequence?) =
  validateEmail(email) == EmailValidationResult.VALID

/**
 * Only length is checked. Null fails and exactly 6 characters passes.
 */
inline fun isValidPassword(password: CharSequence?) =
  password != null && password.length >= 6

/**
 * The functions above under the class name Validators, for Java callers and for Kotlin callers that name
 * it (`Validators.fn(receiver, ...)`), which a file facade can't give Kotlin code.
 */
object Validators {

    @JvmStatic
    fun validateEmail(email: CharSequence?) = com.talvabex.appcore.utils.validateEmail(email)

    @JvmStatic
    fun isValidEmail(email: CharSequence?) = com.talvabex.appcore.utils.isValidEmail(email)

    @JvmStatic
    fun isValidPassword(password: CharSequence?) = com.talvabex.appcore.utils.isValidPassword(password)
}
