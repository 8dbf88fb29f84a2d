package com.talvabex.appcore.token

import com.auth0.android.jwt.JWT
import com.talvabex.core.model.TokenResponse
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Contains access and refresh JWT tokens and their respective expiration times.
 * Expiration times are stored as epoch milliseconds and compared against the current system time.
 * Data cannot currently be modified once set.
 */
class JwtToken @Throws(IOException::class) private constructor(
    accessTokenString: String?,
    refreshTokenString: String?,
    accessTokenExpired: Boolean = false,
    refreshTokenExpired: Boolean = false
) {

    /**
     * Subtracts the 30-second buffer, e.g. an expiry at 100000 ms becomes 70000 ms; a missing
     * expiry gives 0, which reads as expired.
     */
    private fun bufferExpiryTime(epochMillis: Long?) =
        epochMillis?.minus(TimeUnit.SECONDS.toMillis(EXPIRATION_BUFFER_SEC)) ?: 0L

    /**
     * Returns the Jwt object if it can be parsed, or null if no string is given.
     * Throws an [IOException] wrapping the parsing error otherwise.
     */
    private fun parse(jwtString: String?) = runCatching { jwtString?.let { JWT(it) } }
        .onFailure { exception ->
            throw IOException("Error parsing token", exception)
        }
        .getOrNull()

    /**
     * Null if no access token string was given, see [parse]
     */
    val accessToken = parse(accessTokenString)

    /**
     * Null if no refresh token string was given, see [parse]
     */
    val refreshToken = parse(refreshTokenString)

    /**
     * Access and refresh tokens' expiry time will return 0 if:
     * (1) the token is set to expire (expired = true in the companion constructor), or
     * (2) the token is missing or does not define an expiry date.
     * Otherwise this time is 30 seconds before the original expiration (we don't want to deliver expiring tokens).
     */
    private val accessTokenExpiresAt =
        if (accessTokenExpired) 0L else bufferExpiryTime(accessToken?.expiresAt?.time)
    /**
     * Both expiry times are fixed at construction; marking a token expired needs a new instance.
     */
    private val refreshTokenExpiresAt =
        if (refreshTokenExpired) 0L else bufferExpiryTime(refreshToken?.expiresAt?.time)

    // -----------------------------------------------------------------------------------------------------------------
    // Public interface
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Returns true if, and only if, access and refresh tokens have been given to this object.
     * This does NOT imply that the JWT tokens have not expired, for that use [isValid].
     */
    fun isDataPresent() = accessToken != null && refreshToken != null

    /**
     * True only if (1) access and refresh tokens are present and (2) the refresh token has not expired yet.
     * An expired access token does not make the token invalid, as long as the refresh token is still alive.
     */
    fun isValid() = isDataPresent() && !isRefreshExpired()

    /**
     * Strict comparison: a buffered expiry equal to the current time still counts as live.
     */
    fun isAccessExpired() = accessTokenExpiresAt < System.currentTimeMillis()

    /**
     * Only this check drives isValid; an expired access token alone leaves the unit valid.
     */
    fun isRefreshExpired() = refreshTokenExpiresAt < System.currentTimeMillis()

    /**
     * On first access, reads the userId claim in the access token; later accesses return the cached value.
     */
    val userId by lazy {
        // Null when the access token is missing or has no string userId claim; TokenManager then
        // refuses to add the account.
        accessToken?.getClaim("userId")?.asString()
    }

    /**
     * On first access, reads the scope claim in the access token and returns whether its value is equal to "openid";
     * later accesses return the cached value.
     */
    val isOpenId by lazy {
        // Exact match: false when the token or claim is absent, or when the scope holds other
        // values besides openid.
        accessToken?.getClaim("scope")?.asString() == "openid"
    }

    companion object {

        /**
         * Applied to both tokens, so each is treated as expired 30 seconds early.
         */
        private const val EXPIRATION_BUFFER_SEC = 30L

        // -------------------------------------------------------------------------------------------------------------
        // Public factory methods
        // -------------------------------------------------------------------------------------------------------------

        @JvmStatic
        @Throws(IOException::class)
        fun create(accessToken: String?, refreshToken: String?): JwtToken =
            JwtToken(accessToken, refreshToken)

        /**
         * Creates a new instance of [JwtToken] from a [TokenResponse].
         *
         * @throws [IOException] if the token cannot be parsed.
         */
        @JvmStatic
        @Throws(IOException::class)
        internal fun fromTokenResponse(tokenResponse: TokenResponse): JwtToken =
            create(tokenResponse.accessToken(), tokenResponse.refreshToken())

        /**
         * With both strings null nothing is parsed, so this cannot throw; the result is never
         * valid.
         */
        @JvmStatic
        fun createInvalidToken() = create(null, null)

        /**
         * Allows to set one or both of the tokens as expired, regardless of their own expiration time.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun create(
            accessToken: String?,
            refreshToken: String?,
            setAccessTokenExpired: Boolean,
            setRefreshTokenExpired: Boolean
        ) = JwtToken(accessToken, refreshToken, setAccessTokenExpired, setRefreshTokenExpired)
    }
}
