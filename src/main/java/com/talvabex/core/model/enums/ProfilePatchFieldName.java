/*
 * Lists the thirteen camelCase profile field names lint accepts for @ProfilePatchFieldName; casing
 * matters wherever a name is compared, since Java string comparison is case-sensitive.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({ProfilePatchFieldName.TITLE, ProfilePatchFieldName.FIRST_NAME, ProfilePatchFieldName.LAST_NAME, ProfilePatchFieldName.STREET_NAME, ProfilePatchFieldName.STREET_NUMBER, ProfilePatchFieldName.POSTAL_CODE, ProfilePatchFieldName.CITY, ProfilePatchFieldName.COUNTRY, ProfilePatchFieldName.LOCALE, ProfilePatchFieldName.DATE_OF_BIRTH, ProfilePatchFieldName.PERSONAL_TAX_NUMBER, ProfilePatchFieldName.VEHICLE_IDENTIFICATION_NUMBER, ProfilePatchFieldName.NATIONALITY_COUNTRY})
public @interface ProfilePatchFieldName {
    String TITLE = "title";
    String FIRST_NAME = "firstName";
    String LAST_NAME = "lastName";
    String STREET_NAME = "streetName";
    String STREET_NUMBER = "streetNumber";
    String POSTAL_CODE = "postalCode";
    String CITY = "city";
    String COUNTRY = "country";
    String LOCALE = "locale";
    String DATE_OF_BIRTH = "dateOfBirth";
    String PERSONAL_TAX_NUMBER = "personalTaxNumber";
    String VEHICLE_IDENTIFICATION_NUMBER = "vehicleIdentificationNumber";
    // A new field needs its constant added both here and to the @StringDef list, or lint rejects
    // the new value.
    String NATIONALITY_COUNTRY = "nationalityCountry";
}
