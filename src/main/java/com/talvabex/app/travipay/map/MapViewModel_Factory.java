/*
 * Dagger factory for MapViewModel: get() resolves the PoiProvider and builds a new view model on
 * every call, while the static create and newInstance build the factory or a view model without an
 * existing instance.
 */
package com.talvabex.app.travipay.map;

import com.talvabex.appcore.providers.PoiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapViewModel_Factory implements Factory<MapViewModel> {

  private final Provider<PoiProvider> poiProvider;

  public MapViewModel_Factory(Provider<PoiProvider> poiProvider) {
    this.poiProvider = poiProvider;
  }

  @Override
  public MapViewModel get() {
    return newInstance(poiProvider.get());
  }

  public static MapViewModel_Factory create(Provider<PoiProvider> poiProvider) {
    return new MapViewModel_Factory(poiProvider);
  }

  public static MapViewModel newInstance(PoiProvider poiProvider) {
    return new MapViewModel(poiProvider);
  }
}
