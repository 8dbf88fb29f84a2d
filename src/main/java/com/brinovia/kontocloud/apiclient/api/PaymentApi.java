/*
 * Declares payment endpoints as a Retrofit interface. Payments are started with PUTs to fixed
 * paths whose whole input is the body. Later calls act on an existing payment by placing its
 * uniqueReference in the path and sending a POST body, or a query map for the information read.
 */
package com.brinovia.kontocloud.apiclient.api;

import com.brinovia.kontocloud.apiclient.api.model.payment.AuthorizeRequest;
import com.brinovia.kontocloud.apiclient.api.model.payment.AuthorizeResponse;
import com.brinovia.kontocloud.apiclient.api.model.payment.CancelRequest;
import com.brinovia.kontocloud.apiclient.api.model.payment.CancelResponse;
import com.brinovia.kontocloud.apiclient.api.model.payment.CaptureRequest;
import com.brinovia.kontocloud.apiclient.api.model.payment.CaptureResponse;
import com.brinovia.kontocloud.apiclient.api.model.payment.CompleteAuthorizeRequest;
import com.brinovia.kontocloud.apiclient.api.model.payment.CompleteAuthorizeResponse;
import com.brinovia.kontocloud.apiclient.api.model.payment.GetPaymentInformationRequest;
import com.brinovia.kontocloud.apiclient.api.model.payment.GetPaymentInformationResponse;
import com.brinovia.kontocloud.apiclient.api.model.payment.InitAuthorizeRequest;
import com.brinovia.kontocloud.apiclient.api.model.payment.InitAuthorizeResponse;
import com.brinovia.kontocloud.apiclient.api.model.payment.KcCompleteAuthorizeRequest;
import com.brinovia.kontocloud.apiclient.api.model.payment.KcCompleteAuthorizeResponse;
import com.brinovia.kontocloud.apiclient.api.model.payment.PayToAccountRequest;
import com.brinovia.kontocloud.apiclient.api.model.payment.PayToAccountResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface PaymentApi {
    /**
     * A fixed path with no reference means the body alone describes the payment.
     */
    @Headers({"Accept: application/json"})
    @PUT("payment/payToAccount")
    Call<PayToAccountResponse> payToAccount(@Body PayToAccountRequest request);

    @Headers({"Accept: application/json"})
    @PUT("payment/authorize")
    Call<AuthorizeResponse> authorize(@Body AuthorizeRequest request);

    /**
     * The reference is URL-encoded into the path. An empty reference would leave an empty segment
     * in "payment//completeAuthorize".
     */
    @Headers({"Accept: application/json"})
    @POST("payment/{uniqueReference}/completeAuthorize")
    Call<CompleteAuthorizeResponse> completeAuthorize(@Path("uniqueReference") String uniqueReference, @Body CompleteAuthorizeRequest request);

    /**
     * The client IP travels as a per-call X-Ip-Address header, not in the body. Retrofit leaves
     * the header out when the value is null.
     */
    @Headers({"Accept: application/json"})
    @PUT("payment/initAuthorize")
    Call<InitAuthorizeResponse> initAuthorize(@Header("X-Ip-Address") String ipAddress, @Body InitAuthorizeRequest request);

    /**
     * "kc-completeAuthorize" is a literal path segment, separate from completeAuthorize, with its
     * own request and response types.
     */
    @Headers({"Accept: application/json"})
    @POST("payment/{uniqueReference}/kc-completeAuthorize")
    Call<KcCompleteAuthorizeResponse> kcCompleteAuthorize(@Path("uniqueReference") String uniqueReference, @Body KcCompleteAuthorizeRequest request);

    @Headers({"Accept: application/json"})
    @POST("payment/{uniqueReference}/capture")
    Call<CaptureResponse> capture(@Path("uniqueReference") String uniqueReference, @Body CaptureRequest request);

    /**
     * Capture and cancel share the reference-in-path pattern and differ only in the last segment
     * and their body types.
     */
    @Headers({"Accept: application/json"})
    @POST("payment/{uniqueReference}/cancel")
    Call<CancelResponse> cancel(@Path("uniqueReference") String uniqueReference, @Body CancelRequest request);

    /**
     * Query parameters come from the Map-typed request. This is the only read in this interface.
     */
    @GET("payment/{uniqueReference}/information")
    @Headers({ "Accept: application/json"})
    Call <GetPaymentInformationResponse> getPaymentInformation(@Path("uniqueReference") String uniqueReference, @QueryMap GetPaymentInformationRequest request);

}
