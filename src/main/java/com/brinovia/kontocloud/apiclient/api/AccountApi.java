/*
 * Declares the account endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, and each method describes one HTTP request resolved against the client's base
 * URL. Most methods put the account number into the {accno} path segment. Read calls spread a
 * Map-typed request object into the query string. Write calls serialize their request object as
 * the body through the configured converter. Stored payment options form a sub-resource under an
 * account, addressed by a second path segment for the option reference.
 */
package com.brinovia.kontocloud.apiclient.api;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;
import com.brinovia.kontocloud.apiclient.api.model.account.AccountEnquiryRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.AccountEnquiryResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.BalanceEnquiryRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.BalanceEnquiryResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.CalculateFeesRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.CalculateFeesResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.CheckLimitsRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.CheckLimitsResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.CheckPaymentAccessCodeRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.CompleteAddStoredPaymentOptionRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.CompleteAddStoredPaymentOptionResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.CompleteVerifyStoredPaymentOptionRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.CreateAccountRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.CreateAccountResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.DeleteStoredPaymentOptionRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.FindUserAccountRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.FindUserAccountResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.GetAccountInformationRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.GetAccountInformationResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.GetAccountStateRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.GetAccountStateResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.GetProgramAccountsRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.GetProgramAccountsResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.GetSepaMandateRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.GetSepaMandateResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.GetStoredPaymentOptionsRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.GetStoredPaymentOptionsResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.GetTransferRecipientsRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.GetTransferRecipientsResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.InitAddStoredPaymentOptionRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.InitAddStoredPaymentOptionResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.InitVerifyStoredPaymentOptionRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.RegisterAccountDeviceRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.RequestMtanRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.SetDefaultStoredPaymentOptionRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.TransferAmountRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.TransferAmountResponse;
import com.brinovia.kontocloud.apiclient.api.model.account.UnregisterAccountDeviceRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.UpdateAccountInformationRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.VerifyMobilePhoneRequest;
import com.brinovia.kontocloud.apiclient.api.model.account.VerifyTransferRecipientRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Each method only builds a Call. Nothing is sent until execute() or enqueue() runs. A Call runs
 * once, so a retry needs clone().
 */
public interface AccountApi {
    /**
     * Creation goes to the bare collection path "account" with no account number, because the new
     * account is described entirely by the body.
     */
    @Headers({"Accept: application/json"})
    @PUT("account")
    Call<CreateAccountResponse> createAccount(@Body CreateAccountRequest request);

    @Headers({"Accept: application/json"})
    @GET("account/{accno}")
    Call<GetAccountInformationResponse> getAccountInformation(@Path("accno") String accountNumber, @QueryMap GetAccountInformationRequest request);

    /**
     * This uses the same pattern as getAccountInformation, one path level deeper. Only the query
     * map varies per call.
     */
    @Headers({"Accept: application/json"})
    @GET("account/{accno}/state")
    Call<GetAccountStateResponse> getAccountState(@Path("accno") String accountNumber, @QueryMap GetAccountStateRequest request);

    /**
     * The call returns only ResponseBase, so the caller learns the outcome but gets no updated
     * account data back.
     */
    @Headers({"Accept: application/json"})
    @POST("account/{accno}/updateInfo")
    Call<ResponseBase> updateAccountInformation(@Path("accno") String accountNumber, @Body UpdateAccountInformationRequest request);

    @Headers({"Accept: application/json"})
    @GET("account/{accno}/balance")
    Call<BalanceEnquiryResponse> balanceEnquiry(@Path("accno") String accountNumber, @QueryMap BalanceEnquiryRequest request);

    @Headers({"Accept: application/json"})
    @GET("account/{accno}/enquiry")
    Call<AccountEnquiryResponse> accountEnquiry(@Path("accno") String accountNumber, @QueryMap AccountEnquiryRequest request);

    /**
     * There is no path parameter, so the lookup depends only on the query map. An account number
     * "find" passed to getAccountInformation builds this same URL.
     */
    @Headers({"Accept: application/json"})
    @GET("account/find")
    Call<FindUserAccountResponse> findUserAccount(@QueryMap FindUserAccountRequest request);

    /**
     * Registration and unregistration are separate POST paths, not a PUT/DELETE pair on one
     * resource, so each carries its own body type.
     */
    @Headers({"Accept: application/json"})
    @POST("account/{accno}/unregisterDevice")
    Call<ResponseBase> unregisterAccountDevice(@Path("accno") String accountNumber, @Body UnregisterAccountDeviceRequest request);

    @Headers({"Accept: application/json"})
    @POST("account/{accno}/registerDevice")
    Call<ResponseBase> registerAccountDevice(@Path("accno") String accountNumber, @Body RegisterAccountDeviceRequest request);

    @Headers({"Accept: application/json"})
    @POST("account/{accno}/verifyMobilePhone")
    Call<ResponseBase> verifyMobilePhone(@Path("accno") String accountNumber, @Body VerifyMobilePhoneRequest request);

    /**
     * The call returns only ResponseBase, so nothing from the request comes back to the client
     * beyond the outcome.
     */
    @Headers({"Accept: application/json"})
    @POST("account/{accno}/requestMtan")
    Call<ResponseBase> requestMtan(@Path("accno") String accountNumber, @Body RequestMtanRequest request);

    /**
     * The order of the two annotations does not matter to Retrofit. Unlike the other verify and
     * check calls, this check sends its input in the query string, not a body.
     */
    @GET("account/{accno}/verifyTransferRecipient")
    @Headers({"Accept: application/json"})
    Call<ResponseBase> verifyTransferRecipient(@Path("accno") String accountNumber, @QueryMap VerifyTransferRecipientRequest request);

