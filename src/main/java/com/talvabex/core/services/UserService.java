/*
 * Declares the user-facing HTTP API (profile, consents, license plates, payment methods,
 * transactions, parking, fines, vouchers) as a Retrofit interface whose implementation Retrofit
 * generates at runtime. Each method's annotations fix the verb, relative path and headers, and how
 * each argument is sent: as a path segment, query parameter, form field or serialized body. Calls
 * return RxJava Single or Observable sources that run the request when subscribed. Most results
 * are wrapped in Response, so non-2xx statuses arrive as values the caller must inspect;
 * paymentOptions alone returns the bare list and fails on such statuses.
 */
package com.talvabex.core.services;

import com.talvabex.core.model.ActivationInitArgs;
import com.talvabex.core.model.ActivationInitResponse;
import com.talvabex.core.model.AddEmailBody;
import com.talvabex.core.model.ChangePasswordArgs;
import com.talvabex.core.model.CompletePaymentOptionRequest;
import com.talvabex.core.model.CompletePaymentOptionResponse;
import com.talvabex.core.model.CreditCardMandateInteractionRequest;
import com.talvabex.core.model.DkvOptionRequest;
import com.talvabex.core.model.EmailRegistrationResponse;
import com.talvabex.core.model.FeedbackRequestBody;
import com.talvabex.core.model.Fine;
import com.talvabex.core.model.GarageTransaction;
import com.talvabex.core.model.GarageTransactionInitArgs;
import com.talvabex.core.model.InitPaymentOptionRequest;
import com.talvabex.core.model.InitPaymentOptionResponse;
import com.talvabex.core.model.LicensePlate;
import com.talvabex.core.model.LicensePlateRequest;
import com.talvabex.core.model.ParkingStartStopInitArgs;
import com.talvabex.core.model.ParkingTimeAmountInitArgs;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.PatchOperation;
import com.talvabex.core.model.PayFineInitRequest;
import com.talvabex.core.model.PaymentOption;
import com.talvabex.core.model.ProfileEditArgs;
import com.talvabex.core.model.PushTokenRegisterArgs;
import com.talvabex.core.model.SepaMandateRequest;
import com.talvabex.core.model.SepaMandateResponse;
import com.talvabex.core.model.TemplateRequest;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.UpdateOwnershipTypeArgs;
import com.talvabex.core.model.VoucherListItemResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * No class in source implements this interface, since Retrofit builds the proxy, which is why the
 * never-implemented inspection is silenced.
 */
@SuppressWarnings({"InterfaceNeverImplemented", "RedundantNoArgConstructor", "WeakerAccess"})
public interface UserService {
    // The fixed force-tenant-scope header goes with every call, and the Response wrapper keeps the
    // status code and headers available alongside the parsed profile.
    @GET("v1/user")
    @Headers("force-tenant-scope: true")
    Single<Response<TravipayProfile>> profileWithResponse();

    // Same endpoint as profileWithResponse, but the caller's string is sent as this request's
    // Authorization header.
    @GET("v1/user")
    @Headers("force-tenant-scope: true")
    Single<Response<TravipayProfile>> profileWithScopedToken(
        @Header("Authorization") String scopedToken);

    // Form-encoded PUT, so both values travel in the request body as fields named type and id, not
    // in the URL.
    @FormUrlEncoded
    @PUT("v1/customer/defaultPaymentMethod")
    Single<Response<Object>> defaultPaymentMethod(
        @Field("type") String paymentOptionType,
        @Field("id") String paymentMethodId
    );

    @PUT("v2/user")
    Single<Response<Object>> updateProfile(@Body ProfileEditArgs args);

    @DELETE("v1/user")
    Single<Response<Object>> deleteProfile();

    @FormUrlEncoded
    @PUT("v1/customer/subscription")
    Single<Response<Object>> changeSubscriptionType(@Field("type") String subscriptionType);

    // Response<Void> leaves the body null, so the status code is the only outcome the caller can
    // check.
    @POST("v1/user/consent")
    Single<Response<Void>> acceptConsent(@Body TemplateRequest consentTemplate);

