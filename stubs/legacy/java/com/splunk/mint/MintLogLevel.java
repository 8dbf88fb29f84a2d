// Stand-in for com.splunk.mint.MintLogLevel (Splunk Mint crash/event reporting SDK, not served): the
// level an event is logged at.
package com.splunk.mint;

import android.util.Log;

public enum MintLogLevel {
    Info(Log.INFO);

    final int priority;

    MintLogLevel(int priority) {
        this.priority = priority;
    }
}
