/*
 * Activation flow steps; ActivationActivity turns each one into a fragment, a finish or a cancel.
 */
package com.talvabex.activation.model

enum class ActivationState {
    ACTIVATE,
    WAIT_FOR_SMS,
    CONFIRM,
    DEFAULT_PAYMENT,
    CONFIRM_REGISTERED,
    CONFIRM_SUPPORTED,
    CONFIRM_UNSUPPORTED,
    CHANGE_PAYMENT_METHOD,
    FINISH,
    CANCEL
}