    // Batch counterpart of acceptConsent: the whole list is serialized as one body, sent with the
    // tenant-scope header and a caller-supplied Authorization value.
    @Headers("force-tenant-scope: true")
    @POST("v1/user/consent/batch")
    Single<Response<Void>> updateConsents(@Header("Authorization") String scopedToken,
        @Body List<TemplateRequest> consentTemplate);

    @DELETE("v1/user/consent/{consentType}")
    Single<Response<Void>> declineConsent(@Path("consentType") String consentType);

    // A Content-Type given in @Headers sets the body's media type, so the operation list is
    // labeled as a JSON Patch document rather than plain JSON.
    @Headers("Content-Type: application/json-patch+json")
    @PATCH("v1/user")
    Single<Response<Object>> patchProfile(@Body List<PatchOperation> body);

    // Mixes channels: the id goes into the path while the type goes into a form-encoded body
    // field.
    @FormUrlEncoded
    @POST("v1/customer/deletePaymentMethod/{paymentMethodId}")
    Single<Response<Object>> removePaymentMethod(
        @Field("type") String type, @Path("paymentMethodId") String paymentMethodId
    );

    @GET("v1/lpn")
    Single<Response<List<LicensePlate>>> licensePlates();

    @POST("v1/lpn")
    Single<Response<Object>> addLicensePlate(@Body LicensePlateRequest requestBody);

    @DELETE("v1/lpn/{id}")
    Single<Response<Object>> removeLicensePlate(@Path("id") String licencePlateId);

    @PUT("v1/lpn/{id}")
    Single<Response<Object>> updateLicensePlate(
        @Path("id") String licencePlateId,
        @Body LicensePlateRequest body
    );

    // Not wrapped in Response: a non-2xx status makes the Single emit an HttpException instead of
    // a value.
    @GET("v2/user/paymentMethod")
    Single<List<PaymentOption>> paymentOptions();

    @GET("v1/transaction/offstreet/{id}")
    Single<Response<Transaction>> getTransaction(@Path("id") String transactionId);

    // A null skip, limit or afterDate is left out of the query, and each element of filterStatus
    // becomes its own transactionStatus parameter; for example, two statuses produce
    // transactionStatus twice.
    @GET("v2/transaction")
    Single<Response<List<Transaction>>> getTransactions(@Query("skip") Integer skip,
        @Query("limit") Integer limit, @Query("afterDate") String after,
        @Query("transactionStatus") String[] filterStatus);

    // The argument named refresh is sent under the query name annulationCode.
    @GET("v1/fines/{fineProvider}/new-fine")
    Single<Response<List<Fine>>> checkFine(@Path("fineProvider") String fineProvider,
        @Query("annulationCode") String refresh);

    // Although typed as Observable, a Retrofit call emits one item and then completes.
    @POST("v1/msisdn")
    Observable<Response<ActivationInitResponse>> activationInit(@Body ActivationInitArgs args);

    @POST("v1/push-token")
    Observable<Response<Object>> registerPushToken(@Body PushTokenRegisterArgs args);

    // The token goes in a force-token header, separate from any Authorization header.
    @POST("v1/password/change")
    Single<Response<Object>> changePassword(
        @Header("force-token") String token,
        @Body ChangePasswordArgs args
    );

    @POST("v1/email")
    Single<Response<EmailRegistrationResponse>> addEmail(@Body AddEmailBody emailBody);

    @POST("v2/feedback")
    Observable<Response<Object>> sendSupportEmail(@Body FeedbackRequestBody feedbackRequestBody);

    @POST("v1/offstreet/transaction")
    Observable<Response<GarageTransaction>> garageTransactionInit(
        @Body GarageTransactionInitArgs parkingPayInitArgs);

    @GET("v1/offstreet/transaction/{id}")
    Observable<Response<GarageTransaction>> garageTransaction(@Path("id") String id);

    @POST("v2/onstreet/timeamount/start")
    Single<Response<ParkingTransaction>> inAdvanceInit(@Body ParkingTimeAmountInitArgs args);

