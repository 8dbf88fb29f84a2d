/*
 * Dagger members injector that assigns the garage service provider and the MapActivity into a
 * GarageTransactionInfoProgressDialog. injectMembers resolves each provider once per call and
 * writes the dialog's package-private fields through static helpers. Those helpers can also be
 * used on their own.
 */
package com.talvabex.app.travipay.map.dialogs;

import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.core.providers.GarageServiceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GarageTransactionInfoProgressDialog_MembersInjector implements MembersInjector<GarageTransactionInfoProgressDialog> {
  private final Provider<GarageServiceProvider> garageServiceProvider;

  private final Provider<MapActivity> activityProvider;

  /**
   * Providers are kept unresolved until injectMembers runs.
   */
  public GarageTransactionInfoProgressDialog_MembersInjector(
      Provider<GarageServiceProvider> garageServiceProvider,
      Provider<MapActivity> activityProvider) {
    this.garageServiceProvider = garageServiceProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<GarageTransactionInfoProgressDialog> create(
      Provider<GarageServiceProvider> garageServiceProvider,
      Provider<MapActivity> activityProvider) {
    return new GarageTransactionInfoProgressDialog_MembersInjector(garageServiceProvider, activityProvider);
  }

  @Override
  public void injectMembers(GarageTransactionInfoProgressDialog instance) {
    injectGarageServiceProvider(instance, garageServiceProvider.get());
    // The activity comes from the component's provider rather than from the fragment's own host,
    // so the component must be able to supply a MapActivity.
    injectActivity(instance, activityProvider.get());
  }

  public static void injectGarageServiceProvider(GarageTransactionInfoProgressDialog instance,
      GarageServiceProvider garageServiceProvider) {
    instance.garageServiceProvider = garageServiceProvider;
  }

  public static void injectActivity(GarageTransactionInfoProgressDialog instance,
      MapActivity activity) {
    instance.activity = activity;
  }
}
