/*
 * Retrofit declaration of the customer profile endpoints: credential check, profile fetch,
 * registration and editing, country list, SEPA accounts, preferred payment and pricing choice.
 * Every call returns Observable<Response<...>>, so with Retrofit's RxJava adapter a non-2xx HTTP
 * status arrives as a Response to inspect rather than as an error. The @FormUrlEncoded methods
 * send their @Field names as form keys.
 */
package com.talvabex.shared.ws;

import com.talvabex.shared.entity.Country;
import com.talvabex.shared.entity.ExtendedProfile;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface ProfileService {

    /**
     * Only the PIN is sent, under the form key Password; the form carries no user identifier.
     */
    @FormUrlEncoded
    @POST("api/v2/inapp/customer/checkcredentials")
    Observable<Response<Void>> login(@Field("Password") String pin);

    @GET("api/v2/inapp/customer/fulldetails")
    Observable<Response<ExtendedProfile>> extendedProfile();

    @FormUrlEncoded
    @POST("api/v2/inapp/customer")
    Observable<Response<Void>> register(@Field("Email") String email,
                                       @Field("Password") String password);

    @FormUrlEncoded
    @PUT("api/v2/inapp/customer")
    Observable<Response<Void>> editUser(@Field("FirstName") String firstName, @Field("LastName") String lastName,
                                        @Field("StreetName") String streetName, @Field("StreetNumber") String streetNumber,
                                        @Field("City") String city, @Field("PostalCode") Integer plz,
                                        @Field("CountryId") Integer countryId);

    @GET("api/v2/inapp/countries")
    Observable<Response<List<Country>>> countires();

    @FormUrlEncoded
    @POST("api/v2/inapp/customer/sepa")
    Observable<Response<Void>> addSepa(@Field("Iban") String iban,
                                       @Field("Bic") String bic,
                                       @Field("MarkAsPreferredPayment") boolean updatePreffered,
                                       @Field("AcceptTermsOfUse") boolean accepted);

    /**
     * Deletion uses GET, with the id placed in the path segment.
     */
    @GET("api/v2/inapp/customer/deletesepa/{id}")
    Observable<Response<Void>> deleteSepa(@Path("id") String id);

    @FormUrlEncoded
    @POST("api/v2/inapp/customer/changepreferredpayment")
    Observable<Response<Void>> changePrefferedPayment(@Field("PaymentTypeCode") String paymentTypeCode,
                                                      @Field("PaymentId") String paymentId);

    @FormUrlEncoded
    @POST("api/v2/inapp/selectpricing")
    Observable<Response<Void>> selectPricing(@Field("PricingType") String pricingType);

}
