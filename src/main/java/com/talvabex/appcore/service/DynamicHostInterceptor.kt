/*
 * Picks a tenant for every request not bound for the login host, maps it to that tenant's
 * configured service URL and copies only that URL's host into the request. The scheme, port, path
 * and query of the original URL are kept. The force-tenant-scope header is removed from rewritten
 * requests before they are sent.
 */
package com.talvabex.appcore.service

import com.talvabex.appcore.managers.TenantManager
import com.talvabex.core.AppConfig
import com.talvabex.core.model.enums.Tenant
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Replaces the **host** of a request at runtime with the service URL of the active user tenant.
 *
 * Requests to the login host are left unchanged.
 */
class DynamicHostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!shouldIntercept(request))
            return chain.proceed(request)

        // toBoolean is true only for the text "true", in any case. Any other value, or no header,
        // keeps TenantManager.activeTenant.
        val tenant = getTenant(request.header(HEADER_FORCE_TENANT_SCOPE)?.toBoolean() ?: false)

        val newServiceUrl = baseUrl(tenant).toHttpUrl()
        val newUrl = request.url.newBuilder()
                .host(newServiceUrl.host)
                .build()

        val newRequest = request.newBuilder()
                .removeHeader(HEADER_FORCE_TENANT_SCOPE)
                .url(newUrl)
                .build()
        return chain.proceed(newRequest)
    }

    private fun shouldIntercept(request: Request): Boolean {
        val host = request.url.host
        val loginUrl = AppConfig.serviceUrlLogin()
        // Only hosts are compared, so a path, port or scheme in the login URL does not affect the
        // decision.
        return host != loginUrl.toHttpUrl().host
    }

    private fun getTenant(forceScopedTenant: Boolean): Tenant =
            if (forceScopedTenant) TenantManager.scopedOrActive() else TenantManager.activeTenant

    /**
     * This when has no else branch and compiles only because its branches cover every Tenant
     * value, so a new Tenant value needs a URL added here.
     */
    private fun baseUrl(tenant: Tenant): String = when (tenant) {
        Tenant.GERMANY -> AppConfig.serviceUrlGermany()
        Tenant.ITALY -> AppConfig.serviceUrlItaly()
        Tenant.AUSTRIA -> AppConfig.serviceUrlAustria()
        Tenant.SPAIN -> AppConfig.serviceUrlSpain()
    }

}
