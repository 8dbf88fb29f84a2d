/*
 * Loads parking POI details by id and keeps each successful result in a map for the life of the
 * view model. A cached id is answered at once with a LiveData already holding a success; otherwise
 * the provider call runs through the shared ReactiveCall, and its result is stored before being
 * reported. onCleared cancels the running call.
 */
package com.talvabex.app.travipay.map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvabex.appcore.extentions.LiveDataExtensions;
import com.talvabex.appcore.extentions.NonNullLiveData;
import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.utils.process.Call;
import com.talvabex.appcore.utils.process.ReactiveCall;
import com.talvabex.core.model.ParkingPoiInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MapViewModel extends ViewModel {
    private final PoiProvider poiProvider;
    private final ReactiveCall<ParkingPoiInfo> poiInfoCall = ReactiveCall.create();
    private final Map<String, ParkingPoiInfo> poiInfoMap = new HashMap<>();

    @Inject
    public MapViewModel(PoiProvider poiProvider) {
        this.poiProvider = poiProvider;
    }

    public NonNullLiveData<Call<ParkingPoiInfo>> loadPoiInfo(String poiID) {
        MutableLiveData<Call<ParkingPoiInfo>> liveData = new MutableLiveData<>();

        ParkingPoiInfo poiInfo = poiInfoMap.get(poiID);
        // setValue delivers synchronously, so this path must be called on the main thread; failed
        // loads are never stored, so the same id is requested again next time.
        if (poiInfo != null) {
            liveData.setValue(Call.success(poiInfo));

            return LiveDataExtensions.toNonNull(liveData);
        }
        return poiInfoCall.start(poiProvider.parkingPoiInfo(poiID).doOnSuccess(loadedInfo -> poiInfoMap.put(poiID, loadedInfo))).asLiveData();
    }

    @Override
    protected void onCleared() {
        poiInfoCall.cancel();
    }
}
