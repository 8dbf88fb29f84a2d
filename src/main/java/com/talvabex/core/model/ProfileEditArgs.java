/*
 * Mutable form state for editing a user's personal and address data, with one nullable field per
 * input and a validity check per field. Screens set values as the user fills them in, and isValid
 * combines the field checks. The title accepts only the two constants, and each other checked
 * field needs some non-blank text.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

/**
 * The form of the edit-user-data screens, filled page by page and sent as the body of the
 * profile update. Gson writes the fields under these names.
 */
public class ProfileEditArgs {

    /**
     * The only values isTitleValid accepts. The comparison is exact and case-sensitive, so "mr"
     * fails.
     */
    public static final String TITLE_MR = "MR";
    public static final String TITLE_MS = "MS";

    /**
     * Every field starts as null from the no-argument constructor, which fails every check until a
     * setter runs.
     */
    private String title;
    private String firstName;
    private String lastName;
    private String streetName;
    private String streetNumber;
    private String postalCode;
    private String city;
    private String countryId;
    private String taxNumber;

    public ProfileEditArgs() {
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(@Nullable String firstName) {
        this.firstName = firstName;
    }

    @Nullable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
    }

    @Nullable
    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(@Nullable String streetName) {
        this.streetName = streetName;
    }

    @Nullable
    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(@Nullable String streetNumber) {
        this.streetNumber = streetNumber;
    }

    @Nullable
    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(@Nullable String postalCode) {
        this.postalCode = postalCode;
    }

    @Nullable
    public String getCity() {
        return city;
    }

    public void setCity(@Nullable String city) {
        this.city = city;
    }

    @Nullable
    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(@Nullable String countryId) {
        this.countryId = countryId;
    }

    @Nullable
    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(@Nullable String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public boolean isTitleValid() {
        // Calling equals on the constants keeps a null title from throwing; a null title just
        // fails.
        return TITLE_MR.equals(title) || TITLE_MS.equals(title);
    }

    public boolean isFirstNameValid() {
        return isFilled(firstName);
    }

    public boolean isLastNameValid() {
        return isFilled(lastName);
    }

    public boolean isStreetNameValid() {
        return isFilled(streetName);
    }

    public boolean isStreetNumberValid() {
        return isFilled(streetNumber);
    }

    public boolean isPostalCodeValid() {
        return isFilled(postalCode);
    }

    public boolean isCityValid() {
        return isFilled(city);
    }

    public boolean isCountryIdValid() {
        return isFilled(countryId);
    }

    /**
     * Every field but the tax number must be valid; the tax number is checked by the caller,
     * since only some countries need it.
     */
    public boolean isValid() {
        // Stops at the first failing check, in order from title to country. The tax number never
        // changes the result.
        return isTitleValid() && isFirstNameValid() && isLastNameValid() && isStreetNameValid()
                && isStreetNumberValid() && isPostalCodeValid() && isCityValid() && isCountryIdValid();
    }

    private static boolean isFilled(@Nullable String value) {
        // Trimming makes input that is only whitespace, such as "   ", count as empty. " Anna "
        // passes, and the stored value keeps its spaces.
        return value != null && !value.trim().isEmpty();
    }
}
