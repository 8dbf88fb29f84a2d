/*
 * Supplies the factory for a per-user token store and the keys it uses; msisdn and email tokens
 * have separate keys, so both pairs are kept side by side.
 */
@file:JvmName("TokenStoreKt")

package com.talvabex.appcore.storage

fun provideTokenStore(userId: String): TokenStore = TokenStoreImpl(userId)

internal const val PREF_KEYCLOAK_USERNAME = "msisdn_keycloakUsername"
internal const val PREF_KEYCLOAK_PASSWORD = "msisdn_keycloakPassword"
internal const val PREF_ACCESS_TOKEN_MSISDN = "msisdn_accessToken"
internal const val PREF_REFRESH_TOKEN_MSISDN = "msisdn_refreshToken"
internal const val PREF_ACCESS_TOKEN_EMAIL = "email_accessToken"
internal const val PREF_REFRESH_TOKEN_EMAIL = "email_refreshToken"
