// What the phone's system runs for the app in the background (host driver and tests): the job
// scheduler runs the WorkManager work the app enqueued (as `adb shell cmd jobscheduler run` does),
// and activity recognition fires the awareness fences the app registered (through the fence
// stand-in) when the user stops driving or starts walking. It does none of the app's work.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.fence.DetectedActivityFence;
import com.google.android.gms.awareness.fence.FenceState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Background {

    private static final long WAIT_MS = 10_000;

    private final Application app;
    private final Device device;

    public Background(Application app, Device device) {
        this.app = app;
        this.device = device;
    }

    /** Runs every enqueued work request once (a periodic one when its period is due); one line each. */
    public List<String> runWork() throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(app);
        List<WorkInfo> pending = wm.getWorkInfos(WorkQuery.Builder
                .fromStates(Collections.singletonList(WorkInfo.State.ENQUEUED)).build()).get();
        List<String> lines = new ArrayList<>();
        for (WorkInfo info : pending) {
            String id = info.getId().toString();
            wm.startWork(id);
            long end = System.currentTimeMillis() + WAIT_MS;
            boolean started = false;
            WorkInfo now = info;
            while (System.currentTimeMillis() < end) {
                device.pass(50);
                started |= wm.getProcessor().isEnqueued(id);
                now = WorkManager.getInstance(app).getWorkInfoById(info.getId()).get();
                if ((started && !wm.getProcessor().isEnqueued(id)) || now.getState().isFinished()) break;
            }
            lines.add("ran " + name(info) + ": " + now.getState());
        }
        device.settle();
        return lines;
    }

    private static String name(WorkInfo info) {
        for (String tag : info.getTags()) if (tag.contains(".")) return tag.substring(tag.lastIndexOf('.') + 1);
        return info.getId().toString();
    }

    /**
     * Activity recognition sees the user stop an activity (IN_VEHICLE: stopped driving) or start one
     * (WALKING): each registered fence on that change is now true and its PendingIntent is sent.
     */
    public List<String> activity(int activityType, boolean starting) throws Exception {
        Map<String, PendingIntent> fired = Awareness.getFenceClient(app).firedBy(activityType, starting);
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, PendingIntent> e : fired.entrySet()) {
            Intent intent = new Intent(shadowOf(e.getValue()).getSavedIntent())
                    .putExtra("fence_key", e.getKey()).putExtra("fence_state", FenceState.TRUE);
            if (intent.getComponent() != null) {
                // an explicit broadcast goes to the named receiver
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(intent.getComponent().getClassName(),
                        true, app.getClassLoader()).getDeclaredConstructor().newInstance();
                receiver.onReceive(app, intent);
            } else {
                app.sendBroadcast(intent);
            }
            lines.add("fence " + e.getKey() + " is true");
        }
        if (lines.isEmpty()) {
            lines.add("no fence of the app watches " + (activityType == DetectedActivityFence.IN_VEHICLE
                    ? "driving" : "walking") + (starting ? " start" : " stop"));
        }
        device.settle();
        return lines;
    }
}
