package com.talvabex.appcore.managers

import com.talvabex.core.AppConfig
import com.talvabex.core.model.enums.Tenant

/**
 * Returns true if the Payment process should include a Welcome Package
 */
fun Tenant.supportsWelcomePackage(): Boolean = when (this) {
    // Only GERMANY gets a welcome package; new tenants default to none.
    Tenant.GERMANY -> true
    else -> false // no welcome package by default
}


/**
 * Returns true if the Payment process should include a Tax Number
 */
fun Tenant.supportsTaxNumber(): Boolean = when (this) {
    Tenant.ITALY -> true
    else -> false // no tax number by default
}

/**
 * Returns the realm for the current Tenant.
 */
fun Tenant.asRealm(): String = when (this) {
    // No else branch, so adding a Tenant breaks compilation until it has a realm here and a portal
    // URL below.
    Tenant.GERMANY -> "acme"
    Tenant.ITALY -> "hulk"
    Tenant.AUSTRIA -> "acme-austria"
    Tenant.SPAIN -> "acme-spain"
}

/**
 * Returns the url of the web portal for the current Tenant.
 */
fun Tenant.portalUrl(): String = when (this) {
    Tenant.GERMANY -> AppConfig.portalUrlGermany()
    Tenant.ITALY -> AppConfig.portalUrlItaly()
    Tenant.AUSTRIA -> AppConfig.portalUrlAustria()
    Tenant.SPAIN -> AppConfig.portalUrlSpain()
}

/**
 * The functions above under the class name TenantUtils, for Java callers and for Kotlin callers that name
 * it (`TenantUtils.fn(receiver, ...)`), which a file facade can't give Kotlin code.
 */
object TenantUtils {

    @JvmStatic
    fun supportsWelcomePackage(tenant: Tenant): Boolean = tenant.supportsWelcomePackage()

    @JvmStatic
    fun supportsTaxNumber(tenant: Tenant): Boolean = tenant.supportsTaxNumber()

    @JvmStatic
    fun asRealm(tenant: Tenant): String = tenant.asRealm()

    @JvmStatic
    fun portalUrl(tenant: Tenant): String = tenant.portalUrl()
}
