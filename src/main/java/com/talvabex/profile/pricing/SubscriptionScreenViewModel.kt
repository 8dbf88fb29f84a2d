/*
 * Holds the state and actions of the subscription selection screen. init reads the requested plan,
 * the profile's current and pending plans and their end date from the intent or saved state, sends
 * the screen-open event and starts the voucher check, so it must run before any plan-dependent
 * property is read. Tier texts come from one lazily loaded Firebase storage result, each mapped to
 * the active tenant's strings in the device language. The voucher map from checkForPremiumVouchers
 * feeds isPremiumVoucher, setAdjustParams and PremiumVoucherData, and its subscription is disposed
 * in onCleared.
 */
package com.talvabex.profile.pricing

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.map
import com.talvabex.appcore.extentions.toNonNull
import com.talvabex.appcore.managers.RemoteConfigManager
import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.providers.FirebaseStorageProvider
import com.talvabex.appcore.providers.ServerInfoProvider
import com.talvabex.appcore.providers.VoucherProvider
import com.talvabex.appcore.storage.UserPreferences
import com.talvabex.appcore.utils.process.Call
import com.talvabex.core.managers.LocaleManager
import com.talvabex.core.model.SubscriptionLanguage
import com.talvabex.core.model.SubscriptionScreenValues
import com.talvabex.core.model.SubscriptionTenant
import com.talvabex.core.model.TravipayProfile
import com.talvabex.core.model.VoucherListItemResponse
import com.talvabex.core.model.enums.Tenant
import com.talvabex.profile.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import okhttp3.internal.toImmutableList

import timber.log.Timber

