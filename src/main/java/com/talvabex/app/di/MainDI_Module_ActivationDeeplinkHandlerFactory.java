/*
 * Supplies ActivationDeeplinkHandler from MainDI.Module to Dagger. get() and the static
 * activationDeeplinkHandler both call the module's method and throw NullPointerException if it
 * returns null. The factory caches nothing, so every get() builds a new handler unless a caller
 * wraps it, as the component does with DoubleCheck.
 */
package com.talvabex.app.di;

import com.talvabex.app.deeplink.ActivationDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MainDI_Module_ActivationDeeplinkHandlerFactory implements Factory<ActivationDeeplinkHandler> {
  private final MainDI.Module module;

  public MainDI_Module_ActivationDeeplinkHandlerFactory(MainDI.Module module) {
    this.module = module;
  }

  @Override
  public ActivationDeeplinkHandler get() {
    return activationDeeplinkHandler(module);
  }

  public static MainDI_Module_ActivationDeeplinkHandlerFactory create(MainDI.Module module) {
    return new MainDI_Module_ActivationDeeplinkHandlerFactory(module);
  }

  public static ActivationDeeplinkHandler activationDeeplinkHandler(MainDI.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.activationDeeplinkHandler());
  }
}
