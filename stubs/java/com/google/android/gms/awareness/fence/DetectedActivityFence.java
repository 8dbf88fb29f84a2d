// Stand-in for com.google.android.gms.awareness.fence.DetectedActivityFence
// (play-services-awareness, not served). The constants are the real DetectedActivity types.
package com.google.android.gms.awareness.fence;

public final class DetectedActivityFence extends AwarenessFence {
    public static final int IN_VEHICLE = 0;
    public static final int WALKING = 7;

    private DetectedActivityFence() {
    }

    public static AwarenessFence starting(int... activityTypes) {
        return new DetectedActivityFence();
    }

    public static AwarenessFence stopping(int... activityTypes) {
        return new DetectedActivityFence();
    }
}
