/*
 * Declares the activity-scoped injector for the map screen, combining MapModule's bindings with
 * those that AppComponent exposes. Each inject method fills the injected members of one view,
 * dialog or adapter, or of the MapActivity itself; bindings marked ActivityScope are shared by
 * every object injected through the same component instance.
 */
package com.talvabex.app.travipay.map.di;

import com.talvabex.app.di.AppComponent;
import com.talvabex.app.travipay.garage_payment.GarageStatusInfoProgressDialog;
import com.talvabex.app.travipay.map.FindMyCarSmartDialog;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.dialogs.GarageInfoProgressDialog;
import com.talvabex.app.travipay.map.dialogs.GarageTransactionInfoProgressDialog;
import com.talvabex.app.travipay.map.menu.MainMenuView;
import com.talvabex.app.travipay.map.menu.MapFilterView;
import com.talvabex.app.travipay.map.park.ClosestPoiProgressDialog;
import com.talvabex.app.travipay.map.park.MapListPoiAdapter;
import com.talvabex.app.travipay.map.park.ParkListView;
import com.talvabex.app.travipay.map.park.ParkScreenView;
import com.talvabex.app.travipay.map.park.PoiLoadIndicatorWidget;
import com.talvabex.app.travipay.map.parking_widget.ParkingWidgetClosestParkingView;
import com.talvabex.app.travipay.map.parking_widget.ParkingWidgetControllerView;
import com.talvabex.app.travipay.map.screen.MapScreenView;
import com.talvabex.appcore.di.ActivityScope;

import dagger.Component;

/**
 * Needs a MapModule built around the current MapActivity plus an AppComponent, and its scoped
 * bindings last as long as this component instance.
 */
@ActivityScope
@Component(modules = MapModule.class, dependencies = AppComponent.class)
public interface MapComponent {

    /**
     * Each overload takes a distinct concrete type, so a new injection target needs its own
     * overload here.
     */
    void inject(ParkListView view);

    void inject(ParkScreenView view);

    void inject(MapScreenView view);

    void inject(ClosestPoiProgressDialog dialog);

    void inject(MapListPoiAdapter adapter);

    void inject(PoiLoadIndicatorWidget widget);

    void inject(GarageInfoProgressDialog dialog);

    void inject(GarageTransactionInfoProgressDialog dialog);

    void inject(MapActivity mapActivity);

    void inject(ParkingWidgetClosestParkingView widget);

    void inject(ParkingWidgetControllerView widget);

    void inject(MapFilterView view);

    void inject(GarageStatusInfoProgressDialog dialog);

    void inject(MainMenuView mainMenuView);

    void inject(FindMyCarSmartDialog findMyCarDialog);
}
