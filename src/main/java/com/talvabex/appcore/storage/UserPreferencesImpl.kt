/*
 * Persists per-user settings as individual keys in the store returned by
 * PreferenceStore.userPrefs(), reading each value from the store on every property access.
 * Structured values (filter settings, active parking) are kept as Gson JSON strings and fall back
 * to defaults when they are absent or fail to parse. Counters are updated by reading the current
 * value and writing it back plus one.
 */
package com.talvabex.appcore.storage

import com.talvabex.core.model.ActiveParking
import com.talvabex.core.model.FilterSettings
import timber.log.Timber

internal object UserPreferencesImpl: UserPreferences {

	/**
	 * Deserializes into the type returned by FilterSettings.builderClass() and then calls build(),
	 * so the stored JSON follows the builder's shape.
	 */
	override var filterSettings: FilterSettings
		set(filterSettings) {
		PreferenceStore.userPrefs().editor {
			if (filterSettings == null) {
				remove(PREF_MAP_FILTERS)
			} else {
				putString(PREF_MAP_FILTERS, PreferenceStore.gson.toJson(filterSettings))
			}
		}
	}
		get() = PreferenceStore.userPrefs()
		.getString(PREF_MAP_FILTERS, null)
		?.run {
			try {
				PreferenceStore.gson
					.fromJson(this, FilterSettings.builderClass())
					.build()
			} catch (e: Exception) {
				// Any exception from parsing or building is logged at info level and the default
				// is returned instead of being thrown to the caller.
				Timber.i(e)
				FilterSettings.createDefault()
			}
		}
		?: FilterSettings.createDefault()

	/**
	 * Reads 0 when the key has never been written.
	 */
	override val transactionCounter: Int get() = PreferenceStore.userPrefs().getInt(PREF_TRANSACTION_COUNTER, 0)

	/**
	 * Reads the current count through transactionCounter and writes it plus one, e.g. a stored 3
	 * becomes 4.
	 */
	override fun incrementTransactionCounter() = PreferenceStore.userPrefs().editor {
			putInt(PREF_TRANSACTION_COUNTER, transactionCounter + 1)
		}

	override var activeTenant: String?
		get() = PreferenceStore.userPrefs().getString(PREF_USER_ACTIVE_TENANT, null)
		set(value) {
			PreferenceStore.userPrefs().editor {
				putString(PREF_USER_ACTIVE_TENANT, value)
			}
		}

	/**
	 * An absent or empty stored string yields a fresh ActiveParking(), and so does JSON that Gson
	 * fails to parse, after the failure is logged.
	 */
	override var activeParking: ActiveParking
		get() = PreferenceStore.userPrefs()
			.getNonNullString(PREF_ACTIVE_PARKING, "")
			.takeIf{ it.isNotEmpty() }
			?.run { runCatching { PreferenceStore.gson.fromJson(this, ActiveParking::class.java) }
					.onFailure(Timber::i)
					.getOrNull() }
			?: ActiveParking()
		set(value) {
			PreferenceStore.userPrefs().editor {
				putOrRemoveString(PREF_ACTIVE_PARKING, PreferenceStore.gson.toJson(value))
			}
		}

	/**
	 * Reads true until it is explicitly set to false.
	 */
	override var surveyParkingPrediction: Boolean
		get() = PreferenceStore.userPrefs().getBoolean(PREF_SURVEY_PARKING_PREDICTION, true)
		set(value) {
			PreferenceStore.userPrefs().editor { putBoolean(PREF_SURVEY_PARKING_PREDICTION, value)}
		}

	override var shouldShowProfessionalSubscriptionCTA: Boolean
		get() = PreferenceStore.userPrefs().getBoolean(PREF_PRO_SUBSCRIPTION_CTA, true)
		set(value) {
			PreferenceStore.userPrefs().editor { putBoolean(PREF_PRO_SUBSCRIPTION_CTA, value) }
		}

	/**
	 * Unlike the other members, this passes userId to userPrefs, so it can target a store other
	 * than the default one, and it removes every key in that store.
	 */
	override fun clear(userId: String?) {
		PreferenceStore.userPrefs(userId).editor { clear() }
	}

	//Promo Banner Settings
	override var promoBannerVersion: Long
		get() = PreferenceStore.userPrefs().getLong(PREF_PROMO_BANNER_VERSION, 0L)
		set(value) = PreferenceStore.userPrefs().editor{ putLong(PREF_PROMO_BANNER_VERSION, value) }

	/**
	 * Reads 0L when the key has never been written.
	 */
	override var promoBannerLastTime: Long
		get() = PreferenceStore.userPrefs().getLong(PREF_PROMO_BANNER_LAST_TIME, 0L)
		set(value) = PreferenceStore.userPrefs().editor{ putLong(PREF_PROMO_BANNER_LAST_TIME, value) }

	/**
	 * Starts at 0; the increment below writes the current value plus one, and the reset writes 0.
	 */
	override val promoBannerCounter get() = PreferenceStore.userPrefs().getInt(PREF_PROMO_BANNER_COUNTER, 0)

	override fun incrementPromoBannerCounter() = PreferenceStore.userPrefs().editor{ putInt(PREF_PROMO_BANNER_COUNTER, promoBannerCounter + 1) }

	override fun resetPromoBannerCounter() = PreferenceStore.userPrefs().editor{ putInt(PREF_PROMO_BANNER_COUNTER, 0) }
}
