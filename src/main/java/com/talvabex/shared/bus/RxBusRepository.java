/*
 * Holds the app-wide event buses as static singletons. The plain buses for network changes and
 * auth problems drop any event posted while nothing is subscribed. The sticky buses for activity
 * actions and update prompts keep the last event posted with no observer and replay it once to the
 * next subscription.
 */
package com.talvabex.shared.bus;

import com.talvabex.shared.entity.NetworkStateChanged;

public class RxBusRepository {

    /**
     * Event posted when network state changed
     */
    public final static RxEventBus<NetworkStateChanged> NETWORK_CHANGED = new RxEventBus<>();

    /**
     * Event posted indicating auth problem.
     */
    public final static RxEventBus<AuthProblemEvent> AUTH_PROBLEM = new RxEventBus<>();

    public final static RxStickyEventBus<ActivityActionEvent> ACTION_EVENT = new RxStickyEventBus<>();

    public final static RxStickyEventBus<UpdateNeededEvent> UPDATE_NEEDED = new RxStickyEventBus<>();
}
