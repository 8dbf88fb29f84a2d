/*
 * Dagger module overriding ProxyModule so that the MyNotificationManagerProxy binding is served by
 * a MyNotificationManager built from the Application.
 */
package com.talvabex.app.di;

import android.app.Application;

import com.talvabex.app.travipay.managers.MyNotificationManager;
import com.talvabex.appcore.di.ProxyModule;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;

@dagger.Module
@Deprecated
public class ProxyModuleImpl extends ProxyModule {
    @Override
    public MyNotificationManagerProxy provideNotificationManagerProxy(Application context) {
        return new MyNotificationManager(context);
    }
}
