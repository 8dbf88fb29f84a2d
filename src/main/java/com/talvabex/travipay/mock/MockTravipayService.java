/*
 * Stands in for the TraviPay web service by answering each call with locally built data. Most
 * results are wrapped in WsResponseWrapper and emitted after a one-second Rx delay, which gives
 * callers network-like timing. Two flows keep state across calls. parkPaymentInit stores the
 * transaction that parkPaymentConfirm later returns. garageInit resets a counter that each
 * garageStatus poll advances through a fixed status sequence. Start/stop parking calls are handed
 * to StartStopMock, which holds its own static transaction, and the sample POI and transaction
 * data are parsed from embedded JSON with the shared Gson instance.
 */
package com.talvabex.travipay.mock;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.talvabex.shared.entity.ClosestPoi;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.entity.ServerSettings;
import com.talvabex.shared.entity.TimeAmountInfo;
import com.talvabex.shared.entity.Transaction;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.entity.UserMessage;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.WsResponseWrapper;
import com.talvabex.shared.ws.charge.ChargePaymentInitResponse;
import com.talvabex.shared.ws.charge.ChargeTransactionStatusResponse;
import com.talvabex.shared.ws.charge.ColumnStatusEntry;
import com.talvabex.shared.ws.garagepayment.GarageInitResponse;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;
import com.talvabex.shared.ws.parkpayment.ParkPayTransaction;
import com.talvabex.shared.ws.parkpayment.StartStopTransaction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.http.Field;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The stateful flows expect calls for one transaction to arrive in order: init before confirm, and
 * garageInit before status polls.
 */
public class MockTravipayService implements TraviPayService {

    /**
     * Written by parkPaymentInit and read by parkPaymentConfirm. It stays null until the first
     * init, and each new init replaces it, so confirm answers with the most recent init's
     * transaction whatever ID is passed.
     */
    WsResponseWrapper<ParkPayTransaction> lastParkPayTransactionInit;

    /**
     * Quotes a price of 0.05 per requested minute, so 60 minutes gives about 3.0 and 90 gives
     * about 4.5. Every call builds a new transaction with ID 1 and a fixed PIN, and its window
     * always spans ten minutes from now regardless of the requested time.
     */
    @Override
    public Observable<WsResponseWrapper<ParkPayTransaction>> exactPrice(@Query("PoiLocationID") int poiLocationID, @Query("LPN") String lpn, @Query("TimeInMinutes") int timeInMinutes) {
        ParkPayTransaction t=new ParkPayTransaction();
        t.transactionID=1;
        t.pin="3434";
        t.parkingStart= Calendar.getInstance().getTime();
        t.parkingEnd=new Date(t.parkingStart.getTime()+10*60*1000);
        t.price=0.05f*timeInMinutes;
        return Observable.just(new WsResponseWrapper<>(t)).delay(1, TimeUnit.SECONDS);

    }

    /**
     * Creates a fresh transaction through ParkPayMock and keeps it in lastParkPayTransactionInit
     * before emitting it, so a later confirm can return it. The Brotchentaste flag is not passed
     * on.
     */
    @Override
    public Observable<WsResponseWrapper<ParkPayTransaction>> parkPaymentInit(@Field("PoiLocationID") int poiLocationID, @Field("LPN") String lpn, @Field("TimeInMinutes") int timeInMinutes, @Field("IsBrotchentaste") boolean isBrotchentaste) {
        lastParkPayTransactionInit=ParkPayMock.init(poiLocationID, timeInMinutes, lpn);
        return Observable.just(lastParkPayTransactionInit).delay(1, TimeUnit.SECONDS);
    }

    /**
     * Answers with an exactPrice quote for fixed arguments, where 324 minutes gives a price near
     * 16.2. The transaction ID is not read.
     */
    @Override
    public Observable<WsResponseWrapper<ParkPayTransaction>> parkPaymentCancel(@Field("TransactionID") long transactionID) {
        return exactPrice(1,"EKKJL",324);
    }

    /**
     * Needs parkPaymentInit to have run first, since it reads the result held in
     * lastParkPayTransactionInit. ParkPayMock.confirm wraps that same stored transaction again
     * with status code 1.
     */
    @Override
    public Observable<WsResponseWrapper<ParkPayTransaction>> parkPaymentConfirm(@Field("TransactionID") long transactionID) {
        return Observable.just(ParkPayMock.confirm(lastParkPayTransactionInit.result)).delay(1, TimeUnit.SECONDS);
    }