    @POST("v2/onstreet/timeamount/exactPrice")
    Single<Response<ParkingTransaction>> inAdvanceExactPrice(@Body ParkingTimeAmountInitArgs args);

    @POST("v1/onstreet/timeamount/{transactionId}/confirm")
    Single<Response<ParkingTransaction>> inAdvanceConfirm(
        @Path("transactionId") String transactionId);

    @POST("v1/onstreet/timeamount/{transactionId}/cancel")
    Single<Response<ParkingTransaction>> inAdvanceCancel(
        @Path("transactionId") String transactionId);

    // A leading slash makes Retrofit resolve this path from the host root, so any path part of the
    // base URL is dropped; the same holds for confirmFine, initFine and ssPrice.
    @POST("/v2/fines/fine-trans/{transactionId}/cancel")
    Single<Response<Fine>> cancelFine(@Path("transactionId") String transactionId);

    @POST("/v2/fines/fine-trans/{transactionId}/confirm")
    Single<Response<Fine>> confirmFine(@Path("transactionId") String transactionId);

    @POST("/v2/fines/fine-trans/init")
    Single<Response<Fine>> initFine(@Body PayFineInitRequest payFineInitRequest);

    @POST("v1/dkv/addPaymentToken")
    Single<Response<Object>> addDkv(@Body DkvOptionRequest dkvOptionRequest);

    @GET("v1/onstreet/transaction/{transactionId}")
    Single<Response<ParkingTransaction>> ssActiveTransactionInfo(
        @Path("transactionId") String transactionId);

    @POST("/v1/onstreet/startstop/price")
    Single<Response<ParkingTransaction>> ssPrice(@Body ParkingStartStopInitArgs args);

    @POST("v1/onstreet/startstop/start")
    Single<Response<ParkingTransaction>> ssStart(@Body ParkingStartStopInitArgs args);

    // Only the transaction id is sent, in the path; the request has no body.
    @POST("v1/onstreet/startstop/{transactionId}/ssStop")
    Single<Response<ParkingTransaction>> ssStop(@Path("transactionId") String transactionId);

    // Uses three channels at once: the id in the path, paymentType as the transactionType query
    // parameter, and args as the body.
    @PUT("v1/transaction/{id}/ownershipType")
    Single<Response<Object>> updateOwnershipType(
        @Path("id") String transactionId,
        @Query("transactionType") String paymentType,
        @Body UpdateOwnershipTypeArgs args
    );

    @POST("v2/fspay/storedPaymentOption/initAdd")
    Single<Response<InitPaymentOptionResponse>> initAddPaymentOption(
        @Body InitPaymentOptionRequest args);

    @POST("v2/fspay/storedPaymentOption/completeAdd")
    Single<Response<CompletePaymentOptionResponse>> completeAddPaymentOption(
        @Body CompletePaymentOptionRequest args);

    @POST("v2/fspay/sepa-mandate")
    Single<Response<SepaMandateResponse>> sepaMandate(@Body SepaMandateRequest body);

    @POST("v2/fspay/storedPaymentOption/acceptCreditCardMandate")
    Single<Response<Object>> acceptCreditCardMandate(
        @Body CreditCardMandateInteractionRequest args);

    @POST("v2/fspay/storedPaymentOption/declineCreditCardMandate")
    Single<Response<Object>> declineCreditCardMandate(
        @Body CreditCardMandateInteractionRequest args);

    @GET("v2/voucher")
    Single<Response<List<VoucherListItemResponse>>> voucherList();

    // The code becomes a path segment, URL-encoded by Retrofit, and the POST carries no body.
    @POST("v2/voucher/{voucherCode}")
    Single<Response<VoucherListItemResponse>> claimVoucher(
        @Path("voucherCode") String voucherCode);

    @GET("v2/fspay/storedPaymentOption/sepa-mandate")
    Single<Response<SepaMandateResponse>> getSepaMandateForMigration();

    // Shares its path with getSepaMandateForMigration, but uses PUT and sends the mandate request
    // as the body.
    @PUT("v2/fspay/storedPaymentOption/sepa-mandate")
    Single<Response<Object>> acceptMandateAndMigrate(@Body SepaMandateRequest body);
}
