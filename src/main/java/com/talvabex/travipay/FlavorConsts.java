package com.talvabex.travipay;

/**
 * Constants of the flavour this build is; the plain TraviPay app.
 */
public class FlavorConsts {
    public static final FlavorType FLAVOR_TYPE = FlavorType.TRAVIPAY;
}
