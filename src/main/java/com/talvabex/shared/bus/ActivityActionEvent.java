/*
 * Base for bus events that carry an action to run against a BaseActivity.
 */
package com.talvabex.shared.bus;

import com.talvabex.shared.BaseActivity;

public abstract class ActivityActionEvent {

    public abstract void onAction(BaseActivity activity);
}
