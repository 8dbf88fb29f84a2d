/*
 * Chooses the web page for the user's invoices. The active tenant picks one of four hosts and
 * language paths. The premium flag on the session profile then picks the invoices page over the
 * transactions page. Any tenant not matched falls back to the Germany addresses.
 */
package com.talvabex.profile.invoices

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.session.SessionManager
import com.talvabex.core.model.enums.Tenant
import javax.inject.Inject

class InvoicesViewModel @Inject constructor(
    private val sessionManager: SessionManager
) : ViewModel() {


    fun linkByTenant(): Uri {

        // A missing profile counts as non-premium, so the transactions page is used.
        val isPremium = sessionManager.getProfile()?.isPremium() ?: false

        // Example: SPAIN with a premium profile yields the Spanish invoices page, and with no
        // profile it yields the Spanish transactions page.
        return Uri.parse(when (TenantManager.activeTenant) {
            Tenant.ITALY -> getHulkInvoices(isPremium)
            Tenant.AUSTRIA -> getAustriaInvoices(isPremium)
            Tenant.SPAIN -> getSpainInvoices(isPremium)
            else -> getGermanyInvoices(isPremium)
        })
    }

    /**
     * Each helper returns the invoices path for premium users and the transactions path otherwise,
     * both on the same host.
     */
    private fun getAustriaInvoices(isPremium: Boolean): String {
        return if (isPremium)
            "https://account.billing-at.example/de/private/invoices"
        else
            "https://account.billing-at.example/de/private/transactions"
    }

    private fun getGermanyInvoices(isPremium: Boolean): String {
        return if (isPremium)
            "https://account.billing-de.example/de/private/invoices"
        else
            "https://account.billing-de.example/de/private/transactions"
    }

    /**
     * Used for Tenant.ITALY.
     */
    private fun getHulkInvoices(isPremium: Boolean): String {
        return if (isPremium)
            "https://account.billing-it.example/it/private/invoices"
        else
            "https://account.billing-it.example/it/private/transactions"
    }

    private fun getSpainInvoices(isPremium: Boolean): String {
        return if (isPremium)
            "https://account.billing-es.example/es/private/invoices"
        else
            "https://account.billing-es.example/es/private/transactions"
    }
}
