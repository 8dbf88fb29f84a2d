// Stand-in for com.google.android.gms.awareness.fence.FenceUpdateRequest (play-services-awareness,
// not served): fences to add (key -> PendingIntent) and keys to remove, applied in that order.
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FenceUpdateRequest {
    private final Map<String, PendingIntent> added;
    private final List<String> removed;

    private FenceUpdateRequest(Map<String, PendingIntent> added, List<String> removed) {
        this.added = added;
        this.removed = removed;
    }

    /** Used by the stand-in FenceClient. */
    public void applyTo(Map<String, PendingIntent> fences) {
        fences.putAll(added);
        for (String key : removed) fences.remove(key);
    }

    public static final class Builder {
        private final Map<String, PendingIntent> added = new LinkedHashMap<>();
        private final List<String> removed = new ArrayList<>();

        public Builder addFence(String key, AwarenessFence fence, PendingIntent intent) {
            added.put(key, intent);
            return this;
        }

        public Builder removeFence(String key) {
            removed.add(key);
            return this;
        }

        public FenceUpdateRequest build() {
            return new FenceUpdateRequest(added, removed);
        }
    }
}
