/*
 * Attaches a bearer access token to OkHttp requests that arrive without an Authorization header.
 * The token unit comes from the active account unless the force-token header selects email or
 * msisdn, and that header is removed before sending. intercept validates the token locally and
 * hands the request to makeRequest, updateAccessToken or updateRefreshToken, which pass it on to
 * one another as failures are detected. Refreshes run under a lock shared by all instances and
 * re-check the token inside it, so waiting requests reuse a token that another thread just saved.
 * When no usable token remains, signalAuthError ends the call.
 */
package com.talvabex.appcore.service

import com.talvabex.appcore.bus.RxBusRepository
import com.talvabex.appcore.providers.LoginProvider
import com.talvabex.appcore.token.EmailToken
import com.talvabex.appcore.token.MsisdnToken
import com.talvabex.appcore.token.TokenManager
import com.talvabex.appcore.token.TokenUnit
import com.talvabex.appcore.token.setAccessAsExpired
import com.talvabex.appcore.token.setRefreshAsExpired
import com.talvabex.core.model.ErrorResponse
import com.talvabex.core.services.ServiceHelper
import com.talvabex.core.utils.GsonHelper
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

class AuthorizedInterceptor(
    val tokenManager: TokenManager,
    val loginProvider: LoginProvider
) : Interceptor {

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"

        private val lock = Any()
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = ServiceHelper.appendGlobalHeaders(chain.request())

        /*
         * If the `request` already contains an `Authorization` header, skip injecting the access token
         * provided by `TokenManager` and just proceed
         */
        if (request.headers.names().contains(HEADER_AUTHORIZATION))
            return chain.proceed(request)

        // The force-token value is read before the header is stripped, so it chooses the token
        // unit locally but is never sent to the server.
        val forceToken = request.header(HEADER_FORCE_TOKEN)
        request = request.newBuilder().removeHeader(HEADER_FORCE_TOKEN).build()
        val token = activeToken(forceToken)

        if (token != null) {
            Timber.d("TokenManager provided ${token.javaClass.simpleName}")
            // Only an MsisdnToken carries keycloak credentials. Invalid credentials end in
            // signalAuthError, and an expired refresh token goes straight to the username/password
            // login in updateRefreshToken without trying the refresh call. The refresh check runs
            // before the access check below.
            if (token is MsisdnToken) {
                if (!token.keycloakData.isValid) {
                    Timber.d("Missing local keycloak data; invalid state -> auth error")
                    return signalAuthError(chain, token)
                }
                if (token.jwtToken.isRefreshExpired()) {
                    Timber.d("Refresh token is expired (detected locally)")
                    return updateRefreshToken(token, chain, request)
                }
            }
            return if (token.jwtToken.isAccessExpired()) {
                Timber.d("Access token is expired (detected locally)")
                updateAccessToken(token, chain, request)
            } else {
                Timber.d("Local token validation passed, making request...")
                makeRequest(token, chain, request)
            }
        }

        // no token provided
        Timber.d("No token available at all -> auth error")
        return signalAuthError(chain, null)
    }

    @Synchronized
    private fun makeRequest(token: TokenUnit, chain: Interceptor.Chain, modifiedRequest: Request): Response {
        // Assumes the token unit holds an access token, since a null one throws
        // NullPointerException here. Because this method is @Synchronized, requests through one
        // interceptor instance are sent one at a time.
        val response =
            chain.proceed(addTokenToRequest(modifiedRequest, token.jwtToken.accessToken!!.value()))
        // If request fails due to invalid token
        if (response.code == 401) {
            val error = fromJson(ServiceHelper.readBodyWithoutConsuming(response), ErrorResponse::class.java)
            return if (error?.errorCode() == "invalid_token") {
                Timber.d("Access token is expired (detected by network)")
                // Marking the access token expired makes the locked re-check in updateAccessToken
                // fail, which forces a real refresh instead of reusing the rejected token. The 401
                // response is closed because the retried response replaces it.
                token.setAccessAsExpired()
                response.close()
                updateAccessToken(token, chain, modifiedRequest)
            } else {
                Timber.d("Request failed with 401, but access token not marked as expired")
                response
            }
        }
        return response
    }

    @Synchronized
    private fun updateRefreshToken(
        token: MsisdnToken,
        chain: Interceptor.Chain,
        modifiedRequest: Request
    ): Response {
        // When refresh token is expired request new one with user password
        // and name (keycloak)
        synchronized(lock) {
            // This is re-checked inside the lock: if another thread logged in again while this one
            // waited, the stored pair is now valid and the else branch just sends the request with
            // it.
            if (!token.jwtToken.isValid() || token.jwtToken.isAccessExpired() || token.jwtToken.isRefreshExpired()) {
                val username = token.keycloakData.username!!
                val password = token.keycloakData.password!!
                // The intercept path only gets here after keycloakData.isValid has passed.
                val callResponse = loginProvider.executeTokenUserNameAndPwd(username, password)
                return if (callResponse.isSuccessful) {
                    Timber.d("Refresh token request finished successfully, updating token")
                    // update token
                    if (!token.updateWithTokenResponse(callResponse.body()!!)) {
                        throw IOException("Saving of token failed")
                    }
                    chain.proceed(addTokenToRequest(modifiedRequest, token.jwtToken.accessToken!!.value()))
                } else {
                    // An OkHttp body can be read only once, so it is kept as a string, parsed for
                    // the error code and later used to rebuild the returned response.
                    val errorResponse = callResponse.errorBody()!!.string()
                    val error: ErrorResponse? = fromJson(errorResponse, ErrorResponse::class.java)
                    // An invalid_grant from the username/password login goes to signalAuthError,
                    // which clears this MsisdnToken and re-runs intercept.
                    if (error?.errorCode() == "invalid_grant") {
                        Timber.d("Keycloak data expired (detected by network) -> auth error")
                        return signalAuthError(chain, token)
                    } else {
                        Timber.d("Unrecognized network error when trying to update refresh token")
                    }
                    // Any other login failure is handed back as the login call's own raw response,
                    // with the already-read error text put back as its body.
                    val responseBody = ResponseBody.create(callResponse.raw().body!!.contentType(), errorResponse)
                    callResponse.raw().newBuilder().body(responseBody).build()
                }
            } else {
                Timber.d("updateRefreshToken > taken refreshed token after updating new JWT token pair")
                // token refreshed already
                return chain.proceed(addTokenToRequest(modifiedRequest, token.jwtToken.accessToken!!.value()))
            }
        }
    }

    @Synchronized
    private fun updateAccessToken(token: TokenUnit, chain: Interceptor.Chain, modifiedRequest: Request): Response {
        synchronized(lock) {
            // This is the same double check as in updateRefreshToken, so concurrent requests that
            // all saw an expired access token send only one refresh call.
            return if (!token.jwtToken.isValid() || token.jwtToken.isAccessExpired()) {
                // access token is not valid anymore
                val refreshToken = token.jwtToken.refreshToken!!
                // Assumes a refresh token is present, because refreshToken!! throws
                // NullPointerException when it is null.
                val callResponse = loginProvider.executeToken(refreshToken.value())
                if (callResponse.isSuccessful) {
                    Timber.d("Access token request finished successfully, updating token")
                    // update token
                    if (!token.updateWithTokenResponse(callResponse.body()!!)) {
                        throw IOException("Saving of token failed")
                    }
                    chain.proceed(addTokenToRequest(modifiedRequest, token.jwtToken.accessToken!!.value()))
                } else {
                    // Unlike updateRefreshToken, a missing error body does not throw here and is
                    // treated as empty text.
                    val errorResponse = callResponse.errorBody()?.string().orEmpty()
                    val error: ErrorResponse? = fromJson(errorResponse, ErrorResponse::class.java)
                    if (error?.errorCode() == "invalid_grant") {
                        // The refresh token is marked expired first, so the locked check in
                        // updateRefreshToken sees an expired pair and logs in with the keycloak
                        // credentials. For other token units, signalAuthError follows.
                        token.setRefreshAsExpired()
                        if (token is MsisdnToken && token.keycloakData.isValid) {
                            Timber.d("Refresh token is expired (detected by network) -> updating refresh token")
                            updateRefreshToken(token, chain, modifiedRequest)
                        } else {
                            Timber.d("Refresh token is expired (detected by network) -> auth error")
                            signalAuthError(chain, token)
                        }
                    } else {
                        Timber.d("Some another fail request happened")
                        val contentType = callResponse.raw().body?.contentType()
                        val responseBody = ResponseBody.create(contentType, errorResponse)
                        // A failure other than invalid_grant returns the token call's raw response
                        // with the consumed body rebuilt from the saved text, and the stored token
                        // is left as it is.
                        callResponse.raw().newBuilder().body(responseBody).build()
                    }
                }
            } else {
                Timber.d("Token refreshed token after synchronized lock")
                // token refreshed already
                return chain.proceed(addTokenToRequest(modifiedRequest, token.jwtToken.accessToken!!.value()))
            }
        }
    }

    @Synchronized
    private fun addTokenToRequest(request: Request, accessToken: String): Request {
        // addHeader appends rather than replaces a header. This is fine because every caller
        // passes a request that has no Authorization header, which intercept has already checked.
        return request.newBuilder().addHeader(HEADER_AUTHORIZATION, "Bearer $accessToken").build()
    }

    @Synchronized
    private fun signalAuthError(token: Interceptor.Chain, tokenUnit: TokenUnit?): Response {
        if (tokenUnit is MsisdnToken) {
            Timber.d("Auth Error with MsisdnToken - fallback to EmailToken")
            tokenUnit.clearAll()
            return this.intercept(token)
        }

        Timber.e("Auth Error with ${if (tokenUnit is EmailToken) "EmailToken" else "`null` token"} - it's dead Jim")
        tokenUnit?.clearToken()

        val request = token.request()
        val exception = RequestSessionExpiredException(request, tokenUnit?.userId)

        RxBusRepository.SESSION_EXPIRED_EVENT.post(exception)
        throw exception
    }

    @Synchronized
    private fun <T> fromJson(jsonString: String, classOfT: Class<T>): T? =
        GsonHelper.get().fromJson(jsonString, classOfT)

    /**
     * Any force-token value other than the email or msisdn constants, or no header at all, falls
     * back to the account's tokenUnit().
     */
    private fun activeToken(forcedToken: String?): TokenUnit? {
        val token = tokenManager.activeAccountToken()
        return when (forcedToken) {
            HEADER_FORCE_TOKEN_EMAIL -> token.email
            HEADER_FORCE_TOKEN_MSISDN -> token.msisdn
            else -> token.tokenUnit()
        }
    }
}
