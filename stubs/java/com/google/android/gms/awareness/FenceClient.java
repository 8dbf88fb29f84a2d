// Stand-in for com.google.android.gms.awareness.FenceClient (play-services-awareness, not served):
// keeps the registered fences by key. Nothing recognises activities on these machines: the device
// (the host driver) reports a started or stopped activity through firedBy and sends the intents.
package com.google.android.gms.awareness;

import android.app.PendingIntent;

import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FenceClient {
    static final FenceClient INSTANCE = new FenceClient();

    private final Map<String, PendingIntent> fences = new HashMap<>();
    private final Map<String, AwarenessFence> definitions = new HashMap<>();

    private FenceClient() {
    }

    public synchronized Task<Void> updateFences(FenceUpdateRequest request) {
        request.applyTo(fences, definitions);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** The registered fences (key -> PendingIntent) that turn true when this activity starts or stops. */
    public synchronized Map<String, PendingIntent> firedBy(int activityType, boolean starting) {
        Map<String, PendingIntent> fired = new LinkedHashMap<>();
        for (String key : FenceUpdateRequest.turningTrue(definitions, activityType, starting)) {
            fired.put(key, fences.get(key));
        }
        return fired;
    }
}
