/*
 * Unchecked exception type with no fields, message or behaviour of its own.
 */
package com.talvabex.app.travipay.park_payment.ui;

@SuppressWarnings("WeakerAccess")
class MnoAsDefaultPaymentException extends RuntimeException {
}
