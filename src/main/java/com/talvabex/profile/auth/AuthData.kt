/*
 * Holds the email, password, email id and confirmation code passed between auth screens, with
 * Parcelable implemented by hand.
 */
package com.talvabex.profile.auth

import android.os.Parcel
import android.os.Parcelable

data class AuthData(
    val email: String? = null,
    val password: String? = null,
    var emailId: String? = null,
    var confirmationCode: String? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them (email, password, emailId,
     * confirmationCode); changing one order without the other would swap values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(emailId)
        parcel.writeString(confirmationCode)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Parcelable requires a creator under that name.
     */
    companion object CREATOR : Parcelable.Creator<AuthData> {
        override fun createFromParcel(parcel: Parcel): AuthData = AuthData(parcel)

        override fun newArray(size: Int): Array<AuthData?> = arrayOfNulls(size)
    }
}
