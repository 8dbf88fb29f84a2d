@file:JvmName("InterceptorConfiguration")

package com.talvabex.appcore.service

import com.auth0.android.jwt.JWT

/**
 * Custom header name selecting the token used in [AuthorizedInterceptor]
 */
const val HEADER_FORCE_TOKEN = "force-token"

/**
 * Custom header value associated with [EmailToken] in [AuthorizedInterceptor]
 */
const val HEADER_FORCE_TOKEN_EMAIL = "email"

/**
 * Custom header value associated with [MsisdnToken] in [AuthorizedInterceptor]
 */
const val HEADER_FORCE_TOKEN_MSISDN = "msisdn"

/**
 * The value "true" makes DynamicHostInterceptor use TenantManager.scopedOrActive(); the header is
 * stripped before sending.
 */
const val HEADER_FORCE_TENANT_SCOPE = "force-tenant-scope"

/**
 * This string form is what is sent after "Bearer " in the Authorization header.
 */
fun JWT.value(): String {
    return this.toString()
}
