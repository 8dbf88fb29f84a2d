/*
 * Loads points of interest from PublicService and unwraps the server's response wrappers through
 * the shared transformers. getPoiList filters the page by the current user's subscription from
 * SessionManager. poiGetClosest chains the nearest-POI request into
 * GoogleService.createPolyLineObservable to pair that POI with a driving route. The two info
 * methods fetch details for a single POI by id.
 */
package com.talvabex.appcore.providers;

import android.content.Context;

import androidx.core.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.Poi;
import com.talvabex.core.model.PoiHashMap;
import com.talvabex.core.model.ResponseWrapper;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.utils.transformers.ResponseTransformers;
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

public class PoiProvider {

    /**
     * Page size sent with each getPoiList request, so one page holds at most 500 POIs.
     */
    private static final int MAX_POI_LOAD_COUNT = 500;

    private final Context context;
    private final PublicService publicService;
    private final SessionManager sessionManager;

    public PoiProvider(Context context,
                       PublicService publicService,
                       SessionManager sessionManager) {

        this.context = context;
        this.publicService = publicService;
        this.sessionManager = sessionManager;
    }

    public Single<PoiHashMap> getPoiList(LatLng position, int page) {
        // Each page asks for both ON_STREET and OFF_STREET POIs around the given position.
        return publicService.poiList(position.latitude, position.longitude, MAX_POI_LOAD_COUNT, page, Arrays.asList("ON_STREET", "OFF_STREET"))
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleResponseDataTransformer())
                .map(s -> {
                    // Removals happen on a copy while the loop walks the original list s, which
                    // keeps the iteration from failing on concurrent modification.
                    List<Poi> result = new ArrayList<>(s);

                    TravipayProfile userProfile = sessionManager.getProfile();
                    boolean isFreeUser = userProfile != null && userProfile.isFreeSubscription();
                    // A missing profile counts like a free one, so premium garages are hidden when
                    // the profile is null or free, and kept only for a non-free profile.
                    boolean hidePremiumPois = userProfile == null || isFreeUser;

                    if (hidePremiumPois) {
                        for (Poi poi : s) {
                            if (poi.isGaragePremium()) {
                                result.remove(poi);
                            }
                        }
                    }

                    // The map remembers the position and page it was requested for, alongside the
                    // filtered POIs.
                    PoiHashMap poiHashMap = new PoiHashMap(position, page);
                    poiHashMap.putAll(result);
                    return poiHashMap;
                });
    }

    /**
     * @param src           starting position
     * @param parkingTypes  type of parks
     *
     * @return Pair: first - closest park in list, second - the arc from src to first
     */
     public Observable<Pair<Poi, List<LatLng> /*points forming the arc*/>>  poiGetClosest(final LatLng src,
                                                                                                   final List<String> parkingTypes) {
         // Asks the server for the single nearest POI of the given parking types.
         return publicService.poiListByDistance(src.latitude, src.longitude, 1, parkingTypes)
                 .compose(ResponseTransformers.single())
                 .compose(ResponseWrapperTransformers.singleResponseDataTransformer())
                 .toObservable()
                 .flatMap(categorizedPois -> {
                     // With no POI the stream completes without emitting, so no Pair and no route
                     // request follow.
                     if (categorizedPois.isEmpty()) {
                         return Observable.empty();
                     } else {
                         // there should be a single poi here
                        return Observable.just(categorizedPois.get(0));
                     }
                 })
                 .flatMap(closest -> {
                     final LatLng dst = closest.getPosition();

                     // The HTTP client is looked up from the core component each time a closest
                     // POI is emitted.
                     OkHttpClient client = CoreInjectHelper
                             .provideCoreComponent(context)
                             .publicBasicClient();

                     // The result selector pairs the POI with its polyline. Because most route
                     // failures become an empty list, the Pair usually still arrives, with no
                     // points.
                     return GoogleService.createPolyLineObservable(context, client, src, dst);
                 }, (closest, polyline) -> Pair.create(closest, polyline));
     }

    public Single<ParkingPoiInfo> parkingPoiInfo(String poiID) {
        // Emits only the unwrapped data, while garagePoiInfo keeps the whole ResponseWrapper and
        // stays an Observable.
        return publicService.parkPoiInfo(poiID)
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleResponseDataTransformer());
    }

    public Observable<ResponseWrapper<GaragePoiInfo>> garagePoiInfo(String poiID) {
        return publicService.garageInfo(poiID).compose(ResponseTransformers.observable());
    }

}
