package com.talvabex.appcore.utils

import com.talvabex.core.model.PatchOperation
import com.talvabex.core.model.TravipayProfile

/**
 * Builds patch operations by comparing new values against the profile given at construction, never
 * against earlier updates.
 */
class ProfilePatchRequestBuilder(private val oldProfile: TravipayProfile) {
  /**
   * Kept in call order. build keeps only the first operation per path, so a later update of the
   * same field is dropped.
   */
  private val operations = mutableListOf<PatchOperation>()

  /**
   * Builds the request body for a profile patching. The method will filter out redundant changes.
   */
  fun build() =
    operations.distinctBy { it.path() }

  /**
   * Append fields and values to the profile patch request.
   *
   * @param fieldName Modified json property name,
   * @param field Modified property (new value).
   */
  fun update(fieldName: String, field: Any?): ProfilePatchRequestBuilder {
    val oldField = fieldType2Value(fieldName)
    updateFieldIfNeeded(fieldName, oldField, field)
    return this
  }

  /**
   * Returns the field value by its json name.
   */
  private fun fieldType2Value(type: String): Any? {
    // Unknown names give null, so a non-null new value becomes an "add" and a null one adds
    // nothing.
    return when (type) {
      "lastName" -> oldProfile.lastName()
      "streetNumber" -> oldProfile.streetNumber()
      "locale" -> oldProfile.locale()
      "streetName" -> oldProfile.streetName()
      "dateOfBirth" -> oldProfile.dateOfBirth()
      "city" -> oldProfile.city()
      "title" -> oldProfile.title()
      "firstName" -> oldProfile.firstName()
      "country" -> oldProfile.country()
      "personalTaxNumber" -> oldProfile.personalTaxNumber()
      "nationalityCountry" -> oldProfile.nationalityCountry()
      "postalCode" -> oldProfile.postalCode()
      else -> null
    }
  }

  /**
   * Updates the field inside the json request body if needed (only if old and new value differ).
   *
   * @param type Json property name.
   * @param oldField Old property value.
   * @param newField New property value.
   */
  private fun updateFieldIfNeeded(type: String, oldField: Any?, newField: Any?) {
    // Uses equals, so an unchanged value produces no operation.
    if (oldField != newField) {
      val parsedNewValue = parseNewField(type, newField)
      // A null new value becomes a "remove" of "/<name>" with no value.
      operations.add(updateField(type, parsedNewValue))
    }
  }

  /**
   * Creates a patch operation for the field: `remove` if the new value is null, `add` otherwise.
   *
   * @param type Json property name.
   * @param newField New property value.
   */
  private fun updateField(type: String, newField: Any?) =
    if (newField == null) PatchOperation.create("remove", "/$type", null)
    else PatchOperation.create("add", "/$type", newField)

  /**
   * Returns the new field value unchanged.
   */
  private fun parseNewField(type: String, newField: Any?) =
    newField
}
