/*
 * Activity-scoped part of the map's dependency graph, built from MapActivityModule. Each inject
 * method fills the injectable members of one map screen type: the activity, its dialogs, bottom
 * sheets, screen views and widgets. Each of those types must call the matching method on its own
 * instance. An instance comes from MapDaggerComponent.mapActivityComponent with a module that
 * carries the activity and its MapController. Within one instance, the activity-scoped bindings
 * resolve to a single MapActivity and MapController.
 */
package com.talvabex.travipay.map.di;

import com.talvabex.shared.di.ActivityScope;
import com.talvabex.travipay.garage_payment.GarageStatusInfoProgressDialog;
import com.talvabex.travipay.map.FindMyCarSmartDialog;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.PoiInfoDialog;
import com.talvabex.travipay.map.PoiInfoProgressDialog;
import com.talvabex.travipay.map.dialogs.OpenPremiumProgressDialog;
import com.talvabex.travipay.map.menu.MainMenuView;
import com.talvabex.travipay.map.menu.MapFilterView;
import com.talvabex.travipay.map.park.ActiveParkingView;
import com.talvabex.travipay.map.park.ClosestPoiProgressDialog;
import com.talvabex.travipay.map.park.CurrentParkingView;
import com.talvabex.travipay.map.park.ParkListView;
import com.talvabex.travipay.map.park.ParkScreenView;
import com.talvabex.travipay.map.park.PoiBottomSheet;
import com.talvabex.travipay.map.park.PoiLoadIndicatorWidget;
import com.talvabex.travipay.map.park.PoiSmartDialog;
import com.talvabex.travipay.map.ptrans.PublicTransScreenView;
import com.talvabex.travipay.map.ptrans.PublicTransSmartActionDialog;
import com.talvabex.travipay.map.screen.MapScreenView;
import com.talvabex.travipay.map.taxi.HouseNumberDialog;
import com.talvabex.travipay.map.taxi.TaxiScreenView;
import com.talvabex.travipay.map.taxi.TaxiSmartActionDialog;
import com.talvabex.travipay.map.ui.FindMyCarDialogBottomSheet;
import com.talvabex.travipay.widgets.FabDrawerView;
import com.talvabex.travipay.widgets.NavigationBarView;
import com.talvabex.travipay.widgets.SearchLocationDialogV2;

import dagger.Subcomponent;

/**
 * Subcomponent of MapDaggerComponent, which is @MortarScope
 */
@ActivityScope
@Subcomponent(modules = MapActivityModule.class)
public interface MapActivityComponent {

    /**
     * The activity itself is injected here as well, so its members share the same scoped bindings
     * as its views.
     */
    void inject(MapActivity mapActivity);

    /**
     * Dialogs shown over the map, including the garage status dialog from another package, draw on
     * the same activity scope.
     */
    void inject(GarageStatusInfoProgressDialog garageStatusInfoProgressDialog);
    void inject(FindMyCarSmartDialog findMyCarSmartDialog);
    void inject(PoiInfoDialog poiInfoDialog);
    void inject(PoiInfoProgressDialog poiInfoProgressDialog);
    void inject(OpenPremiumProgressDialog openPremiumProgressDialog);

    void inject(MainMenuView mainMenuView);
    void inject(MapFilterView mapFilterView);

    /**
     * Parking screen pieces, all sharing one component instance, so an activity-scoped binding is
     * the same object in each of them.
     */
    void inject(ActiveParkingView activeParkingView);
    void inject(ClosestPoiProgressDialog closestPoiProgressDialog);
    void inject(CurrentParkingView currentParkingView);
    void inject(ParkListView parkListView);
    void inject(ParkScreenView parkScreenView);
    void inject(PoiBottomSheet poiBottomSheet);
    void inject(PoiLoadIndicatorWidget poiLoadIndicatorWidget);
    void inject(PoiSmartDialog poiSmartDialog);

    void inject(PublicTransScreenView publicTransScreenView);
    void inject(PublicTransSmartActionDialog publicTransSmartActionDialog);

    void inject(MapScreenView mapScreenView);

    void inject(HouseNumberDialog houseNumberDialog);
    void inject(TaxiScreenView taxiScreenView);
    void inject(TaxiSmartActionDialog taxiSmartActionDialog);

    /**
     * Widgets from other packages are listed here too, so they get activity-scoped values only
     * when their host is a MapActivity that built this component.
     */
    void inject(FindMyCarDialogBottomSheet findMyCarDialogBottomSheet);
    void inject(FabDrawerView fabDrawerView);
    void inject(NavigationBarView navigationBarView);
    void inject(SearchLocationDialogV2 searchLocationDialogV2);
}
