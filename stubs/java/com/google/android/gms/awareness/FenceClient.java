// Stand-in for com.google.android.gms.awareness.FenceClient (play-services-awareness, not served):
// keeps the registered fences by key; without activity recognition on these machines none fires.
package com.google.android.gms.awareness;

import android.app.PendingIntent;

import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class FenceClient {
    static final FenceClient INSTANCE = new FenceClient();

    private final Map<String, PendingIntent> fences = new HashMap<>();

    private FenceClient() {
    }

    public synchronized Task<Void> updateFences(FenceUpdateRequest request) {
        request.applyTo(fences);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
