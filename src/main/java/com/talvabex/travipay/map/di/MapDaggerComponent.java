/*
 * Root map-scope component that takes its bindings from AppComponent, exposes an
 * AddressSearchProvider, and creates activity subcomponents from a given MapActivityModule.
 */
package com.talvabex.travipay.map.di;

import com.talvabex.shared.di.MortarScope;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.map.managers.AddressSearchProvider;

import dagger.Component;

@MortarScope
@Component(dependencies = AppComponent.class)
// modules are not a part of component
public interface MapDaggerComponent {

    AddressSearchProvider provideLocationSearchProvider();

    MapActivityComponent mapActivityComponent(MapActivityModule module);

}
