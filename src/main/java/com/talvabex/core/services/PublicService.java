package com.talvabex.core.services;

import com.talvabex.core.model.ActivationInitArgs;
import com.talvabex.core.model.ActivationInitResponse;
import com.talvabex.core.model.EmailRegistrationResponse;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.HeatmapResponse;
import com.talvabex.core.model.MsisdnConfirmResponse;
import com.talvabex.core.model.OperatorCountry;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.Poi;
import com.talvabex.core.model.RegisterBody;
import com.talvabex.core.model.ResetPasswordArgs;
import com.talvabex.core.model.TemplateItemResponse;
import com.talvabex.core.model.TemplateResponse;
import com.talvabex.core.model.TokenResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * All invocation needs the API Key without exception, this is added to the header automatically by
 * {@link ServiceHelper#appendGlobalHeaders}
 */
public interface PublicService {

    String GRANT_TYPE_PASSWORD = "password";

    /**
     * Used with the four-argument token overload. It returns a Call, so the caller must execute or
     * enqueue it. Unlike the Single variant, it sends no force-tenant-scope header.
     */
    String GRANT_TYPE_TOKEN = "refresh_token";

    /**
     * Used with openIdToken. Under the OAuth 2.0 code grant, redirect_uri has to be the same value
     * used when the authorization code was requested.
     */
    String GRANT_TYPE_AUTH_CODE = "authorization_code";

    /**
     * Remember that this is also needed to identify the user for every other operations
     *
     * @param emailRegistrationArgs {@link RegisterBody}
     * @return Email registration model as response
     */
    @Headers("force-tenant-scope: true")
    @POST("v1/email")
    Single<Response<EmailRegistrationResponse>> registerWithEmail(@Body RegisterBody emailRegistrationArgs);

    /**
     * After the user has been registered this token is used to operate the system
     *
     * @param tokenUrl     token url
     * @param grantType    grantType
     * @param userName     user name
     * @param password     user password
     * @param clientSecret client Secret is unique to the service provider
     * @return Token Process
     */
    @Headers("force-tenant-scope: true")
    @FormUrlEncoded
    @POST
    Single<Response<TokenResponse>> token(
            @Url String tokenUrl,
            @Field("grant_type") String grantType,
            @Field("username") String userName,
            @Field("password") String password,
            @Field("client_id") String clientSecret);

    /**
     * After the user has been registered this token is used to operate the system
     *
     * @param openIdTokenUrl      token url
     * @param grantType           grantType
     * @param authorizationCode   authorization code to request the token
     * @param clientSecret        client Secret is unique to the service provider
     * @param redirectUri         redirect uri linked to clientsecret
     * @return Token Process using the authorization code
     */
    @Headers("force-tenant-scope: true")
    @FormUrlEncoded
    @POST
    Single<Response<TokenResponse>> openIdToken(
            @Url String openIdTokenUrl,
            @Field("grant_type") String grantType,
            @Field("code") String authorizationCode,
            @Field("client_id") String clientSecret,
            @Field("redirect_uri") String redirectUri);

    /**
     * Start the password reset
     */
    @Headers("force-tenant-scope: true")
    @POST("v1/password/reset/init")
    Single<Response<Object>> resetPassword(
            @Body ResetPasswordArgs resetPasswordArgs
    );

    /**
     * Synchronous token request with user name and password
     *
     * @param tokenUrl     token url
     * @param grantType    grantType
     * @param userName     user name
     * @param password     user password
     * @param clientSecret client Secret is unique to the service provider
     * @return Token Process
     */
    @FormUrlEncoded
    @POST
    Call<TokenResponse> tokenUserNameAndPwd(
            @Url String tokenUrl,
            @Field("grant_type") String grantType,
            @Field("username") String userName,
            @Field("password") String password,
            @Field("client_id") String clientSecret);

    /**
     * To be invoked when an expired token is given
     *
     * @param tokenUrl     token url
     * @param grantType    grantType
     * @param refreshToken refresh token to use
     * @param clientSecret client Secret is unique to the service provider
     * @return Token Process
     */
    @FormUrlEncoded
    @POST
    Call<TokenResponse> token(
            @Url String tokenUrl,
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refreshToken,
            @Field("client_id") String clientSecret);

    /**
     * Starts the msisdn activation
     *
     * @return ActivationInitResponse
     */
    @Headers("force-tenant-scope: true")
    @POST("v1/msisdn")
    Observable<Response<ActivationInitResponse>> activationInit(@Body ActivationInitArgs activationInitArgs);

    /**
     * Once code is given by the user they have the activation to confirm it
     *
     * @param code activation code
     * @return MsisdnConfirmResponse
     */
    @Headers("force-tenant-scope: true")
    @PUT("v1/msisdn/confirm")
    @FormUrlEncoded
    Observable<Response<MsisdnConfirmResponse>> activationConfirm(@Field("code") String code);

    /**
     * Template for the given consent type
     *
     * @return TemplateResponse as item
     */
    @Headers("force-tenant-scope: true")
    @GET("v1/template/type/{consentType}")
    Single<Response<TemplateResponse>> getTemplateByType(@Path("consentType") String consentType, @Header("Accept-Language") String language);

    /**
     * Newest template ids
     *
     * @return List of TemplateItemResponse items
     */
    @GET("v1/template")
    Single<Response<List<TemplateItemResponse>>> getNewestTemplateIds(@Header("Accept-Language") String language);

    /**
     * Template content for the given id
     *
     * @return template as a string
     */
    @GET("/v1/template/{id}")
    Single<Response<String>> getTemplateById(@Path("id") String templateId, @Header("Accept-Language") String language);

    /**
     * Sets the email status to active with the confirmation code
     */
    @FormUrlEncoded
    @PUT("v1/email/{emailId}/status/active")
    Single<Response<Object>> confirmEmailDebug(@Path("emailId") String emailId, @Field("confirmationCode") String confirmationCode);

    /**
     * Return all the info to show about Offstreet
     *
     * @return GaragePoiInfo
     */
    @GET("v1/offstreet/poi/{poiId}")
    Observable<Response<GaragePoiInfo>> garageInfo(@Path("poiId") String poiIdFromScanView);

    /**
     * Return all the info to show about Onstreet
     *
     * @return ParkingPoiInfo
     */
    @GET("v2/onstreet/poi/{poiId}")
    Single<Response<ParkingPoiInfo>> parkPoiInfo(@Path("poiId") String poiIdFromScanView);

    /**
     * The list is returned bare with no Response wrapper, so HTTP errors arrive as Rx errors
     * rather than as a status to inspect.
     */
    @GET("v1/country")
    @Headers("force-tenant-scope: true")
    Observable<List<OperatorCountry>> countries();

    /**
     * Pois within the given radius
     *
     * @return List of Poi
     */
    @GET("v2/poi/by-radius")
    Single<Response<List<Poi>>> poiList(@Query("latitude") double latitude,
                                        @Query("longitude") double longitude,
                                        @Query("limit") int limit,
                                        @Query("radiusInMeters") int radius,
                                        @Query("type") List<String> type
    );


    /**
     * Pois ordered by distance
     *
     * @return List of Poi
     */
    @GET("v2/poi/by-distance")
    Single<Response<List<Poi>>> poiListByDistance(@Query("latitude") double latitude,
                                                  @Query("longitude") double longitude,
                                                  @Query("limit") int limit,
                                                  @Query("type") List<String> type
    );

    /**
     * Heatmap for the given tile coordinates and zoom level
     */
    @GET("/v1/heatmap/{x}/{y}/{zoom}")
    Call<HeatmapResponse> heatmap(@Path("x") int x,
                                  @Path("y") int y,
                                  @Path("zoom") int zoom,
                                  @Query("poi_type") List<String> poi_type
    );
}
