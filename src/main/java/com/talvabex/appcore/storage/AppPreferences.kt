package com.talvabex.appcore.storage

import com.google.android.gms.maps.model.LatLng
import com.talvabex.core.model.MyLocationData

/**
 * Nullable properties may be absent. Non-null ones take a default from the implementation when
 * unset.
 */
interface AppPreferences {
    /** Project */

    var parkingLocation: MyLocationData?
    var defaultLpn: String?
    var lpnList: String?
    var activeTenant: String?
    var authClass: String?
    var lastMapLocation: LatLng?
    var lastMigratedBuild: Int

    /** Related to Remote Config */

    var remoteConfigFetchTime: Long

    /** Related to Paypal */
    var showPayPalHint: Boolean
    var showPayPalHintCancelled: Boolean

    /** Related to Firebase storage files metadata list */

    var fbStorageUpdateTimeMap: String?

    /** Related to the wip activationModule */

    @Deprecated("Exists only to support the current activation module. It should not be used and it should be removed in favor of fragment arguments or viewModel fields.")
    var isDefaultPaymentDisplayed: Boolean
    /**
     * When user enters a new msisdn (phone number) to be activated, an sms code is sent to the entered msisdn. If user enters a msisdn that
     * is already activated on another account, the "msisdn used on another account" error is returned. If user still wants to activate
     * the msisdn on the new account, the backend would expect a confirmation code, which will be found in this variable.
     *
     * Whenever msisdn is entered and the correct flow is followed, this value will contain the code.
     */
    @Deprecated("Exists only to support the current activation module. It should not be used and it should be removed in favor of fragment arguments or viewModel fields.")
    var debugMsisdnConfirmationCode: String?

    @Deprecated("Exists only to support the current activation module. It should not be used and it should be removed in favor of fragment arguments or viewModel fields.")
    var msisdnUsedOnAnotherAccount: Boolean

    /**
     * Deprecated like the fields above. It holds the msisdn entered in the activation flow that
     * the confirmation code and the other-account flag refer to.
     */
    @Deprecated("Exists only to support the current activation module. It should not be used and it should be removed in favor of fragment arguments or viewModel fields.")
    var activationMsisdn: String?

}
