/*
 * Produces VoucherHistoryDeeplinkHandler objects for Dagger by calling
 * MainDI.Module.voucherHistoryDeeplinkHandler on the stored module for every get(), with no other
 * inputs.
 */
package com.talvabex.app.di;

import com.talvabex.app.deeplink.VoucherHistoryDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainDI_Module_VoucherHistoryDeeplinkHandlerFactory implements Factory<VoucherHistoryDeeplinkHandler> {
  private final MainDI.Module module;

  public MainDI_Module_VoucherHistoryDeeplinkHandlerFactory(MainDI.Module module) {
    this.module = module;
  }

  @Override
  public VoucherHistoryDeeplinkHandler get() {
    return voucherHistoryDeeplinkHandler(module);
  }

  public static MainDI_Module_VoucherHistoryDeeplinkHandlerFactory create(MainDI.Module module) {
    return new MainDI_Module_VoucherHistoryDeeplinkHandlerFactory(module);
  }

  public static VoucherHistoryDeeplinkHandler voucherHistoryDeeplinkHandler(MainDI.Module instance) {
    // If the module returns null, checkNotNullFromProvides throws instead of passing null on to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.voucherHistoryDeeplinkHandler());
  }
}
