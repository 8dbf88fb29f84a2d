/*
 * Makes the user profile Parcelable as a flat sequence of thirty values in a fixed order. That
 * sequence includes strings, booleans as ints, two nested UserCountry parcelables, four lists and
 * two optional dates. Each date is preceded by a marker int: 1 means null with nothing following,
 * and 0 means a serialized Date follows. The lists use writeList and readArrayList with
 * TravipayProfile's class loader, so their elements must be types a parcel can write. CREATOR and
 * writeToParcel must list the fields in the same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_TravipayProfile extends $AutoValue_TravipayProfile {

  public static final Parcelable.Creator<AutoValue_TravipayProfile> CREATOR = new Parcelable.Creator<AutoValue_TravipayProfile>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_TravipayProfile createFromParcel(Parcel in) {
      // The argument order matches both writeToParcel and the constructor. Inserting a field means
      // adding it at the same place in all three.
      return new AutoValue_TravipayProfile(
          in.readString(),
          in.readInt() == 1,
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (UserCountry) in.readParcelable(TravipayProfile.class.getClassLoader()),
          (UserCountry) in.readParcelable(TravipayProfile.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          (List<BlockedReason>) in.readArrayList(TravipayProfile.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readString(),
          (List<Consent>) in.readArrayList(TravipayProfile.class.getClassLoader()),
          (List<Card>) in.readArrayList(TravipayProfile.class.getClassLoader()),
          in.readString(),
          (List<ExternalProvider>) in.readArrayList(TravipayProfile.class.getClassLoader()));
    }

    @Override
    public AutoValue_TravipayProfile[] newArray(int size) {
      return new AutoValue_TravipayProfile[size];
    }
  };

  AutoValue_TravipayProfile(
      String locale,
      boolean customerOwner,
      String companyName,
      String title,
      Date dateOfBirth,
      String msisdn,
      String mobileNetworkOperatorName,
      boolean mobileNetworkOperatorBillable,
      String firstName,
      String lastName,
      String email,
      String streetName,
      String streetNumber,
      String city,
      String postalCode,
      UserCountry country,
      UserCountry nationalityCountry,
      String defaultPaymentType,
      String defaultPaymentTypeName,
      boolean isCustomerBlocked,
      List<BlockedReason> blockedReasons,
      String customerType,
      String subscriptionType,
      String pendingSubscriptionType,
      Date subscriptionTypeValidTo,
      String status,
      List<Consent> consents,
      List<Card> cards,
      String personalTaxNumber,
      List<ExternalProvider> externalProviders) {
    // Passes all thirty fields through to the superclass in declaration order.
    super(locale, customerOwner, companyName, title, dateOfBirth, msisdn, mobileNetworkOperatorName, mobileNetworkOperatorBillable, firstName, lastName, email, streetName, streetNumber, city, postalCode, country, nationalityCountry, defaultPaymentType, defaultPaymentTypeName, isCustomerBlocked, blockedReasons, customerType, subscriptionType, pendingSubscriptionType, subscriptionTypeValidTo, status, consents, cards, personalTaxNumber, externalProviders);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(locale());
    dest.writeInt(customerOwner() ? 1 : 0);
    dest.writeString(companyName());
    dest.writeString(title());
    // Writes the null marker before the value so that the reader knows whether a serialized Date
    // follows.
    if (dateOfBirth() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(dateOfBirth());
    }
    dest.writeString(msisdn());
    dest.writeString(mobileNetworkOperatorName());
    dest.writeInt(mobileNetworkOperatorBillable() ? 1 : 0);
    dest.writeString(firstName());
    dest.writeString(lastName());
    dest.writeString(email());
    dest.writeString(streetName());
    dest.writeString(streetNumber());
    dest.writeString(city());
    dest.writeString(postalCode());
    // Each country is written as a nested parcelable with the caller's flags. A null country is
    // read back as null.
    dest.writeParcelable(country(), flags);
    dest.writeParcelable(nationalityCountry(), flags);
    dest.writeString(defaultPaymentType());
    dest.writeString(defaultPaymentTypeName());
    dest.writeInt(isCustomerBlocked() ? 1 : 0);
    // writeList records the list's length before its elements, so readArrayList knows how many to
    // read. A null list comes back as null.
    dest.writeList(blockedReasons());
    dest.writeString(customerType());
    dest.writeString(subscriptionType());
    dest.writeString(pendingSubscriptionType());
    // Uses the same marker scheme as the birth date: 1 for null, or 0 followed by the Date.
    if (subscriptionTypeValidTo() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(subscriptionTypeValidTo());
    }
    dest.writeString(status());
    dest.writeList(consents());
    dest.writeList(cards());
    dest.writeString(personalTaxNumber());
    dest.writeList(externalProviders());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
