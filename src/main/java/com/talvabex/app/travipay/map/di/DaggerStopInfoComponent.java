/*
 * Implements StopInfoComponent by filling a StopInfoProgressDialog's parking service and POI
 * provider from an AppComponent. The Builder must receive the AppComponent before build(), and
 * every inject call reads both services from it again.
 */
package com.talvabex.app.travipay.map.di;

import com.talvabex.app.di.AppComponent;
import com.talvabex.app.travipay.map.dialogs.StopInfoProgressDialog;
import com.talvabex.app.travipay.map.dialogs.StopInfoProgressDialog_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStopInfoComponent implements StopInfoComponent {
  private final AppComponent appComponent;

  private DaggerStopInfoComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(StopInfoProgressDialog stopInfoProgressDialog) {
    injectStopInfoProgressDialog(stopInfoProgressDialog);
  }

  private StopInfoProgressDialog injectStopInfoProgressDialog(
      StopInfoProgressDialog instance) {
    // checkNotNullFromComponent throws if the AppComponent returns null for a service, so the
    // dialog never receives a null dependency.
    StopInfoProgressDialog_MembersInjector.injectParkingServiceProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.parkingServiceProvider()));
    StopInfoProgressDialog_MembersInjector.injectPoiProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.poiProvider()));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public StopInfoComponent build() {
      // build() fails if appComponent was never set; passing null to appComponent is rejected
      // earlier by checkNotNull.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStopInfoComponent(appComponent);
    }
  }
}
