/*
 * An optional host contract, told when LocationUtilFragment starts a location search.
 */
package com.talvabex.app.travipay.map.location;

public interface OnGpsSearchCallback {

    void onGpsSearchInitiated();
}
