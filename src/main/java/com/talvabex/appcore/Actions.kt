package com.talvabex.appcore

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.talvabex.appcore.di.clearCoreComponent
import com.talvabex.core.model.LicensePlate
import com.talvabex.core.model.TravipayProfile
import com.talvabex.core.model.enums.ConsentScreenState

/**
 * The intent actions that connect the screens of the app's parts, and the intents that open them
 * with the extras each target screen reads. Each action is named by one activity's intent filter
 * in the manifest (category DEFAULT), so a part opens another part's screen without knowing its
 * class.
 */
object Actions {

    const val ACTION_APP_LOCK = "travipay.intent.action.APP_LOCK"
    const val ACTION_APP_UPDATE = "travipay.intent.action.APP_UPDATE"
    const val ACTION_DEBUG_SCREEN = "travipay.intent.action.DEBUG_SCREEN"
    const val ACTION_DEBUG_VIEW_SHOWCASE = "travipay.intent.action.DEBUG_VIEW_SHOWCASE"
    const val ACTION_DELETE_ACCOUNT = "travipay.intent.action.DELETE_ACCOUNT"
    const val ACTION_GARAGE_PAY_PARAMETERS = "travipay.intent.action.GARAGE_PAY_PARAMETERS"
    const val ACTION_LOGOUT = "travipay.intent.action.LOGOUT"
    const val ACTION_MANDATE_MIGRATION = "travipay.intent.action.MANDATE_MIGRATION"
    const val ACTION_PRIVACY_SETTINGS = "travipay.intent.action.PRIVACY_SETTINGS"
    const val ACTION_SETTINGS = "travipay.intent.action.SETTINGS"

    private const val ACTION_ACTIVATION = "travipay.intent.action.ACTIVATION"
    private const val ACTION_ADD_PAYMENT_FORM = "travipay.intent.action.ADD_PAYMENT_FORM"
    private const val ACTION_ADD_PAYMENT_DKV = "travipay.intent.action.ADD_PAYMENT_DKV"
    private const val ACTION_ADD_PAYMENT_METHOD = "travipay.intent.action.ADD_PAYMENT_METHOD"
    private const val ACTION_AUTHENTICATION = "travipay.intent.action.AUTHENTICATION"
    private const val ACTION_CONSENTS = "travipay.intent.action.CONSENTS"
    private const val ACTION_EDIT_USER_DATA = "travipay.intent.action.EDIT_USER_DATA"
    private const val ACTION_FEEDBACK = "travipay.intent.action.FEEDBACK"
    private const val ACTION_INVOICES = "travipay.intent.action.INVOICES"
    private const val ACTION_LPN_EDIT = "travipay.intent.action.LPN_EDIT"
    private const val ACTION_LPN_LIST = "travipay.intent.action.LPN_LIST"
    private const val ACTION_MAIN_SCREEN = "travipay.intent.action.MAIN_SCREEN"
    private const val ACTION_PAYMENT_METHODS = "travipay.intent.action.PAYMENT_METHODS"
    private const val ACTION_PROFILE = "travipay.intent.action.PROFILE"
    private const val ACTION_SUBSCRIPTIONS = "travipay.intent.action.SUBSCRIPTIONS"
    private const val ACTION_TENANT_SWITCH = "travipay.intent.action.TENANT_SWITCH"

    /**
     * Mode "activation_flow_login" or "activation_flow_add".
     */
    @JvmStatic
    fun activationFlow(mode: String): Intent =
        Intent(ACTION_ACTIVATION).putExtra("EXTRA_ACTIVATION_FLOW_TYPE", mode)

    /**
     * "dkv" has its own screen; "visa", "mastercard", "sepa" and "paypal" go to the FS-Pay form.
     */
    @JvmStatic
    fun addPaymentForm(paymentType: String): Intent =
        if (paymentType == "dkv") Intent(ACTION_ADD_PAYMENT_DKV)
        else Intent(ACTION_ADD_PAYMENT_FORM).putExtra("EXTRA_FSPAY_PAYMENT_TYPE", paymentType)

    @JvmStatic
    fun addPaymentMethod(errorMessage: String?): Intent =
        Intent(ACTION_ADD_PAYMENT_METHOD).putExtra("extra_payments_error_message", errorMessage)

    /**
     * The auth flow type ("auth_flow_any", "auth_flow_payment_choice",
     * "auth_flow_email_login_exclusive"), the pre-login type ("pre_login_type_skip",
     * "pre_login_type_logout"), a message shown on the auth screen and the onboarding flag.
     */
    @JvmStatic
    @JvmOverloads
    fun authenticationFlow(
        flowType: String,
        preLoginType: String? = null,
        errorMessage: String? = null,
        onboarding: Boolean = false
    ): Intent = Intent(ACTION_AUTHENTICATION)
        .putExtra("EXTRA_AUTH_FLOW_TYPE", flowType)
        .putExtra("EXTRA_AUTH_FLOW_PRE_LOGIN_TYPE", preLoginType)
        .putExtra("EXTRA_AUTH_FLOW_ERROR_MESSAGE", errorMessage)
        .putExtra("extra_auth_flow_onboarding", onboarding)