    /**
     * Emits a single null item after one second to signal an empty success. The token and app
     * version are not read.
     */
    @Override
    public Observable<Void> registerPushToken(@Field("Token") String token, @retrofit2.http.Field("Version") int appVersion) {
        return Observable.just((Void) null).delay(1, TimeUnit.SECONDS);
    }

    /**
     * Starts from a freshly parsed sample POI and overrides its location ID with the requested
     * one, narrowed to int. Two IDs get variants: 11051 becomes POI type 2 with bar-code type 1,
     * and 13413 gets a new TimeAmountInfo offering Brotchentaste. Any other ID keeps the JSON
     * values, such as POI type 1 and bar-code type 0.
     */
    @Override
    public Observable<WsResponseWrapper<PoiInfo>> poiinfo(@Query("PoiLocationID") long poiLocationID) {
        PoiInfo info=getTestPoi();
        info.poiLocationId=(int) poiLocationID;
        if (poiLocationID==11051){
            info.poiType=2;
            info.barCodeType=1;
        }
        else if (poiLocationID==13413){
            TimeAmountInfo ti=new TimeAmountInfo();
            ti.isBrotchentasteAvailable=true;
            // The sample JSON contains a parkingInfo object, so parkingInfo is populated here.
            // This assignment replaces whatever timeAmountInfo was parsed with it.
            info.parkingInfo.timeAmountInfo=ti;
        }
        return Observable.just(new WsResponseWrapper<>(info)).delay(1, TimeUnit.SECONDS);
    }

    @Override
    public Observable<WsResponseWrapper<ChargePaymentInitResponse>> chargePaymentInit(@Field("PoiLocationID") int poiLocationID, @Field("ChargingColumnID") int columnID, @Field("OrderTokenCode") String orderToken, @Field("IsTest") boolean isTest) {
        return null;
    }

    @Override
    public Observable<WsResponseWrapper<ChargeTransactionStatusResponse>> chargingPaymentInfo(@Query("TransactionID") long transactionID) {
        return null;
    }

    @Override
    public Observable<Void> chargingPaymentStop(@Field("TransactionID") long transactionID) {
        return null;
    }

    /**
     * Returns the same two sample transactions on every call. The skip, take and type arguments
     * are not applied.
     */
    @Override
    public Observable<WsResponseWrapper<List<Transaction>>> transactions(@Query("skip") int from, @Query("take") int take, @Query("types") int[] types) {
        return Observable.just(new WsResponseWrapper<>(getTransactionList())).delay(1, TimeUnit.SECONDS);
    }

    /**
     * Counts garageStatus polls since the last garageInit. garageStatus reads it and then
     * increments it, and garageInit resets it to zero.
     */
    int garageStatusIndex=0;
    /**
     * Ticket code from the latest garageInit, echoed back in every status response. It is null
     * until garageInit runs.
     */
    String ticketCode;

    /**
     * Begins a fake garage session by resetting the poll counter and storing the ticket code. The
     * current time in milliseconds serves as the transaction ID, and the location, local time,
     * user and signature are not read.
     */
    @Override
    public Observable<GarageInitResponse> garageInit(@Query("TicketCode") String ticketCode, @Query("PoiLocationID") int poiLocationID, @Query(value = "LocalTime", encoded = false) String localTime, @Query("UserID") String userID, @Query("Signature") String signature) {
        garageStatusIndex=0;
        GarageInitResponse response=new GarageInitResponse();
        response.apiReturnStatus=1;
        response.transactionID=System.currentTimeMillis();
        this.ticketCode=ticketCode;
        return Observable.just(response).delay(1,TimeUnit.SECONDS);
    }

    @Override
    public Observable<GarageStatusResponse> garageStatus(@Query("TransactionID") long transactionID, @Query(value = "LocalTime", encoded = false) String localTime, @Query("UserID") String userID, @Query("Signature") String signature) {
        // After garageInit, polls one to three report 41, polls four and five report 36, and every
        // later poll reports 37. Without a new garageInit the counter keeps growing, so the status
        // stays at 37.
        GarageStatusResponse response=new GarageStatusResponse();
        // the reported status advances with each poll since garageInit
        response.apiReturnStatus = garageStatusIndex>=3&&garageStatusIndex<=4 ? 36 :
                garageStatusIndex>=5 ? 37 :
                41;
        // The requested transaction ID is echoed back without being compared with the ID handed
        // out by garageInit.
        response.transactionID=transactionID;
        response.poiLocationName="Test zone";
        response.cityName="Berlin";
        response.ticketCode=this.ticketCode;
        // Entry time is always 30 minutes before the moment of the poll, so it moves forward
        // between polls. The price stays at 3.
        response.timeEntry=new Date(Calendar.getInstance().getTimeInMillis()-1000*60*30);
        response.price=3;

        // Incremented only after the status has been chosen, so the first poll after garageInit
        // sees index zero and reports 41.
        garageStatusIndex++;
        return Observable.just(response).delay(1,TimeUnit.SECONDS);
    }

