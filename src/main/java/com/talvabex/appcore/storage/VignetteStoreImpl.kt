/*
 * Stores one boolean flag per city in the vignette preferences, keyed by PREF_VIGNETTE_CITY_ID
 * followed by the city id.
 */
package com.talvabex.appcore.storage

internal object VignetteStoreImpl: VignetteStore {

  private val prefs = PreferenceStore.vignettePrefs

  override fun skipReminderForCityId(cityId: String) {
    prefs.editor {
      // For cityId "42" the key is "city_id_42"; flags are only ever set to true, and clear()
      // removes them all.
      putBoolean("${PREF_VIGNETTE_CITY_ID}${cityId}", true)
    }
  }

  override fun shouldSkipReminderForCityId(cityId: String): Boolean {
    // Cities that were never marked return false.
    return prefs.getBoolean("$PREF_VIGNETTE_CITY_ID${cityId}", false)
  }

  override fun clear() {
    prefs.editor {
      clear()
    }
  }
}
