/*
 * Wraps a payment option as a list item keyed by its payment ID.
 */
package com.talvabex.profile.payments

import com.talvabex.core.model.PaymentOption

class PaymentMethod(@get:JvmName("option") val option: PaymentOption) : PaymentMethodItem(option.paymentID())
