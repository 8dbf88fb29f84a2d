/*
 * Obtains tokens from the "token" endpoint as form-encoded POSTs, either with a username and
 * password or with a refresh token. The grant_type value is sent exactly as the caller passes it.
 */
package com.brinovia.kontocloud.apiclient.api;

import com.brinovia.kontocloud.apiclient.api.model.authentication.AccessTokenResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthenticationApi {

    /**
     * Both methods post to the same path and differ only in their form fields. The X-Anonymous
     * header sets these two apart from every other endpoint in these interfaces.
     */
    @FormUrlEncoded
    @Headers({
            "Accept: application/json",
            "X-Anonymous: true"
    })
    @POST("token")
    Call<AccessTokenResponse> getAccessToken(@Field("grant_type") String grant,
                                             @Field("username") String username,
                                             @Field("password") String password);

    @FormUrlEncoded
    @Headers({
            "Accept: application/json",
            "X-Anonymous: true"
    })
    @POST("token")
    Call<AccessTokenResponse> getRefreshToken(@Field("grant_type") String grant,
                                              @Field("refresh_token") String refreshToken);
}
