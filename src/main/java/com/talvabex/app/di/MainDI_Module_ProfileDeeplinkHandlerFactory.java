/*
 * Hands out ProfileDeeplinkHandler objects by calling MainDI.Module.profileDeeplinkHandler on the
 * stored module each time get() runs; the module method takes no dependencies.
 */
package com.talvabex.app.di;

import com.talvabex.app.deeplink.ProfileDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainDI_Module_ProfileDeeplinkHandlerFactory implements Factory<ProfileDeeplinkHandler> {
  private final MainDI.Module module;

  public MainDI_Module_ProfileDeeplinkHandlerFactory(MainDI.Module module) {
    this.module = module;
  }

  @Override
  public ProfileDeeplinkHandler get() {
    return profileDeeplinkHandler(module);
  }

  public static MainDI_Module_ProfileDeeplinkHandlerFactory create(MainDI.Module module) {
    return new MainDI_Module_ProfileDeeplinkHandlerFactory(module);
  }

  public static ProfileDeeplinkHandler profileDeeplinkHandler(MainDI.Module instance) {
    // Rejects a null handler from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.profileDeeplinkHandler());
  }
}
