/*
 * Requests OpenID Connect tokens from the login service for the current tenant's realm, using
 * either a password or a refresh token. login and token return Singles that pass the response
 * through the shared response transformers. login also registers the result with TokenManager. The
 * execute methods block the calling thread and return the raw Retrofit Response.
 */
package com.talvabex.appcore.providers

import com.talvabex.appcore.extentions.transformData
import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.managers.asRealm
import com.talvabex.appcore.token.TokenManager
import com.talvabex.core.AppConfig
import com.talvabex.core.model.TokenResponse
import com.talvabex.core.services.PublicService
import com.talvabex.core.utils.transformers.ResponseTransformers
import com.talvabex.core.utils.transformers.ResponseWrapperTransformers
import io.reactivex.Single
import java.io.IOException
import retrofit2.Response

/**
 * Allow work with auth functionality
 */
class LoginProvider(private val publicService: PublicService,
                    private val tokenManager: TokenManager) {

    /**
     * Rebuilt on every call, so a tenant change between calls is picked up. The base login URL is
     * followed by auth/realms/, the realm of the scoped or active tenant, and
     * /protocol/openid-connect/token.
     */
    private fun serviceLoginUrl(): String {
        return AppConfig.serviceUrlLogin() + "auth/realms/${TenantManager.scopedOrActive().asRealm()}/protocol/openid-connect/token"
    }

    fun login(username: String, password: String): Single<TokenResponse> {
        return publicService.token(
                serviceLoginUrl(),
                "password",
                username,
                password,
                AppConfig.loginClientId()
        )
                .compose(ResponseTransformers.single<TokenResponse>())
                .transformData()
                .doOnSuccess {
                    // Runs only on success, so a failed login stores no account.
                    tokenManager.addAccountWithEmail(it)
                }

    }

    /**
     * execute() runs synchronously on the caller's thread, so network I/O errors propagate to the
     * caller as IOException.
     */
    @Throws(IOException::class)
    fun executeTokenUserNameAndPwd(username: String, password: String): Response<TokenResponse> {
        return publicService.tokenUserNameAndPwd(
                serviceLoginUrl(),
                "password",
                username,
                password,
                AppConfig.loginClientId()
        ).execute()
    }

    @Throws(IOException::class)
    fun executeToken(refreshToken: String): Response<TokenResponse> {
        // Refresh grant: this call takes no username and no password, only the refresh token.
        return publicService.token(
                serviceLoginUrl(),
                "refresh_token",
                refreshToken,
                AppConfig.loginClientId()
        ).execute()
    }

    /**
     * Uses the same password grant as login but does not store the account in TokenManager.
     */
    fun token(username: String, password: String): Single<TokenResponse> {
        return publicService.token(serviceLoginUrl(), "password", username, password, AppConfig.loginClientId())
                .compose(ResponseTransformers.single())
                .compose(ResponseWrapperTransformers.singleResponseDataTransformer())
    }
}