    /**
     * Returns one POI with ID 1 and type 1, placed at a point from
     * MockTraviPayProvider.randomLocation drawn from the request coordinates and 30000. The type
     * filters are not applied, and unlike most calls here the result is emitted without delay.
     */
    @Override
    public Observable<WsResponseWrapper<ClosestPoi[]>> closestPoi(@Query("Latitude") double lat, @Query("Longitude") double lng, @Query("PoiTypeFilter") Integer[] typeFilters) {
        ClosestPoi c=new ClosestPoi();
        LatLng latLng=MockTraviPayProvider.randomLocation(lng,lat,30000);
        c.latitude=latLng.latitude;
        c.longitude=latLng.longitude;
        c.poiLocationID=1;
        c.poiType=1;
        ClosestPoi[] list={c};
        return Observable.just(new WsResponseWrapper<>(list));
    }

    @Override
    public Observable<WsResponseWrapper<ColumnStatusEntry[]>> getChargingColumnStatus() {
        return null;
    }

    /**
     * Hands off to StartStopMock.init, whose stored transaction is what parkTransactionInfo
     * returns afterwards. Location and LPN are not used, and a null or non-positive duration falls
     * back to six minutes.
     */
    @Override
    public Observable<WsResponseWrapper<StartStopTransaction>> parkTransactionStart(@Field("PoiLocationID") int poiLocationID, @Field("LPN") String lpn, @Field("TimeInMinutes") Integer timeInMinutes) {
        return Observable.just(StartStopMock.init(timeInMinutes)).delay(1,TimeUnit.SECONDS);
    }

    /**
     * Returns StartStopMock's stored transaction marked active. If parkTransactionStart never ran,
     * it returns a newly built default carrying the given ID.
     */
    @Override
    public Observable<WsResponseWrapper<StartStopTransaction>> parkTransactionInfo(@Query("TransactionID") long transactionID) {
        return Observable.just(StartStopMock.info(transactionID)).delay(1,TimeUnit.SECONDS);
    }

    @Override
    public Observable<WsResponseWrapper<StartStopTransaction>> parkTransactionStop(@Field("TransactionID") long transactionID) {
        return Observable.just(StartStopMock.info(transactionID)).delay(1,TimeUnit.SECONDS);
    }

    /**
     * Emits TravipayProfile.mock() at once, without the one-second delay used elsewhere.
     */
    @Override
    public Observable<WsResponseWrapper<TravipayProfile>> travipayProfile() {
        return Observable.just(new WsResponseWrapper<>(TravipayProfile.mock()));
    }

    @Override
    public Observable<Void> sendSupportEmail(@Field("Email") String email, @Field("Message") String message) {
        return Observable.just((Void)null).delay(1,TimeUnit.SECONDS);
    }

    /**
     * Builds a single message whose content contains an HTML anchor. The list is emitted without
     * delay.
     */
    @Override
    public Observable<WsResponseWrapper<List<UserMessage>>> userMessages() {
        UserMessage m=new UserMessage();
        m.messageID=1;
        m.content="This is some cool content. Look at <a href=\"http://www.google.com\">this</a>!";
        m.title="Some title";
        List<UserMessage> l=new ArrayList<>();
        l.add(m);
        return Observable.just(new WsResponseWrapper<>(l));
    }

    @Override
    public Observable<WsResponseWrapper<UserMessage>> userMessage(@Path("id") int messageID) {
        return null;
    }

    /**
     * Emits a default-constructed ServerSettings. The app version is not read.
     */
    @Override
    public Observable<WsResponseWrapper<ServerSettings>> serverSettings(@Query("appVersion") String appVersion) {
        return Observable.just(new WsResponseWrapper<>(new ServerSettings())).delay(1,TimeUnit.SECONDS);
    }

