// Stand-in for com.google.android.gms.awareness.Awareness (play-services-awareness): not served
// and the Play services app can't be had on these machines. The snapshot location answers from
// Android's LocationManager; fences fire when the device reports an activity (FenceClient.firedBy).
package com.google.android.gms.awareness;

import android.content.Context;

public final class Awareness {

    public static FenceClient getFenceClient(Context context) {
        return FenceClient.INSTANCE;
    }

    public static SnapshotClient getSnapshotClient(Context context) {
        return new SnapshotClient(context.getApplicationContext());
    }

    private Awareness() {
    }
}
