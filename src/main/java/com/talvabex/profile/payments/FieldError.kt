/*
 * Pairs a field key with an optional message for display.
 */
package com.talvabex.profile.payments

data class FieldError(val fieldName: String, val message: String?)
