/*
 * Dagger module that binds MyNotificationManagerProxy as a singleton; the provider method
 * delegates to an open hook, so a subclass can swap the implementation.
 */
package com.talvabex.appcore.di

import android.app.Application

import com.talvabex.appcore.managers.MyNotificationManagerProxy
import com.talvabex.appcore.managers.MyNotificationManagerProxyImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
@Deprecated("The implementation is a side-effect of inter-modular dependency issues." +
    " The class should be deleted as soon as possible.")
open class ProxyModule {

  @Provides
  @Singleton
  fun parkNotificationManager(application: Application): MyNotificationManagerProxy = provideNotificationManagerProxy(application)

  /**
   * Returns a new MyNotificationManagerProxyImpl and ignores the application; override this to
   * supply another proxy.
   */
  open fun provideNotificationManagerProxy(application: Application): MyNotificationManagerProxy = MyNotificationManagerProxyImpl()
}
