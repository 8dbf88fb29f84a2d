// Stand-in for com.google.android.gms.awareness.fence.AwarenessFence (play-services-awareness, not
// served): which activities a fence watches and whether it fires on their start or stop.
package com.google.android.gms.awareness.fence;

public abstract class AwarenessFence {

    /** Whether the fence turns true when this activity starts (or stops); asked by FenceClient. */
    boolean turnsTrueOn(int activityType, boolean starting) {
        return false;
    }
}
