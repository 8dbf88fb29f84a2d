package com.talvabex.travipay.managers;

import com.talvabex.shared.activation.Activation;
import com.talvabex.shared.activation.service.ActivationProvider;

/**
 * Holds only static members and has no state.
 */
public class UpgradeManager {

    /**
     * No activation settings currently need updating, so this does nothing.
     */
    public static void tryUpdateActivationSettings(Activation activation, ActivationProvider provider) {
    }
}
