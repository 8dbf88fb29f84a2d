/*
 * The two screens the voucher view can show: the history list or the code input.
 */
package com.talvabex.travipay.vouchers_old;

public enum VoucherViewState {

    LIST,
    INPUT

}
