/*
 * Adapts AppModule.providesMyNotificationManager to Dagger's Factory interface. On each get(), it
 * fetches the proxy from its Provider and passes it through the static helper. That helper calls
 * the module method and rejects a null result.
 */
package com.talvabex.app.di;

import com.talvabex.app.travipay.managers.MyNotificationManager;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for
 * {@link AppModule#providesMyNotificationManager(MyNotificationManagerProxy)}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvidesMyNotificationManagerFactory implements Factory<MyNotificationManager> {
  private final AppModule module;

  private final Provider<MyNotificationManagerProxy> proxyProvider;

  public AppModule_ProvidesMyNotificationManagerFactory(AppModule module,
      Provider<MyNotificationManagerProxy> proxyProvider) {
    this.module = module;
    this.proxyProvider = proxyProvider;
  }

  @Override
  public MyNotificationManager get() {
    // The module only casts the proxy, so repeated get() calls return whatever the proxy Provider
    // gives, with no new object made here.
    return providesMyNotificationManager(module, proxyProvider.get());
  }

  public static AppModule_ProvidesMyNotificationManagerFactory create(AppModule module,
      Provider<MyNotificationManagerProxy> proxyProvider) {
    return new AppModule_ProvidesMyNotificationManagerFactory(module, proxyProvider);
  }

  public static MyNotificationManager providesMyNotificationManager(AppModule instance,
      MyNotificationManagerProxy proxy) {
    // A ClassCastException from the module's cast propagates out of this call unchanged. A null
    // result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesMyNotificationManager(proxy));
  }
}
