/*
 * Supplies EmailDeeplinkHandler from MainDI.Module: get() forwards to the static
 * emailDeeplinkHandler, which calls the module method and throws NullPointerException on a null
 * result. Nothing is cached here, so each get() returns a fresh handler; the component adds
 * DoubleCheck to share one.
 */
package com.talvabex.app.di;

import com.talvabex.app.deeplink.EmailDeeplinkHandler;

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
public final class MainDI_Module_EmailDeeplinkHandlerFactory implements Factory<EmailDeeplinkHandler> {
  private final MainDI.Module module;

  public MainDI_Module_EmailDeeplinkHandlerFactory(MainDI.Module module) {
    this.module = module;
  }

  @Override
  public EmailDeeplinkHandler get() {
    return emailDeeplinkHandler(module);
  }

  public static MainDI_Module_EmailDeeplinkHandlerFactory create(MainDI.Module module) {
    return new MainDI_Module_EmailDeeplinkHandlerFactory(module);
  }

  public static EmailDeeplinkHandler emailDeeplinkHandler(MainDI.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.emailDeeplinkHandler());
  }
}
