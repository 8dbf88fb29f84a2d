/*
 * Declares user endpoints as a Retrofit interface, mostly keyed by a URL-encoded userId path
 * segment. The "secondaryEmail" path serves four methods told apart only by HTTP verb: GET lists,
 * PUT creates, POST edits and DELETE with a body removes.
 */
package com.brinovia.kontocloud.apiclient.api;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;
import com.brinovia.kontocloud.apiclient.api.model.user.ChangePasswordRequest;
import com.brinovia.kontocloud.apiclient.api.model.user.CheckUserUniquenessRequest;
import com.brinovia.kontocloud.apiclient.api.model.user.CheckUserUniquenessResponse;
import com.brinovia.kontocloud.apiclient.api.model.user.CreateSecondaryEmailRequest;
import com.brinovia.kontocloud.apiclient.api.model.user.DeleteSecondaryEmailRequest;
import com.brinovia.kontocloud.apiclient.api.model.user.EditSecondaryEmailRequest;
import com.brinovia.kontocloud.apiclient.api.model.user.GetSecondaryEmailsRequest;
import com.brinovia.kontocloud.apiclient.api.model.user.GetSecondaryEmailsResponse;
import com.brinovia.kontocloud.apiclient.api.model.user.SendPasswordResetCodeRequest;
import com.brinovia.kontocloud.apiclient.api.model.user.SendPasswordResetCodeResponse;
import com.brinovia.kontocloud.apiclient.api.model.user.SetMainEmailRequest;
import com.brinovia.kontocloud.apiclient.api.model.user.ValidatePasswordRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface UserApi {
    @Headers({"Accept: application/json"})
    @POST("user/{userId}/changePassword")
    Call<ResponseBase> changePassword(@Path("userId") String userId, @Body ChangePasswordRequest requestModel);

    /**
     * The uniqueness check sends its values as query parameters, so they appear in the request
     * URL.
     */
    @GET("user/{userId}/checkUniqueness")
    @Headers({"Accept: application/json"})
    Call<CheckUserUniquenessResponse> checkUserUniqueness(@Path("userId") String userId, @QueryMap CheckUserUniquenessRequest request);

    @Headers({"Accept: application/json"})
    @PUT("user/{userId}/secondaryEmail")
    Call<ResponseBase> createSecondaryEmail(@Path("userId") String userId, @Body CreateSecondaryEmailRequest request);

    @HTTP(method = "DELETE", path = "user/{userId}/secondaryEmail", hasBody = true)
    @Headers({"Accept: application/json"})
    Call<ResponseBase> deleteSecondaryEmail(@Path("userId") String userId, @Body DeleteSecondaryEmailRequest request);

    /**
     * POST on the same path as create and delete, so only the verb selects the edit action.
     */
    @Headers({"Accept: application/json"})
    @POST("user/{userId}/secondaryEmail")
    Call<ResponseBase> editSecondaryEmail(@Path("userId") String userId, @Body EditSecondaryEmailRequest request);

    @GET("user/{userId}/secondaryEmail")
    @Headers({"Accept: application/json"})
    Call<GetSecondaryEmailsResponse> getSecondaryEmails(@Path("userId") String userId, @QueryMap GetSecondaryEmailsRequest request);

    /**
     * Unlike changePassword and setMainEmail, this call returns a typed response instead of plain
     * ResponseBase.
     */
    @Headers({"Accept: application/json"})
    @POST("user/{userId}/sendPasswordResetCode")
    Call<SendPasswordResetCodeResponse> sendPasswordResetCode(@Path("userId") String userId, @Body SendPasswordResetCodeRequest requestModel);

    @Headers({"Accept: application/json"})
    @POST("user/{userId}/setMainEmail")
    Call<ResponseBase> setMainEmail(@Path("userId") String userId, @Body SetMainEmailRequest request);

    /**
     * There is no userId segment here, so the body is the only input.
     */
    @Headers({"Accept: application/json"})
    @POST("user/validatePassword")
    Call<ResponseBase> validatePassword(@Body ValidatePasswordRequest request);
}
