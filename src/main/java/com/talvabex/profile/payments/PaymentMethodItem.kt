/*
 * Sealed base for payment-method list items, each carrying a string id.
 */
package com.talvabex.profile.payments

sealed class PaymentMethodItem(@get:JvmName("id") val id: String)
