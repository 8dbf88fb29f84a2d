/*
 * Constructs a ViewModelInjectFactory from a map that pairs each ViewModel class with a Provider
 * for it. get() reads the map from its provider and passes it straight to the constructor, so
 * every call returns a new ViewModelInjectFactory. newInstance() does the same for callers that
 * already hold the map.
 */
package com.talvabex.appcore.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelInjectFactory_Factory implements Factory<ViewModelInjectFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ViewModelInjectFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelInjectFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static ViewModelInjectFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelInjectFactory_Factory(viewModelsProvider);
  }

  public static ViewModelInjectFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new ViewModelInjectFactory(viewModels);
  }
}
