/*
 * Finds the BaseActivity behind a context and returns or inspects its activity component. Both
 * methods fail with the checkNotNull error when the context chain holds no BaseActivity.
 */
package com.talvabex.appcore.utils;

import android.content.Context;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.core.utils.Preconditions;

public final class ComponentProvider {

    public static <T> T from(Context context) throws NullPointerException {
        return Preconditions.checkNotNull(ActivityUtils.getBaseActivity(context),
                "The provided context cannot be evaluated as activity and therefore " +
                        "ComponentProvider cannot provide a component!").getActivityComponent();
    }

    public static boolean isComponentAvailable(Context context, Class<?> component) {
        BaseActivity baseActivity = Preconditions.checkNotNull(ActivityUtils.getBaseActivity(context),
                "The provided context cannot be evaluated as activity and therefore " +
                        "ComponentProvider cannot provide a component!");

        Object activityComponent = baseActivity.getActivityComponent();
        if (activityComponent == null) {
            return false;
        }

        // isAssignableFrom accepts the component's own class and any of its supertypes. For
        // example, asking for an interface the component implements returns true, while a null
        // component returned false above.
        return component.isAssignableFrom(activityComponent.getClass());
    }

    private ComponentProvider() {
        throw new AssertionError("Cannot instantiate");
    }

}
