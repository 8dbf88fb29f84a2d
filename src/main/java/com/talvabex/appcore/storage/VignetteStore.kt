/*
 * Contract for remembering, per city id, that a vignette reminder should be skipped.
 */
package com.talvabex.appcore.storage

interface VignetteStore {
  fun skipReminderForCityId(cityId: String)

  fun shouldSkipReminderForCityId(cityId: String): Boolean

  fun clear()
}
