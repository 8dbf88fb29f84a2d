/*
 * Holds the app-wide buses as static constants, each picking its delivery behaviour through its
 * implementation: sticky, publish-only or latest-value replay.
 */
package com.talvabex.appcore.bus;

import android.view.MenuItem;

import com.talvabex.appcore.service.SessionExpiredException;

public final class RxBusRepository {

    public static final RxBus<ActivityActionEvent> ACTION_EVENTS = new RxStickyBus<>();

    public static final RxBus<MenuItem> TOOLBAR_MENU_EVENTS = new RxPublishBus<>();

    public static final RxBus<String> BANNER_STATUS_EVENT = new RxBehaviorBus<>();

    public static final RxBus<SessionExpiredException> SESSION_EXPIRED_EVENT = new RxStickyBus<>();

    private RxBusRepository() {
        // Throws even if the constructor is reached through reflection.
        throw new AssertionError();
    }
}