    @JvmStatic
    fun authenticationFlowOnboarding(flowType: String): Intent =
        authenticationFlow(flowType, onboarding = true)

    @JvmStatic
    fun consentScreensIntent(state: ConsentScreenState): Intent =
        Intent(ACTION_CONSENTS).putExtra("EXTRA_CONSENT_SCREEN_STATE", state)

    @JvmStatic
    fun editUserData(mode: String): Intent =
        Intent(ACTION_EDIT_USER_DATA).putExtra("EXTRA_EDIT_USER_MODE", mode)

    /**
     * The text prefills the feedback message.
     */
    @JvmStatic
    fun feedback(content: String?): Intent =
        Intent(ACTION_FEEDBACK).putExtra("extra_feedback_content", content)

    /**
     * Closes the app: the main screen is started alone in a new task and finishes at once on the
     * force-close flag, and the calling activity finishes.
     */
    @JvmStatic
    fun forceClose(activity: Activity) {
        activity.startActivity(
            Intent(ACTION_MAIN_SCREEN)
                .putExtra("EXTRA_FORCE_CLOSE_FLAG", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    /**
     * The info page to show: 1 is the FAQ, 4 the privacy policy. No screen of the app shows them:
     * they open in the browser, like the pricing FAQ.
     */
    @JvmStatic
    fun infoIntent(page: Int): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(
        if (page == 4) "https://pricing-info.example/privacy/" else "https://pricing-info.example/faq/"))

    @JvmStatic
    fun invoices(): Intent = Intent(ACTION_INVOICES)

    /**
     * Without a plate the screen adds a new one.
     */
    @JvmStatic
    @JvmOverloads
    fun lpnEdit(licensePlate: LicensePlate? = null): Intent =
        Intent(ACTION_LPN_EDIT).putExtra("extra_lpn", licensePlate)

    @JvmStatic
    fun lpnList(): Intent = Intent(ACTION_LPN_LIST)

    /**
     * A deep link's URI in the source intent goes along as the follow-up data the main screen acts
     * on (e.g. host "rating").
     */
    @JvmStatic
    fun mainScreen(source: Intent): Intent {
        val intent = Intent(ACTION_MAIN_SCREEN)
        source.dataString?.let { intent.putExtra("extra_followup_data", it) }
        return intent
    }

    @JvmStatic
    fun paymentMethods(errorMessage: String?): Intent =
        Intent(ACTION_PAYMENT_METHODS).putExtra("extra_payments_error_message", errorMessage)

    /**
     * With a next intent, the profile screen opens that screen as its follow-up action (see
     * BaseActivity), handing on the next intent's extras.
     */
    @JvmStatic
    @JvmOverloads
    fun profile(next: Intent? = null): Intent {
        val intent = Intent(ACTION_PROFILE)
        if (next != null) {
            next.extras?.let { intent.putExtras(it) }
            intent.putExtra("extra_followup_action", next.action)
        }
        return intent
    }

    /**
     * Starts the activity again with the intent it was started with.
     */
    @JvmStatic
    fun restartActivity(activity: Activity) {
        activity.finish()
        activity.startActivity(activity.intent)
    }

    @JvmStatic
    fun restartApp(activity: Activity) = com.talvabex.appcore.restartApp(activity)

    /**
     * The subscription type to preselect ("PREMIUM", ...) and the screen the user came from, for
     * analytics. Without a profile (logged out) the profile screen opens instead, as for the
     * subscription deep link: the plans need the user's profile.
     */
    @JvmStatic
    fun subscriptions(profile: TravipayProfile?, subscriptionType: String?, previousScreen: String?): Intent =
        if (profile == null) profile() else Intent(ACTION_SUBSCRIPTIONS)
            .putExtra("EXTRA_PROFILE", profile)
            .putExtra("extra_subscription_type", subscriptionType)
            .putExtra("EXTRA_PREVIOUS_SCREEN_KEY", previousScreen)

    /**
     * Scoped: the choice applies to the running flow only (e.g. registering in another country).
     */
    @JvmStatic
    fun tenantSwitchIntent(scoped: Boolean): Intent =
        Intent(ACTION_TENANT_SWITCH).putExtra("tenant_is_scoped", scoped)
}

/**
 * Starts the app again from its launcher screen in a fresh task, with fresh components (so the
 * debug screen's mock switches and an account switch take effect), and finishes the calling
 * activity.
 */
fun restartApp(activity: Activity) {
    activity.clearCoreComponent()
    val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        ?: throw IllegalStateException("No launcher activity in ${activity.packageName}")
    activity.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    activity.finish()
}
