/*
 * Holds the pieces shared by both logout screens. STUB is a do-nothing callbacks object that a
 * fragment holds while no host is attached. setHeaderUserData fills the header icon, name and
 * contact line from a profile. The contact line depends on the view model's token state:
 * MSISDN_ONLY shows the phone number, and every other state shows the display email or phone, or
 * "-" when that is blank.
 */
package com.talvabex.profile.logout

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvabex.appcore.extentions.byId
import com.talvabex.appcore.extentions.setVisible
import com.talvabex.core.model.TravipayProfile
import com.talvabex.profile.R

/**
 * Every callback returns Unit, so a click that arrives after detach is dropped instead of reaching
 * a stale host.
 */
val STUB: LogoutCallbacks = object : LogoutCallbacks {
    override fun onAddEmail() = Unit
    override fun onCurrentAccountLogout() = Unit
    override fun onBack() = Unit
    override fun onAllAccountsLogout() = Unit
}

fun setHeaderUserData(view: View, profile: TravipayProfile, viewModel: LogoutViewModel) {
    view.byId<ImageView>(R.id.iconUser).setImageResource(
            if (profile.isBusiness) R.drawable.ic_business else R.drawable.ic_user
    )
    view.byId<TextView>(R.id.labelUsername).apply {
        // The name label is hidden when the resolved name is null or blank, so no empty row is
        // shown.
        setVisible(profileName(profile).isNullOrBlank().not())
        text = profileName(profile)
    }
    view.byId<TextView>(R.id.labelUserDescription).text = when (viewModel.tokenState()) {
        TokenState.EMAIL_OR_BOTH,
        TokenState.NOTHING -> profile.displayEmailOrPhone.let { contact ->
            if (contact.isNotBlank()) profile.displayEmailOrPhone else "-"
        }
        TokenState.MSISDN_ONLY -> profile.msisdn()
    }
}

// Business profiles show the company name, falling back to the display name.
private fun profileName(profile: TravipayProfile): String? =
        if (profile.isBusiness) profile.companyName() ?: profile.displayName else profile.displayName
