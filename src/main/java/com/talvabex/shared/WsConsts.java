/*
 * Holds one string constant named as an upgrade-needed header value.
 */
package com.talvabex.shared;

public class WsConsts {

    public static final String UPGRADE_NEEDED_HEADER_VALUE = "PackageName";
}
