/*
 * Adapts AppModule.providesReminderManager to Dagger's Factory interface. It resolves the
 * notification proxy on each get() and hands it, with the module, to the static helper. That
 * helper calls the module method and rejects a null result.
 */
package com.talvabex.app.di;

import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link AppModule#providesReminderManager(MyNotificationManagerProxy)}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvidesReminderManagerFactory implements Factory<ReminderManager> {
  private final AppModule module;

  private final Provider<MyNotificationManagerProxy> managerProxyProvider;

  public AppModule_ProvidesReminderManagerFactory(AppModule module,
      Provider<MyNotificationManagerProxy> managerProxyProvider) {
    this.module = module;
    this.managerProxyProvider = managerProxyProvider;
  }

  @Override
  public ReminderManager get() {
    // The proxy is fetched anew on every call. The module builds a new ReminderManager each time,
    // so this factory by itself never reuses one.
    return providesReminderManager(module, managerProxyProvider.get());
  }

  public static AppModule_ProvidesReminderManagerFactory create(AppModule module,
      Provider<MyNotificationManagerProxy> managerProxyProvider) {
    return new AppModule_ProvidesReminderManagerFactory(module, managerProxyProvider);
  }

  public static ReminderManager providesReminderManager(AppModule instance,
      MyNotificationManagerProxy managerProxy) {
    // checkNotNullFromProvides throws NullPointerException if the module method returned null, so
    // callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.providesReminderManager(managerProxy));
  }
}