    /**
     * Parses the embedded JSON on every call, so each caller gets its own PoiInfo. Changes poiinfo
     * makes to one result therefore never carry into the next.
     */
    private PoiInfo getTestPoi(){
        String json="{\n" +
                "                                                                                   \"cityName\": \"Test City International\",\n" +
                "                                                                                   \"poiId\": 406,\n" +
                "                                                                                   \"poiLocationId\": 11869,\n" +
                "                                                                                   \"name\": \"John F. Kenendy Blvd\",\n" +
                "                                                                                   \"poiType\": 1,\n" +
                "                                                                                   \"timestepsWithPrices\": {\n" +
                "                                                                                     \"30\": 0.70,\n" +
                "                                                                                     \"60\": 1.50,\n" +
                "                                                                                     \"90\": 2.30,\n" +
                "                                                                                     \"120\": 3.0,\n" +
                "                                                                                     \"150\": 3.80,\n" +
                "                                                                                     \"180\": 4.60\n" +
                "                                                                                   },\n" +
                "                                                                                   \"apiReturnStatus\": 1,\n" +
                "                                                                                   \"dayType\": 8,\n" +
                "                                                                                   \"isOutOfWorkingHours\": false,\n" +
                "                                                                                   \"workingHours\": \"08:00 - 17:59\",\n" +
                "                                                                                   \"barCodeType\": 0,\n" +
                "                                                                                   \"priceInfo\": 1.5,\n" +
                "                                                                                   \"shortCode\": \"821130\",\n" +
                "                                                                                   \"latitude\": 40.65971,\n" +
                "                                                                                   \"longitude\": -74.12843,\n" +
                "                                                                                   \"poiCodeInfo\": \"1\",\n" +
                "                                                                                   \"parkingInfo\": {\n" +
                "                                                                                     \"timeAmountEnabled\": true,\n" +
                "                                                                                     \"startStopEnabled\": false,\n" +
                "                                                                                     \"minTimeDuration\": 0,\n" +
                "                                                                                     \"maxTimeDuration\": 0\n" +
                "                                                                                   }\n" +
                "                                                                                 }\n";
        return GsonParceler.gson().fromJson(json, PoiInfo.class);
    }

    /**
     * Parses two fixed transactions. The anonymous TypeToken subclass keeps the List<Transaction>
     * element type that erasure would otherwise drop, so Gson builds Transaction objects rather
     * than generic maps.
     */
    List<Transaction> getTransactionList(){
        String json="[\n" +
                "                                                                               {\n" +
                "                                                                                 \"transactionID\": 1554226,\n" +
                "                                                                                 \"poiLocationID\": 10991,\n" +
                "                                                                                 \"poiLocationName\": \"Bernau P2\",\n" +
                "                                                                                 \"poiName\": \"Bernau am Chiemsee\",\n" +
                "                                                                                 \"cityName\": \"Bernau am Chiemsee\",\n" +
                "                                                                                 \"type\": 1,\n" +
                "                                                                                 \"status\": 2,\n" +
                "                                                                                 \"price\": 0.88,\n" +
                "                                                                                 \"serviceFee\": 0.0,\n" +
                "                                                                                 \"discount\": 0.0,\n" +
                "                                                                                 \"paymentValidityStart\": \"2016-05-19T17:32:00+02:00\",\n" +
                "                                                                                 \"paymentValidityEnd\": \"2016-05-19T18:00:00+02:00\",\n" +
                "                                                                                 \"lpn\": \"IVMGMVMG\",\n" +
                "                                                                                 \"pin\": \"2222295281\",\n" +
                "                                                                                 \"latitude\": 47.83059,\n" +
                "                                                                                 \"longitude\": 12.38514\n" +
                "                                                                               },\n" +
                "                                                                               {\n" +
                "                                                                                 \"transactionID\": 1550884,\n" +
                "                                                                                 \"poiLocationID\": 11060,\n" +
                "                                                                                 \"poiLocationName\": \"Krankenhaus\",\n" +
                "                                                                                 \"poiName\": \"Oberstdorf\",\n" +
                "                                                                                 \"cityName\": \"Oberstdorf\",\n" +
                "                                                                                 \"type\": 1,\n" +
                "                                                                                 \"status\": 2,\n" +
                "                                                                                 \"price\": 3.3,\n" +
                "                                                                                 \"serviceFee\": 0.0,\n" +
                "                                                                                 \"discount\": 0.0,\n" +
                "                                                                                 \"paymentValidityStart\": \"2016-05-18T14:55:00+02:00\",\n" +
                "                                                                                 \"paymentValidityEnd\": \"2016-05-18T16:55:00+02:00\",\n" +
                "                                                                                 \"lpn\": \"GKGKVKGK\",\n" +
                "                                                                                 \"pin\": \"2222298920\",\n" +
                "                                                                                 \"latitude\": 47.40998,\n" +
                "                                                                                 \"longitude\": 10.28261\n" +
                "                                                                               } ]";
        return GsonParceler.gson().fromJson(json,new TypeToken<List<Transaction>>(){}.getType());
    }
}
