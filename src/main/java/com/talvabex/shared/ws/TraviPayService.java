/*
 * Retrofit declaration of the TraviPay endpoints, grouped into park-and-pay, start/stop parking,
 * charging, garage, transactions, messages and general calls. Most methods return
 * Observable<WsResponseWrapper<T>>, the status envelope that RxTransformWsResponseWrapper unwraps.
 * The garage calls return their response types directly and take LocalTime, UserID and Signature
 * as query parameters, which GarageServiceBase computes. No method returns Response<...>, so
 * Retrofit's RxJava adapter reports any non-2xx status as an HttpException error. @Field values
 * form a form-encoded body and need @FormUrlEncoded; @Query values go into the URL.
 */
package com.talvabex.shared.ws;

import com.talvabex.shared.entity.ClosestPoi;
import com.talvabex.shared.entity.PoiInfo;
import com.talvabex.shared.entity.ServerSettings;
import com.talvabex.shared.entity.Transaction;
import com.talvabex.shared.entity.TravipayProfile;
import com.talvabex.shared.entity.UserMessage;
import com.talvabex.shared.ws.charge.ChargePaymentInitResponse;
import com.talvabex.shared.ws.charge.ChargeTransactionStatusResponse;
import com.talvabex.shared.ws.charge.ColumnStatusEntry;
import com.talvabex.shared.ws.garagepayment.GarageInitResponse;
import com.talvabex.shared.ws.garagepayment.GarageStatusResponse;
import com.talvabex.shared.ws.parkpayment.ParkPayTransaction;
import com.talvabex.shared.ws.parkpayment.StartStopTransaction;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TraviPayService {

    // -----------------------------------------------------------------------------------------------------------------
    // Park&Pay
    // -----------------------------------------------------------------------------------------------------------------

    @FormUrlEncoded
    @PUT("api/v2/ParkingPaymentInit")
    Observable<WsResponseWrapper<ParkPayTransaction>> parkPaymentInit(@Field("PoiLocationID") int poiLocationID,
                                                                       @Field("LPN") String lpn,
                                                                       @Field("TimeInMinutes") int timeInMinutes,
                                                                       @Field("IsBrotchentaste") boolean isBrotchentaste);


    /**
     * Confirm and cancel each post only the TransactionID, a long, and both answer with a
     * ParkPayTransaction inside the envelope.
     */
    @FormUrlEncoded
    @POST("api/v2/ParkingPaymentConfirm")
    Observable<WsResponseWrapper<ParkPayTransaction>> parkPaymentConfirm(@Field("TransactionID") long transactionId);

    @FormUrlEncoded
    @POST("api/v2/ParkingPaymentCancel")
    Observable<WsResponseWrapper<ParkPayTransaction>> parkPaymentCancel(@Field("TransactionID") long transactionId);

    // -----------------------------------------------------------------------------------------------------------------
    // START&STOP
    // -----------------------------------------------------------------------------------------------------------------
    @FormUrlEncoded
    @PUT("api/v2/ParkingStartStop/TransactionStart")
    Observable<WsResponseWrapper<StartStopTransaction>> parkTransactionStart(@Field("PoiLocationID") int poiLocationID,
                                                                             @Field("LPN") String lpn,
                                                                             @Field("TimeInMinutes") Integer timeInMinutes);


    /**
     * Reads a start/stop transaction by ID through the query string; stopping it posts the same
     * long ID as a form field instead.
     */
    @GET("api/v2/ParkingStartStop/TransactionInfo")
    Observable<WsResponseWrapper<StartStopTransaction>> parkTransactionInfo(@Query("TransactionID") long transactionID);


    @FormUrlEncoded
    @POST("api/v2/ParkingStartStop/TransactionStop")
    Observable<WsResponseWrapper<StartStopTransaction>> parkTransactionStop(@Field("TransactionID") long transactionID);

    // -----------------------------------------------------------------------------------------------------------------
    // CHARGING
    // -----------------------------------------------------------------------------------------------------------------

    @GET("api/v2/GetChargingColumnStatus")
    Observable<WsResponseWrapper<ColumnStatusEntry[]>> getChargingColumnStatus();

    /**
     * Starting a charge is a PUT with a form body; IsTest is sent as the text true or false.
     */
    @FormUrlEncoded
    @PUT("api/v2/ChargingPaymentInit")
    Observable<WsResponseWrapper<ChargePaymentInitResponse>> chargePaymentInit(@Field("PoiLocationID") int poiLocationId,
                                                                               @Field("ChargingColumnID") int chargingColumnId,
                                                                               @Field("OrderTokenCode") String orderTokenCode,
                                                                               @Field("IsTest") boolean isTest);

    /**
     * Returns the status of a charging transaction, keyed by TransactionID in the query string.
     */
    @GET("api/v2/ChargingPaymentInfo")
    Observable<WsResponseWrapper<ChargeTransactionStatusResponse>> chargingPaymentInfo(@Query("TransactionID")long transactionId);


    /**
     * Observable<Void> drops the response body, so a caller learns only whether the stop request
     * completed or failed.
     */
    @FormUrlEncoded
    @POST("api/v2/ChargingPaymentStop")
    Observable<Void> chargingPaymentStop(@Field("TransactionID") long transactionId);

    // -----------------------------------------------------------------------------------------------------------------
    // GARAGE
    // -----------------------------------------------------------------------------------------------------------------

    @GET("api/MobileGarageService/InitTransaction")
    Observable<GarageInitResponse> garageInit(@Query("TicketCode") String ticketCode,
                                              @Query("PoiLocationID") int garageId,
                                              @Query(value = "LocalTime", encoded = false) String localTime,
                                              @Query("UserID") String userId,
                                              @Query("Signature") String signature);

    /**
     * Retrofit encodes these query values, since encoded = false is the default, which makes the
     * formatted LocalTime URL-safe. Unlike the wrapped calls, the reply is GarageStatusResponse
     * itself with no envelope.
     */
    @GET("api/MobileGarageService/TransactionStatus")
    Observable<GarageStatusResponse> garageStatus(@Query("TransactionID") long transactionID,
                                                  @Query(value = "LocalTime", encoded = false) String localTime,
                                                  @Query("UserID") String userId,
                                                  @Query("Signature") String signature);

    // -----------------------------------------------------------------------------------------------------------------
    // TRANSAKTIONEN
    // -----------------------------------------------------------------------------------------------------------------

    @GET("api/v2/GetTransactions")
    Observable<WsResponseWrapper<List<Transaction>>> transactions(@Query("skip") int skip,
                                                                   @Query("take") int take,
                                                                   @Query("types") int[] types);

    // -----------------------------------------------------------------------------------------------------------------
    // Mitteilungen
    // -----------------------------------------------------------------------------------------------------------------

    @GET("api/v2/message/{id}")
    Observable<WsResponseWrapper<UserMessage>> userMessage(@Path("id") int id);

    /**
     * Fetches all messages at once, with no paging; a single message is fetched by its integer id
     * on the path.
     */
    @GET("api/v2/messages")
    Observable<WsResponseWrapper<List<UserMessage>>> userMessages();

    // -----------------------------------------------------------------------------------------------------------------
    // General Calls
    // -----------------------------------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("api/v2/RegisterPushToken")
    Observable<Void> registerPushToken(@Field("Token") String token, @Field("Version") int version);

    /**
     * Settings are requested per app version, passed in the query string.
     */
    @GET("api/v2/settings")
    Observable<WsResponseWrapper<ServerSettings>> serverSettings(@Query("appVersion") String appVersion);

    /**
     * PoiLocationID is a long here, while the other calls declare it as int.
     */
    @GET("api/v2/GetPoiLocationInfo")
    Observable<WsResponseWrapper<PoiInfo>> poiinfo(@Query("PoiLocationID") long poiIdfilter);

    @GET("api/v2/GetClosestPois")
    Observable<WsResponseWrapper<ClosestPoi[]>> closestPoi(@Query("Latitude") double lat,
                                                           @Query("Longitude") double lon,
                                                           @Query("PoiTypeFilter") Integer[] poiTypeFilter);

    /**
     * A price quote sent as a GET with the same PoiLocationID, LPN and TimeInMinutes as
     * parkPaymentInit, answered with a ParkPayTransaction envelope.
     */
    @GET("api/v2/GetPoiPrice")
    Observable<WsResponseWrapper<ParkPayTransaction>> exactPrice(@Query("PoiLocationID") int poiLocationId,
                                                                  @Query("LPN") String lpn,
                                                                  @Query("TimeInMinutes") int minutes);

    /**
     * Annotation order does not matter here; this is a form-encoded PUT whose body is discarded.
     */
    @PUT("api/v2/SendSupportMessage")
    @FormUrlEncoded
    Observable<Void> sendSupportEmail(@Field("Email") String email,
                                      @Field("Message") String message);


    /**
     * Returns the registered user's data inside the envelope.
     */
    @GET("api/v2/User/GetRegisteredUserData")
    Observable<WsResponseWrapper<TravipayProfile>> travipayProfile();
}
