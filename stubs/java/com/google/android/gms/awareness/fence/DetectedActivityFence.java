// Stand-in for com.google.android.gms.awareness.fence.DetectedActivityFence
// (play-services-awareness, not served). The constants are the real DetectedActivity types.
package com.google.android.gms.awareness.fence;

public final class DetectedActivityFence extends AwarenessFence {
    public static final int IN_VEHICLE = 0;
    public static final int WALKING = 7;

    private final int[] activityTypes;
    private final boolean starting;

    private DetectedActivityFence(int[] activityTypes, boolean starting) {
        this.activityTypes = activityTypes;
        this.starting = starting;
    }

    public static AwarenessFence starting(int... activityTypes) {
        return new DetectedActivityFence(activityTypes, true);
    }

    public static AwarenessFence stopping(int... activityTypes) {
        return new DetectedActivityFence(activityTypes, false);
    }

    @Override
    boolean turnsTrueOn(int activityType, boolean starting) {
        if (starting != this.starting) return false;
        for (int type : activityTypes) if (type == activityType) return true;
        return false;
    }
}
