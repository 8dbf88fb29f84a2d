package com.talvabex.shared.activation;

import com.talvabex.shared.activation.data.HEActivation;
import com.talvabex.shared.activation.data.OperatorCountry;
import com.talvabex.shared.activation.data.RegisterConfirmResponse;
import com.talvabex.shared.activation.data.RegisterInitResponse;
import com.talvabex.shared.ws.WsResponseWrapper;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit REST interface describing a server API
 */
public interface ActivationService {

    /**
     * @param msisdn           MSISDN number to activate
     * @param mobileOperatorId mobile operator id
     * @param mobileOs         mobile OS code
     * @param culture          culture of the user
     * @return RegisterInitResponse
     */
    @FormUrlEncoded
    @PUT("api/v2/MobileRegistration/Init")
    Observable<WsResponseWrapper<RegisterInitResponse>> activate(
            @Field("MSISDN") String msisdn,
            @Field("MobileOperatorID") String mobileOperatorId,
            @Field("MobileOS") int mobileOs,
            @Field("Culture") String culture,
            @Field("PartnerKey") String partnerKey);

    /**
     * Check if both stored values (from {@link #activate(String, String, int, String, String)}) functions
     * match the one receives via SMS
     *
     * @param smsPinKeyUrl URL received via SMS
     * @return RegisterConfirmResponse
     */
    @GET
    Observable<RegisterConfirmResponse> registerConfirm(@Url String smsPinKeyUrl);

    /**
     * Check if both stored values (from {@link #activate(String, String, int, String, String)}) functions
     * match the one receives via SMS
     *
     * @param reference user # received via SMS
     * @return RegisterConfirmResponse
     */
    @GET("api/MobileRegistration/RegisterConfirmation")
    Observable<RegisterConfirmResponse> registerConfirm(
            @Query("reference") String reference,
            @Query("fromApp") boolean fromApp);

    /**
     * Register via HE
     *
     * @param transactionId
     * @param mobileOs
     * @param culture
     * @return HEActivation
     */
    @FormUrlEncoded
    @PUT("api/v2/MobileRegistration/RegisterWithHE")
    Observable<WsResponseWrapper<HEActivation>> registerWithHE(
            @Field("TransactionID") String transactionId,
            @Field("MobileOS") int mobileOs,
            @Field("Culture") String culture,
            @Field("PartnerKey") String partnerKey);

    /**
     * Get all supported operators to display it to the user
     *
     * @return OperatorCountry[]
     */
    @GET("api/v2/MobileRegistration/GetSupportedOperators")
    Observable<WsResponseWrapper<OperatorCountry[]>> supportedOperators();
}
