/*
 * Supplies the Gson binding by returning whatever GsonHelper.get() yields through
 * NetworkModule.gson, and throws if that is null.
 */
package com.talvabex.appcore.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static NetworkModule_GsonFactory create(NetworkModule module) {
    return new NetworkModule_GsonFactory(module);
  }

  public static Gson gson(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