    /**
     * Completing an add uses PUT while initAdd uses POST. Their paths differ only in the last
     * segment.
     */
    @Headers({"Accept: application/json"})
    @PUT("account/{accno}/storedPaymentOptions/completeAdd")
    Call<CompleteAddStoredPaymentOptionResponse> completeAddStoredPaymentOption(@Path("accno") String accountNumber, @Body CompleteAddStoredPaymentOptionRequest request);

    /**
     * The InitAddStoredPaymentOptionResponse returned here is the only typed result of the add
     * step that starts the flow. completeAdd takes its own separate request type.
     */
    @Headers({"Accept: application/json"})
    @POST("account/{accno}/storedPaymentOptions/initAdd")
    Call<InitAddStoredPaymentOptionResponse> initAddStoredPaymentOption(@Path("accno") String accountNumber, @Body InitAddStoredPaymentOptionRequest request);

    /**
     * Both path values are encoded independently. The option reference must be non-empty, or the
     * path would contain an empty segment.
     */
    @Headers({"Accept: application/json"})
    @POST("account/{accno}/storedPaymentOptions/{storedPaymentOptionReference}/setDefault")
    Call<ResponseBase> setDefaultStoredPaymentOption(@Path("accno") String accountNumber, @Path("storedPaymentOptionReference") String storedPaymentOptionReference, @Body SetDefaultStoredPaymentOptionRequest request);

    @HTTP(method = "DELETE", path = "account/{accno}/storedPaymentOptions/{storedPaymentOptionReference}", hasBody = true)
    @Headers({"Accept: application/json"})
    Call<ResponseBase> deleteStoredPaymentOption(@Path("accno") String accountNumber, @Path("storedPaymentOptionReference") String storedPaymentOptionReference, @Body DeleteStoredPaymentOptionRequest request);

    /**
     * This is the list read on the sub-resource path that setDefault, delete, initVerify and
     * completeVerify extend with a reference.
     */
    @Headers({"Accept: application/json"})
    @GET("account/{accno}/storedPaymentOptions")
    Call<GetStoredPaymentOptionsResponse> getStoredPaymentOptions(@Path("accno") String accountNumber, @QueryMap GetStoredPaymentOptionsRequest request);

    /**
     * initVerify and completeVerify share the same reference path and both return only
     * ResponseBase, so the client gets no data between the two calls.
     */
    @Headers({"Accept: application/json"})
    @POST("account/{accno}/storedPaymentOptions/{storedPaymentOptionReference}/initVerify")
    Call<ResponseBase> initVerifyStoredPaymentOption(@Path("accno") String accountNumber, @Path("storedPaymentOptionReference") String storedPaymentOptionReference, @Body InitVerifyStoredPaymentOptionRequest request);

    @Headers({"Accept: application/json"})
    @POST("account/{accno}/storedPaymentOptions/{storedPaymentOptionReference}/completeVerify")
    Call<ResponseBase> completeVerifyStoredPaymentOption(@Path("accno") String accountNumber, @Path("storedPaymentOptionReference") String storedPaymentOptionReference, @Body CompleteVerifyStoredPaymentOptionRequest request);

    /**
     * The code travels in a POST body, not the query string, so it does not appear in the request
     * URL.
     */
    @Headers({"Accept: application/json"})
    @POST("account/{accno}/checkPaymentAccessCode")
    Call<ResponseBase> checkPaymentAccessCode(@Path("accno") String accountNumber, @Body CheckPaymentAccessCodeRequest request);

    /**
     * The transfer returns a typed TransferAmountResponse. Sibling account writes return only
     * ResponseBase.
     */
    @Headers({"Accept: application/json"})
    @POST("account/{accno}/transfer")
    Call<TransferAmountResponse> transferAmount(@Path("accno") String accountNumber, @Body TransferAmountRequest request);

    /**
     * Fee inputs go in the query string, so every value in the map ends up in the URL.
     */
    @GET("account/{accno}/calculateFees")
    @Headers({ "Accept: application/json"})
    Call <CalculateFeesResponse> calculateFees(@Path("accno") String accountNumber, @QueryMap CalculateFeesRequest request);

    @GET("account/{accno}/checkLimits")
    @Headers({ "Accept: application/json"})
    Call <CheckLimitsResponse> checkLimits(@Path("accno") String accountNumber, @QueryMap CheckLimitsRequest request);

    /**
     * This is a fixed path with no account number. An account number "programAccounts" passed to a
     * {accno} method would collide with it.
     */
    @GET("account/programAccounts")
    @Headers({ "Accept: application/json"})
    Call <GetProgramAccountsResponse> getProgramAccounts(@QueryMap GetProgramAccountsRequest request);

    /**
     * No Accept header is declared here. The response format then depends on the server's default
     * and the converter.
     */
    @GET("account/{accno}/storedPaymentOptions/{storedPaymentOptionReference}/mandate")
    Call <GetSepaMandateResponse> getSepaMandate(@Path("accno") String accountNumber,
                                                 @Path("storedPaymentOptionReference") String storedPaymentOptionReference,
                                                 @QueryMap GetSepaMandateRequest request);

    /**
     * As with getSepaMandate, there is no explicit Accept header. Only the query map and account
     * number shape the request.
     */
    @GET("account/{accno}/transferRecipients")
    Call <GetTransferRecipientsResponse> getTransferRecipients(@Path("accno") String accountNumber,
                                                               @QueryMap GetTransferRecipientsRequest request);
}
