/*
 * Two mutable static debug flags, both false until assigned.
 */
package com.talvabex.shared;

public class AppConfigShared {
    public static boolean DEBUGGABLE = false;

    public static boolean DEBUG_VERSION = false;
}
