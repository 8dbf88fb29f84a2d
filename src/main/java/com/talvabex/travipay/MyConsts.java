package com.talvabex.travipay;

/**
 * App-wide switches. The MOCK_* flags are debug options (DebugActivity toggles them at runtime):
 * they replace park payment and start/stop calls with local mocks and let a long tap on the map
 * set the current location. All are off unless toggled.
 */
public class MyConsts {
    public static boolean MOCK_PARK_PAYMENT = false;
    public static boolean MOCK_START_STOP = false;
    public static boolean MOCK_LOCATION_LONGTAP = false;
}
