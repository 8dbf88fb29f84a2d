/*
 * Lists the three map modes: park, transport and taxi.
 */
package com.talvabex.travipay.map;

public enum MapMode {
    PARK,
    TRANSPORT,
    TAXI,

}
