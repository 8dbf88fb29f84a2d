/*
 * A PaymentMethodItem built with "header" that holds optional error text.
 */
package com.talvabex.profile.payments

class HeaderItem(private val error: String? = null): PaymentMethodItem("header") {
	fun error(): String? = error
}
