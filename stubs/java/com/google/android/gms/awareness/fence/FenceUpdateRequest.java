// Stand-in for com.google.android.gms.awareness.fence.FenceUpdateRequest (play-services-awareness,
// not served): fences to add (key -> fence and PendingIntent) and keys to remove, applied in that order.
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FenceUpdateRequest {
    private final Map<String, PendingIntent> added;
    private final Map<String, AwarenessFence> addedFences;
    private final List<String> removed;

    private FenceUpdateRequest(Map<String, PendingIntent> added, Map<String, AwarenessFence> addedFences,
                               List<String> removed) {
        this.added = added;
        this.addedFences = addedFences;
        this.removed = removed;
    }

    /** Used by the stand-in FenceClient. */
    public void applyTo(Map<String, PendingIntent> fences, Map<String, AwarenessFence> definitions) {
        fences.putAll(added);
        definitions.putAll(addedFences);
        for (String key : removed) {
            fences.remove(key);
            definitions.remove(key);
        }
    }

    /** The keys of the fences that turn true when this activity starts (or stops). */
    public static List<String> turningTrue(Map<String, AwarenessFence> definitions, int activityType, boolean starting) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, AwarenessFence> e : definitions.entrySet()) {
            if (e.getValue().turnsTrueOn(activityType, starting)) keys.add(e.getKey());
        }
        return keys;
    }

    public static final class Builder {
        private final Map<String, PendingIntent> added = new LinkedHashMap<>();
        private final Map<String, AwarenessFence> addedFences = new LinkedHashMap<>();
        private final List<String> removed = new ArrayList<>();

        public Builder addFence(String key, AwarenessFence fence, PendingIntent intent) {
            added.put(key, intent);
            addedFences.put(key, fence);
            return this;
        }

        public Builder removeFence(String key) {
            removed.add(key);
            return this;
        }

        public FenceUpdateRequest build() {
            return new FenceUpdateRequest(added, addedFences, removed);
        }
    }
}
