/*
 * Unchecked exception that carries only a cause throwable.
 */
package com.talvabex.app.travipay.park_payment.ui;

class ActiveTransactionErrorException extends RuntimeException {
    ActiveTransactionErrorException(Throwable throwable) {
        super(throwable);
    }
}
