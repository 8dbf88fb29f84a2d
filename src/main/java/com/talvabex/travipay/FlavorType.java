package com.talvabex.travipay;

/**
 * The product flavours this app is built as: the plain TraviPay app and the Vodafone wallet one.
 */
public enum FlavorType {
    TRAVIPAY,
    VODAFONE
}
