package com.talvabex.app.travipay.map.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvabex.app.travipay.gdpr.ConsentActivity;
import com.talvabex.app.travipay.map.MapActivity;

import host.Device;

/** The way a user comes to the map: launcher, tenant choice, consents, log-in with the demo user. */
public final class ToMap {

    private ToMap() {
    }

    /** tenantButton: the tenant gate's radio button, e.g. "#radioButtonGermany". */
    public static void loggedIn(Device device, String tenantButton) {
        loggedIn(device, tenantButton, 52.5210, 13.4140);
    }

    /** The same with the phone at this place. */
    public static void loggedIn(Device device, String tenantButton, double latitude, double longitude) {
        device.locateAt(latitude, longitude);
        device.launchLauncher();
        assertTrue(device.tap(tenantButton));
        assertTrue(device.tap("#buttonNext"));
        for (int screens = 0; device.current() instanceof ConsentActivity && screens < 5; screens++) {
            assertTrue(device.screen(), device.tap("Accept"));
        }
        assertTrue(device.screen(), device.tap("#buttonLogin"));
        device.type("#inputEmail", "demo@example.com");
        device.type("#inputPassword", "demo1234");
        assertTrue(device.tap("#buttonMainAction"));
        for (int screens = 0; device.current() instanceof ConsentActivity && screens < 5; screens++) {
            assertTrue(device.screen(), device.tap("Accept"));
        }
        assertEquals(device.screen(), MapActivity.class, device.current().getClass());
    }

    /**
     * Opens the drawer with the toolbar's menu button. The drawer slides in while the screen is
     * drawn, so the screen is drawn (as a screenshot) while it moves.
     */
    public static void openMenu(Device device) {
        assertTrue(device.screen(), device.tap("Menu"));
        try {
            java.io.File shot = java.io.File.createTempFile("drawer", ".png");
            for (int i = 0; i < 10; i++) {
                device.screenshot(shot);
                device.pass(50);
            }
            shot.delete();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
