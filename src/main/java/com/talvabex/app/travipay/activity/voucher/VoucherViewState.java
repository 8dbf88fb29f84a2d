package com.talvabex.app.travipay.activity.voucher;

/**
 * VoucherViewModel starts in LIST, and setNewViewState ignores a repeat of the current state.
 */
public enum VoucherViewState {
    /** Voucher history list */
    LIST,
    /** Voucher code input */
    INPUT,
}
