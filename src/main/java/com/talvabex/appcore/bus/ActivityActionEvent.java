/*
 * Base for bus events that do their work against the BaseActivity passed to onAction.
 */
package com.talvabex.appcore.bus;

import com.talvabex.appcore.BaseActivity;

public abstract class ActivityActionEvent {
    public abstract void onAction(BaseActivity target);
}
