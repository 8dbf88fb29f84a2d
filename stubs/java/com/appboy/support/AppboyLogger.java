// Stand-in for com.appboy.support.AppboyLogger (Braze/Appboy SDK, not served on these machines):
// the stand-in SDK logs its calls at debug level whatever level is set.
package com.appboy.support;

public final class AppboyLogger {

    public static void setLogLevel(int level) {
    }

    private AppboyLogger() {
    }
}
