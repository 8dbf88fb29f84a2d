/*
 * Holds the registration form's email, password and mail-confirmed flag, checks the two text
 * inputs, and carries all three fields through a Parcel.
 */
package com.talvabex.travipay.user.register;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talvabex.travipay.utils.Validation;

public class FormModel implements Parcelable {
    public String email;
    public String password;
    public boolean mailConfirmed;

    /**
     * Email and password stay null here, so validatePassword returns false for an instance built
     * this way.
     */
    public FormModel(boolean mailConfirmed) {
        this.mailConfirmed = mailConfirmed;
    }

    public FormModel(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public boolean validate() {
        // Short-circuits: the password is checked only when the email passes.
        return validateEmail() && validatePassword();
    }

    public boolean validateEmail() {
        return Validation.isValidEmail(email);
    }

    public boolean validatePassword() {
        // isEmpty guards against null before length is read; "abc12" (5 characters) fails and
        // "abc123" (6) passes.
        return !TextUtils.isEmpty(password) && password.length() >= 6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order email, password, flag, and the Parcel constructor must
        // read them in that same order.
        dest.writeString(this.email);
        dest.writeString(this.password);
        // The flag is stored as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.mailConfirmed ? (byte) 1 : (byte) 0);
    }

    protected FormModel(Parcel in) {
        this.email = in.readString();
        this.password = in.readString();
        this.mailConfirmed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FormModel> CREATOR = new Parcelable.Creator<FormModel>() {
        @Override
        public FormModel createFromParcel(Parcel source) {
            return new FormModel(source);
        }

        @Override
        public FormModel[] newArray(int size) {
            return new FormModel[size];
        }
    };
}
