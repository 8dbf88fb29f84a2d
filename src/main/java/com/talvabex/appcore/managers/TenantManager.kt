package com.talvabex.appcore.managers

import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.core.model.enums.Tenant
import timber.log.Timber

object TenantManager {

    /**
     * Hold the Tenant configuration that the user has selected for this app
     * session only.
     */
    @JvmStatic
    var scopedTenant: Tenant? = null

    @JvmStatic
    val defaultTenant: Tenant
        get() = Tenant.GERMANY // Germany is the default tenant

    @JvmStatic
    var activeTenant: Tenant
        get() {
            // A missing user and app value, or one that does not map to a Tenant, falls back to
            // defaultTenant, so this getter never returns null.
            val tenant = Tenant.fromString(tenantFromPrefs)
            return tenant ?: defaultTenant
        }
        set(tenant) {
            // Writes only the app-level value; a stored user tenant still wins on read, so the
            // getter may not return what was just set.
            PreferenceProvider.appPrefs.activeTenant = tenant.name
        }

    @JvmStatic
    fun hasValidTenant(): Boolean {
        // Checks only that some string is stored, not that it maps to a Tenant.
        return tenantFromPrefs != null
    }

    private val tenantFromPrefs: String?
        get() {
            // looks first at the userTenant, then falls back to the appTenant
            val userTenant = PreferenceProvider.userPrefs.activeTenant
            return userTenant ?: PreferenceProvider.appPrefs.activeTenant
        }

    @JvmStatic
    fun updateUserTenant(tenant: Tenant) {
        // First write wins; later calls only log and keep the existing user tenant.
        if (PreferenceProvider.userPrefs.activeTenant == null) {
            // if there is no previous userTenant set, save it.
            PreferenceProvider.userPrefs.activeTenant = tenant.name
        } else {
            Timber.e("userTenant already set for the current user")
        }
    }

    // returns the scoped tenant if it exists
    // or the overall active tenant
    @JvmStatic
    fun scopedOrActive(): Tenant {
        if (scopedTenant == null) {
            return activeTenant
        }
        return scopedTenant!!
    }
}
