/*
 * Turns a network-change broadcast into a NETWORK_CHANGED bus event that carries whether a network
 * is available now.
 */
package com.talvabex.travipay.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvabex.shared.bus.RxBusRepository;
import com.talvabex.shared.entity.NetworkStateChanged;
import com.talvabex.shared.utils.MyAndroidHelper;

public class NetworkStateChangedReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without extras are ignored; availability is read again from the system, not
        // taken from the extras.
        if (intent.getExtras() != null) {
            RxBusRepository.NETWORK_CHANGED.post(new NetworkStateChanged(MyAndroidHelper.isNetworkAvailable(context)));
        }
    }
}