class SubscriptionScreenViewModel @Inject constructor(
    application: Application,
    firebaseStorage: FirebaseStorageProvider,
    val remoteConfig: RemoteConfigManager,
    val adjustParamsCache: AdjustParamsCache,
    val serverInfoProvider: ServerInfoProvider,
    val voucherProvider: VoucherProvider,
    var analytics: Analytics,
    private val userPreferences: UserPreferences
) : ViewModel() {

    /**
     * profilePlan, pendingPlan and validTo stay null until init copies them from the
     * TravipayProfile.
     */
    private var profilePlan: String? = null
    private var pendingPlan: String? = null
    /**
     * Plan requested by the caller through the intent; it survives recreation via
     * saveIntentPlanToBundle.
     */
    private var intentPlan: String? = null
    private var validTo: Date? = null
    /**
     * Keyed by plan name such as "PREMIUM"; empty until a voucher check succeeds, and left
     * unchanged when a check fails.
     */
    private var premiumVouchers: Map<String, VoucherListItemResponse> = emptyMap()
    private var premiumVouchersDisposable: Disposable = Disposables.empty()

    /**
     * Read once at construction, so a language change while the ViewModel lives is not picked up
     * by getCurrentLanguage.
     */
    private val locale = LocaleManager.getDefaultLanguageCode(application.resources)

    val premiumVouchersProgress = MutableLiveData<Boolean>()
    val premiumVouchersError = MutableLiveData<Boolean>()

    /**
     * The first non-null source wins: with intentPlan "PREMIUM_PLUS" and profilePlan "FREE" this
     * gives "PREMIUM_PLUS"; with all three null it falls back to "PREMIUM".
     */
    val displayingPlan: String
        get() = intentPlan ?: profilePlan ?: pendingPlan ?: "PREMIUM"

    /**
     * A new formatter is built on each access, so it follows the current default locale.
     */
    private val dateFormat: DateFormat
        get() = SimpleDateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())

    /**
     * A missing profile plan counts as free, so this is true before init has run.
     */
    val isFree: Boolean
        get() = profilePlan == null || "FREE" == profilePlan

    val isPremium: Boolean
        get() = "PREMIUM" == profilePlan

    val isPremiumPlus: Boolean
        get() = "PREMIUM_PLUS" == profilePlan

    val isPendingFree: Boolean
        get() = "FREE" == pendingPlan

    val isPendingPremium: Boolean
        get() = "PREMIUM" == pendingPlan

    val isPendingPremiumPlus: Boolean
        get() = "PREMIUM_PLUS" == pendingPlan

    /**
     * False while the voucher check is running or after it failed, because the map is then still
     * empty or unchanged.
     */
    val isPremiumVoucher: Boolean
        get() = premiumVouchers.keys.contains("PREMIUM")

    val isPremiumPlusVoucher: Boolean
        get() = premiumVouchers.keys.contains("PREMIUM_PLUS")

    /**
     * Both FAQ intents are null for every tenant except GERMANY.
     */
    val basicFaqIntent: Intent?
        get() = getInfoIntent("https://pricing-info.example/faq/")

    val premiumFaqIntent: Intent?
        get() = getInfoIntent("https://pricing-info.example/produkte/premium/")

    /**
     *  Firebase storage data, loaded on first access.
     */
    private val fbStorageResult: LiveData<Call<SubscriptionScreenValues>> by lazy {
        // Nothing is requested until the first read; init touches this property only to start
        // loading early.
        firebaseStorage.getSubscriptionScreenData(application.applicationContext)
    }

    /**
     * Read once per ViewModel, so later remote config updates do not change it.
     */
    val isAbTestListEnabled: Boolean
            by lazy {
                remoteConfig.getBoolean("subscription_view_change")
            }

    /**
     * Counts slider interactions per type in memory only; the counts are never reset, even after
     * being sent.
     */
    private val sliderCounter = HashMap<String, Int>()

    /**
     * Backed by user preferences, so the value outlives this ViewModel.
     */
    var shouldShowProCta: Boolean
        get() {
            return userPreferences.shouldShowProfessionalSubscriptionCTA
        }

        set(value) {
            userPreferences.shouldShowProfessionalSubscriptionCTA = value
        }

    internal fun init(intent: Intent?, state: Bundle?) {
        // Starts loading the Firebase storage data.
        fbStorageResult
        Timber.d("Translations Data loading...")

        // Saved state is checked before the intent, so a plan restored after recreation wins over
        // the launching intent.
        intentPlan = state?.getString("extra_subscription_type")
            ?: intent?.getStringExtra("extra_subscription_type")

        // A missing profile throws at once, so the screen cannot run without one.
        val profile = intent?.getParcelableExtra<TravipayProfile>("EXTRA_PROFILE")
            ?: throw RuntimeException("TravipayProfile is missing!")

        profilePlan = profile.subscriptionType()
        pendingPlan = profile.pendingSubscriptionType()
        validTo = profile.subscriptionTypeValidTo()

        sendSubscriptionSelectionScreenEvent(intent)

        checkForPremiumVouchers()
    }

    /**
     * Call.map transforms only a loaded value; each tier reads its own list from the same shared
     * storage result.
     */
    internal fun basicValues(): NonNullLiveData<Call<List<String>>> = fbStorageResult.map { call ->
        call.map { getTranslationValues(it.basic()) }
    }.toNonNull()

    internal fun premiumValues(): NonNullLiveData<Call<List<String>>> = fbStorageResult.map { call ->
        call.map { getTranslationValues(it.premium()) }
    }.toNonNull()

    internal fun proValues(): NonNullLiveData<Call<List<String>>> = fbStorageResult.map { call ->
        call.map { getTranslationValues(it.pro()) }
    }.toNonNull()

    @Suppress("DEPRECATION")
    @Deprecated("Shapes have to be deleted in favor of built in widget styles (tags and buttons). The handling should not be in a viewModel.")
    internal fun getActiveLabelColors(context: Context?, isPending: Boolean) = when {
        context == null ->
            ActiveLabelColor(null, R.drawable.bg_secondary_corners)
        isPending -> {
            val color = ContextCompat.getColor(context, R.color.secondaryLight)
            ActiveLabelColor(color, R.drawable.bg_secondary_light_corners)
        }
        else -> {
            val color = ContextCompat.getColor(context, R.color.secondary)
            ActiveLabelColor(color, R.drawable.bg_secondary_corners)
        }
    }

    /**
     * A pending plan shows "active from" with the date; a current plan shows "active until" only
     * while now is before validTo, and null once the date has passed.
     */
    internal fun getActiveLabelText(context: Context?, isPending: Boolean): String? =
        if (context == null || validTo == null) {
            null
        } else if (isPending) {
            String.format("%s %s", context.getString(R.string.pricing_selection_label_active_from), dateFormat.format(validTo!!))
        } else {
            val currentDate = Calendar.getInstance().time
            if (currentDate.before(validTo)) {
                String.format("%s %s", context.getString(R.string.pricing_selection_label_active_until), dateFormat.format(validTo!!))
            } else {
                null
            }
        }

    internal fun checkForPremiumVouchers() {
        // Clears an earlier error before retrying; progress is posted true on subscribe and false
        // when the stream finishes, errors or is disposed.
        premiumVouchersError.value = false
        premiumVouchersDisposable = voucherProvider
            .containsPremium()
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .doOnSubscribe { premiumVouchersProgress.postValue(true) }
            .doFinally { premiumVouchersProgress.postValue(false) }
            .subscribe(
                {
                    premiumVouchers = it
                },
                {
                    Timber.i(it)
                    premiumVouchersError.value = true
                }
            )
    }

    /**
     * An unknown plan string gets the free wording, and only the two paid plans get a price in the
     * message.
     */
    internal fun getPricingProgressDialogMessage(context: Context, pricingPlan: String): String {
        val planText: String = when (pricingPlan) {
            "PREMIUM_PLUS" ->
                context.getString(R.string.profile_subscription_type_premium_plus)
            "PREMIUM" -> context.getString(R.string.profile_subscription_type_premium)
            else -> context.getString(R.string.profile_subscription_type_free)
        }

        val priceText: String = when (pricingPlan) {
            "PREMIUM_PLUS" ->
            "${serverInfoProvider.getServerInfoCache().pricePremiumPlus()} ${context.getString(R.string.profile_pricing_premium_plus)}"
            "PREMIUM" ->
                "${serverInfoProvider.getServerInfoCache().pricePremium()} ${context.getString(R.string.profile_pricing_premium)}"
            else -> context.getString(R.string.pricing_selection_label_free)
        }

        return if (pricingPlan == "PREMIUM" || pricingPlan == "PREMIUM_PLUS") {
            context.getString(
                R.string.profile_pricing_plan_switch_to_dialog_with_price,
                planText,
                priceText
            )
        } else {
            context.getString(R.string.profile_pricing_plan_switch_to_dialog, planText)
        }
    }

    internal fun setAdjustParams(pricingPlan: String) {
        // A plan covered by a voucher is tracked with zero revenue and an empty currency, plus the
        // voucher's campaign id when it has one.
        if (premiumVouchers.keys.contains(pricingPlan)) {
            adjustParamsCache.setRevenueParams(0f, "")
            premiumVouchers[pricingPlan]?.campaignId()?.let {
                adjustParamsCache.setVoucherCampaignId(it)
            }
        } else {
            // Minus 100 marks a plan without a price: for "FREE" no revenue params are set, while
            // "PREMIUM" sends its cached price in EUR.
            val price = when (pricingPlan) {
                "PREMIUM" -> serverInfoProvider.getServerInfoCache().pricePremium()
                    .amount()
                "PREMIUM_PLUS" -> serverInfoProvider.getServerInfoCache().pricePremiumPlus()
                    .amount()
                else -> -100f
            }

            if (price != -100f) {
                adjustParamsCache.setRevenueParams(price, "EUR")
            }
        }
    }

    internal fun saveIntentPlanToBundle(outState: Bundle) {
        intentPlan?.let { plan ->
            outState.putString("extra_subscription_type", plan)
        }
    }

    internal fun sendSubscriptionScreenCtaEvent(type: String) {
        val eventParams = Bundle()
        eventParams.putString("type", type)
        analytics.anonymousEvent(Event.NEW_SUBSCRIPTION_SCREEN_CTA, eventParams)
        // The "pro" type sends an extra dedicated event next to the generic CTA event.
        if (type == "pro") {
            analytics.anonymousEvent(Event.NEW_SUBSCRIPTION_SCREEN_PRO_CTA)
        }
    }

    internal fun sendSubscriptionScreenViewEvent(type: String) {
        val eventParams = Bundle()
        eventParams.putString("type", type)
        analytics.anonymousEvent(Event.NEW_SUBSCRIPTION_SCREEN_VIEW, eventParams)
    }

    internal fun sendSubscriptionScreenTabEvent(type: String) {
        val eventParams = Bundle()
        eventParams.putString("type", type)
        analytics.anonymousEvent(Event.NEW_SUBSCRIPTION_SCREEN_TAB, eventParams)
    }

    internal fun incrementSliderCounter(type: String) {
        val count = sliderCounter[type] ?: 0
        sliderCounter[type] = count + 1
    }

    internal fun sendSubscriptionScreenSliderEvent(type: String) {
        val eventParams = Bundle()
        val count = sliderCounter[type] ?: 0
        eventParams.putString("type", type)
        eventParams.putInt("slider_count", count)
        // Nothing is sent before incrementSliderCounter has run for this type; after two
        // increments slider_count is 2.
        if (count > 0) {
            analytics.anonymousEvent(Event.NEW_SUBSCRIPTION_SCREEN_SLIDER, eventParams)
        }
    }

    private fun sendSubscriptionSelectionScreenEvent(intent: Intent?) {
        val previousScreen = intent?.getStringExtra("EXTRA_PREVIOUS_SCREEN_KEY")
        val eventParams = Bundle()
        // previous_screen is stored as null when the intent lacks the extra.
        eventParams.putString("previous_screen", previousScreen)

        analytics.anonymousEvent(
            Event.SUBSCRIPTION_SCREEN,
            eventParams
        )
    }

    /**
     * first throws NoSuchElementException if no entry matches the active tenant name, and
     * getCurrentLanguage throws the same way on an empty language list.
     */
    internal fun getTranslationValues(subscriptionTenant: List<SubscriptionTenant>): List<String> =
        subscriptionTenant.first { it.tenant() == TenantManager.activeTenant.name }
            .languages()
            .let { getCurrentLanguage(it) }
            .values().toImmutableList()

    private fun getCurrentLanguage(subscriptionLanguages: List<SubscriptionLanguage>): SubscriptionLanguage =
        subscriptionLanguages.firstOrNull { it.languageCode() == locale } ?: subscriptionLanguages.first()

    @Suppress("SameParameterValue")
    private fun getInfoIntent(url: String) =
        if (TenantManager.activeTenant == Tenant.GERMANY)
            Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)) else null


    override fun onCleared() {
        // Stops a running voucher check so its callbacks no longer update this cleared ViewModel.
        premiumVouchersDisposable.dispose()
        super.onCleared()
    }

    fun getMonthlyPriceByTenant(): Double {
        // The when covers every Tenant case with no else branch, so a new tenant needs its own
        // price here or the code will not compile.
        return when (TenantManager.activeTenant) {
            Tenant.GERMANY, Tenant.AUSTRIA, Tenant.SPAIN -> 1.99
            Tenant.ITALY -> 0.0
        }
    }

    fun getYearlyPriceByTenant(): Double {
        return when (TenantManager.activeTenant) {
            Tenant.GERMANY, Tenant.AUSTRIA, Tenant.SPAIN -> 19.99
            Tenant.ITALY -> 0.0
        }
    }

    /**
     * colorId is null only when no context was given.
     */
    data class ActiveLabelColor(
        val colorId: Int?,
        val backgroundId: Int
    )

    /**
     * Values are copied once when the object is built, so a later voucher check does not change
     * it; a voucher without a campaign id gives the text "null".
     */
    inner class PremiumVoucherData {

        val isPremium: Boolean = isPremiumVoucher
        val isPremiumPlus: Boolean = isPremiumPlusVoucher
        val pCampaignId: String = if (isPremium) "${premiumVouchers["PREMIUM"]?.campaignId()}" else ""
        val ppCampaignId: String = if (isPremiumPlus) "${premiumVouchers["PREMIUM_PLUS"]?.campaignId()}" else ""
    }
}
