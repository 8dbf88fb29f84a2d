/*
 * Holds an immutable customer profile of thirty values, including identity, contact, address,
 * country, payment-default, block, subscription, consent, card and external-provider data, and
 * lets callers assemble or edit one through a mutable Builder. A Builder starts empty or as a copy
 * made by toBuilder(), collects values through chained setters, and build() checks that the
 * required ones are present before passing them in declaration order to the
 * AutoValue_TravipayProfile constructor. Five references (blockedReasons, status, consents, cards,
 * externalProviders) are rejected when null by the constructor, by their setters and by build(),
 * and the three booleans must be set explicitly before build(). equals, hashCode and toString each
 * walk all thirty values in the same fixed order. The @SerializedName annotations on the accessors
 * declare the JSON key for each value.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Abstract, so it is only instantiated through a concrete subclass; it supplies the stored state,
 * the accessors and the value semantics (equals, hashCode, toString) that such a subclass
 * inherits.
 */
abstract class $$AutoValue_TravipayProfile extends TravipayProfile {

  /**
   * Every String, Date and UserCountry field may be null: the constructor stores them unchecked,
   * and equals and hashCode treat null as a distinct value of its own.
   */
  private final String locale;

  /**
   * A primitive here, so the built object always has a value; the Builder keeps the same flag
   * boxed so that it can tell "never set" apart from false.
   */
  private final boolean customerOwner;

  private final String companyName;

  private final String title;

  /**
   * The constructor stores and the accessor returns this same Date reference, so a caller that
   * mutates the Date afterwards changes this profile's equals, hashCode and toString results.
   */
  private final Date dateOfBirth;

  private final String msisdn;

  private final String mobileNetworkOperatorName;

  private final boolean mobileNetworkOperatorBillable;

  private final String firstName;

  private final String lastName;

  private final String email;

  private final String streetName;

  private final String streetNumber;

  private final String city;

  private final String postalCode;

  private final UserCountry country;

  private final UserCountry nationalityCountry;

  private final String defaultPaymentType;

  private final String defaultPaymentTypeName;

  /**
   * Serialized under the key customerBlocked rather than under the field name; see the annotation
   * on its accessor.
   */
  private final boolean isCustomerBlocked;

  /**
   * Required: the constructor throws on null. The list reference is kept exactly as passed, so the
   * profile and the caller share one list, and the same holds for consents, cards and
   * externalProviders.
   */
  private final List<BlockedReason> blockedReasons;

  private final String customerType;

  private final String subscriptionType;

  private final String pendingSubscriptionType;

  private final Date subscriptionTypeValidTo;

  /**
   * The only required String; every other String field may be null.
   */
  private final String status;

  private final List<Consent> consents;

  private final List<Card> cards;

  private final String personalTaxNumber;

  private final List<ExternalProvider> externalProviders;

  /**
   * Parameters follow field declaration order, and build() passes its values in exactly this
   * order, so adding or reordering a parameter must be matched there. The three booleans arrive as
   * primitives, so a Boolean still null in the Builder would fail on unboxing; build() rules that
   * out first.
   */
  $$AutoValue_TravipayProfile(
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
    this.locale = locale;
    this.customerOwner = customerOwner;
    this.companyName = companyName;
    this.title = title;
    this.dateOfBirth = dateOfBirth;
    this.msisdn = msisdn;
    this.mobileNetworkOperatorName = mobileNetworkOperatorName;
    this.mobileNetworkOperatorBillable = mobileNetworkOperatorBillable;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.streetName = streetName;
    this.streetNumber = streetNumber;
    this.city = city;
    this.postalCode = postalCode;
    this.country = country;
    this.nationalityCountry = nationalityCountry;
    this.defaultPaymentType = defaultPaymentType;
    this.defaultPaymentTypeName = defaultPaymentTypeName;
    this.isCustomerBlocked = isCustomerBlocked;
    // Null checks run in parameter order, so when several required values are null the exception
    // names only the first one found: blockedReasons before status, consents, cards and
    // externalProviders.
    if (blockedReasons == null) {
      throw new NullPointerException("Null blockedReasons");
    }
    this.blockedReasons = blockedReasons;
    this.customerType = customerType;
    this.subscriptionType = subscriptionType;
    this.pendingSubscriptionType = pendingSubscriptionType;
    this.subscriptionTypeValidTo = subscriptionTypeValidTo;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (consents == null) {
      throw new NullPointerException("Null consents");
    }
    this.consents = consents;
    if (cards == null) {
      throw new NullPointerException("Null cards");
    }
    this.cards = cards;
    this.personalTaxNumber = personalTaxNumber;
    if (externalProviders == null) {
      throw new NullPointerException("Null externalProviders");
    }
    this.externalProviders = externalProviders;
  }

  @SerializedName("locale")
  @Override
  public String locale() {
    return locale;
  }

  @SerializedName("customerOwner")
  @Override
  public boolean customerOwner() {
    return customerOwner;
  }

  @SerializedName("companyName")
  @Override
  public String companyName() {
    return companyName;
  }

  @SerializedName("title")
  @Override
  public String title() {
    return title;
  }

  @SerializedName("dateOfBirth")
  @Override
  public Date dateOfBirth() {
    return dateOfBirth;
  }

  @SerializedName("msisdn")
  @Override
  public String msisdn() {
    return msisdn;
  }

  @SerializedName("mobileNetworkOperatorName")
  @Override
  public String mobileNetworkOperatorName() {
    return mobileNetworkOperatorName;
  }

  @SerializedName("mobileNetworkOperatorBillable")
  @Override
  public boolean mobileNetworkOperatorBillable() {
    return mobileNetworkOperatorBillable;
  }

  @SerializedName("firstName")
  @Override
  public String firstName() {
    return firstName;
  }

  @SerializedName("lastName")
  @Override
  public String lastName() {
    return lastName;
  }

  @SerializedName("email")
  @Override
  public String email() {
    return email;
  }

  @SerializedName("streetName")
  @Override
  public String streetName() {
    return streetName;
  }

  @SerializedName("streetNumber")
  @Override
  public String streetNumber() {
    return streetNumber;
  }

  @SerializedName("city")
  @Override
  public String city() {
    return city;
  }

  @SerializedName("postalCode")
  @Override
  public String postalCode() {
    return postalCode;
  }

  @SerializedName("country")
  @Override
  public UserCountry country() {
    return country;
  }

  @SerializedName("nationalityCountry")
  @Override
  public UserCountry nationalityCountry() {
    return nationalityCountry;
  }

  @SerializedName("defaultPaymentType")
  @Override
  public String defaultPaymentType() {
    return defaultPaymentType;
  }

  @SerializedName("defaultPaymentTypeName")
  @Override
  public String defaultPaymentTypeName() {
    return defaultPaymentTypeName;
  }

  /**
   * The key drops the "is" prefix: JSON key customerBlocked corresponds to isCustomerBlocked() and
   * to the field isCustomerBlocked.
   */
  @SerializedName("customerBlocked")
  @Override
  public boolean isCustomerBlocked() {
    return isCustomerBlocked;
  }

  /**
   * The key customerBlockedReasons differs from the accessor name blockedReasons, so renaming
   * either side alone changes which JSON key this list is tied to.
   */
  @SerializedName("customerBlockedReasons")
  @Override
  public List<BlockedReason> blockedReasons() {
    return blockedReasons;
  }

  @SerializedName("customerType")
  @Override
  public String customerType() {
    return customerType;
  }

  @SerializedName("subscriptionType")
  @Override
  public String subscriptionType() {
    return subscriptionType;
  }

  @SerializedName("pendingSubscriptionType")
  @Override
  public String pendingSubscriptionType() {
    return pendingSubscriptionType;
  }

  @SerializedName("subscriptionTypeValidTo")
  @Override
  public Date subscriptionTypeValidTo() {
    return subscriptionTypeValidTo;
  }

  @SerializedName("status")
  @Override
  public String status() {
    return status;
  }

  @SerializedName("consents")
  @Override
  public List<Consent> consents() {
    return consents;
  }

  @SerializedName("cards")
  @Override
  public List<Card> cards() {
    return cards;
  }

  @SerializedName("personalTaxNumber")
  @Override
  public String personalTaxNumber() {
    return personalTaxNumber;
  }

  @SerializedName("externalProviders")
  @Override
  public List<ExternalProvider> externalProviders() {
    return externalProviders;
  }

  @Override
  public String toString() {
    // Prints all thirty values in declaration order. String concatenation renders a null value as
    // the text null, and lists, dates and countries appear through their own toString. The label
    // reads TravipayProfile, not the concrete class name.
    return "TravipayProfile{"
        + "locale=" + locale + ", "
        + "customerOwner=" + customerOwner + ", "
        + "companyName=" + companyName + ", "
        + "title=" + title + ", "
        + "dateOfBirth=" + dateOfBirth + ", "
        + "msisdn=" + msisdn + ", "
        + "mobileNetworkOperatorName=" + mobileNetworkOperatorName + ", "
        + "mobileNetworkOperatorBillable=" + mobileNetworkOperatorBillable + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "email=" + email + ", "
        + "streetName=" + streetName + ", "
        + "streetNumber=" + streetNumber + ", "
        + "city=" + city + ", "
        + "postalCode=" + postalCode + ", "
        + "country=" + country + ", "
        + "nationalityCountry=" + nationalityCountry + ", "
        + "defaultPaymentType=" + defaultPaymentType + ", "
        + "defaultPaymentTypeName=" + defaultPaymentTypeName + ", "
        + "isCustomerBlocked=" + isCustomerBlocked + ", "
        + "blockedReasons=" + blockedReasons + ", "
        + "customerType=" + customerType + ", "
        + "subscriptionType=" + subscriptionType + ", "
        + "pendingSubscriptionType=" + pendingSubscriptionType + ", "
        + "subscriptionTypeValidTo=" + subscriptionTypeValidTo + ", "
        + "status=" + status + ", "
        + "consents=" + consents + ", "
        + "cards=" + cards + ", "
        + "personalTaxNumber=" + personalTaxNumber + ", "
        + "externalProviders=" + externalProviders
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut: a profile always equals itself without the thirty comparisons below.
    if (o == this) {
      return true;
    }
    // Accepts any TravipayProfile, not only this class, and reads the other side through its
    // accessors, so two profiles of different concrete classes compare equal when all thirty
    // values match.
    if (o instanceof TravipayProfile) {
      TravipayProfile that = (TravipayProfile) o;
      // Nullable values use a null-safe ternary in which null equals only null; the five required
      // values call equals directly because the constructor guarantees they are non-null. Example:
      // this.locale null and that.locale() returning "en" makes the first term false, and && skips
      // every later comparison.
      return ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
           && (this.customerOwner == that.customerOwner())
           && ((this.companyName == null) ? (that.companyName() == null) : this.companyName.equals(that.companyName()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.dateOfBirth == null) ? (that.dateOfBirth() == null) : this.dateOfBirth.equals(that.dateOfBirth()))
           && ((this.msisdn == null) ? (that.msisdn() == null) : this.msisdn.equals(that.msisdn()))
           && ((this.mobileNetworkOperatorName == null) ? (that.mobileNetworkOperatorName() == null) : this.mobileNetworkOperatorName.equals(that.mobileNetworkOperatorName()))
           && (this.mobileNetworkOperatorBillable == that.mobileNetworkOperatorBillable())
           && ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
           && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.streetName == null) ? (that.streetName() == null) : this.streetName.equals(that.streetName()))
           && ((this.streetNumber == null) ? (that.streetNumber() == null) : this.streetNumber.equals(that.streetNumber()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.postalCode == null) ? (that.postalCode() == null) : this.postalCode.equals(that.postalCode()))
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && ((this.nationalityCountry == null) ? (that.nationalityCountry() == null) : this.nationalityCountry.equals(that.nationalityCountry()))
           && ((this.defaultPaymentType == null) ? (that.defaultPaymentType() == null) : this.defaultPaymentType.equals(that.defaultPaymentType()))
           && ((this.defaultPaymentTypeName == null) ? (that.defaultPaymentTypeName() == null) : this.defaultPaymentTypeName.equals(that.defaultPaymentTypeName()))
           && (this.isCustomerBlocked == that.isCustomerBlocked())
           && (this.blockedReasons.equals(that.blockedReasons()))
           && ((this.customerType == null) ? (that.customerType() == null) : this.customerType.equals(that.customerType()))
           && ((this.subscriptionType == null) ? (that.subscriptionType() == null) : this.subscriptionType.equals(that.subscriptionType()))
           && ((this.pendingSubscriptionType == null) ? (that.pendingSubscriptionType() == null) : this.pendingSubscriptionType.equals(that.pendingSubscriptionType()))
           && ((this.subscriptionTypeValidTo == null) ? (that.subscriptionTypeValidTo() == null) : this.subscriptionTypeValidTo.equals(that.subscriptionTypeValidTo()))
           && (this.status.equals(that.status()))
           && (this.consents.equals(that.consents()))
           && (this.cards.equals(that.cards()))
           && ((this.personalTaxNumber == null) ? (that.personalTaxNumber() == null) : this.personalTaxNumber.equals(that.personalTaxNumber()))
           && (this.externalProviders.equals(that.externalProviders()));
    }
    // Reached for null as well, since instanceof is false for a null reference.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash,
    // in the same order as equals. Int arithmetic wraps: with locale null, 1 * 1000003 = 1000003,
    // XOR 0 leaves 1000003, and the next multiply gives 1000006000009, which wraps to -721379959
    // before customerOwner is XORed in.
    int h$ = 1;
    h$ *= 1000003;
    // A null value contributes 0, leaving the running hash as the multiply step left it; values
    // that equals treats as equal therefore always hash alike.
    h$ ^= (locale == null) ? 0 : this.locale.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode returns for true and false, so each boolean field
    // hashes the way its boxed form would.
    h$ ^= customerOwner ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (companyName == null) ? 0 : this.companyName.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (dateOfBirth == null) ? 0 : this.dateOfBirth.hashCode();
    h$ *= 1000003;
    h$ ^= (msisdn == null) ? 0 : this.msisdn.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileNetworkOperatorName == null) ? 0 : this.mobileNetworkOperatorName.hashCode();
    h$ *= 1000003;
    h$ ^= mobileNetworkOperatorBillable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    h$ *= 1000003;
    h$ ^= (streetName == null) ? 0 : this.streetName.hashCode();
    h$ *= 1000003;
    h$ ^= (streetNumber == null) ? 0 : this.streetNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (city == null) ? 0 : this.city.hashCode();
    h$ *= 1000003;
    h$ ^= (postalCode == null) ? 0 : this.postalCode.hashCode();
    h$ *= 1000003;
    h$ ^= (country == null) ? 0 : this.country.hashCode();
    h$ *= 1000003;
    h$ ^= (nationalityCountry == null) ? 0 : this.nationalityCountry.hashCode();
    h$ *= 1000003;
    h$ ^= (defaultPaymentType == null) ? 0 : this.defaultPaymentType.hashCode();
    h$ *= 1000003;
    h$ ^= (defaultPaymentTypeName == null) ? 0 : this.defaultPaymentTypeName.hashCode();
    h$ *= 1000003;
    h$ ^= isCustomerBlocked ? 1231 : 1237;
    h$ *= 1000003;
    // No null guard is needed, because blockedReasons, status, consents, cards and
    // externalProviders can never be null once the constructor has run.
    h$ ^= blockedReasons.hashCode();
    h$ *= 1000003;
    h$ ^= (customerType == null) ? 0 : this.customerType.hashCode();
    h$ *= 1000003;
    h$ ^= (subscriptionType == null) ? 0 : this.subscriptionType.hashCode();
    h$ *= 1000003;
    h$ ^= (pendingSubscriptionType == null) ? 0 : this.pendingSubscriptionType.hashCode();
    h$ *= 1000003;
    h$ ^= (subscriptionTypeValidTo == null) ? 0 : this.subscriptionTypeValidTo.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= consents.hashCode();
    h$ *= 1000003;
    h$ ^= cards.hashCode();
    h$ *= 1000003;
    h$ ^= (personalTaxNumber == null) ? 0 : this.personalTaxNumber.hashCode();
    h$ *= 1000003;
    h$ ^= externalProviders.hashCode();
    return h$;
  }

  @Override
  public TravipayProfile.Builder toBuilder() {
    // The new Builder starts with every value of this profile, so calling build() on it right away
    // yields a profile equal to this one; the lists and dates are shared, not copied.
    return new Builder(this);
  }

  /**
   * Mutable and not synchronized. Each setter overwrites the previous value for its field and
   * returns this, so calls can be chained and may come in any order before build().
   */
  static final class Builder extends TravipayProfile.Builder {
    private String locale;
    /**
     * Boxed Boolean, unlike the primitive in the profile, so that null can mean "not set yet"; the
     * same holds for mobileNetworkOperatorBillable and isCustomerBlocked.
     */
    private Boolean customerOwner;
    private String companyName;
    private String title;
    private Date dateOfBirth;
    private String msisdn;
    private String mobileNetworkOperatorName;
    private Boolean mobileNetworkOperatorBillable;
    private String firstName;
    private String lastName;
    private String email;
    private String streetName;
    private String streetNumber;
    private String city;
    private String postalCode;
    private UserCountry country;
    private UserCountry nationalityCountry;
    private String defaultPaymentType;
    private String defaultPaymentTypeName;
    private Boolean isCustomerBlocked;
    private List<BlockedReason> blockedReasons;
    private String customerType;
    private String subscriptionType;
    private String pendingSubscriptionType;
    private Date subscriptionTypeValidTo;
    private String status;
    private List<Consent> consents;
    private List<Card> cards;
    private String personalTaxNumber;
    private List<ExternalProvider> externalProviders;
    /**
     * Leaves every field null, so build() fails unless the three booleans and the five required
     * references are set first.
     */
    Builder() {
    }
    /**
     * Copies through the source's accessors rather than its fields, so it works for any
     * TravipayProfile; only toBuilder() calls it.
     */
    private Builder(TravipayProfile source) {
      this.locale = source.locale();
      // Autoboxing turns the primitive into a non-null Boolean, so all three flags count as set
      // and a copied Builder passes build()'s checks for them.
      this.customerOwner = source.customerOwner();
      this.companyName = source.companyName();
      this.title = source.title();
      this.dateOfBirth = source.dateOfBirth();
      this.msisdn = source.msisdn();
      this.mobileNetworkOperatorName = source.mobileNetworkOperatorName();
      this.mobileNetworkOperatorBillable = source.mobileNetworkOperatorBillable();
      this.firstName = source.firstName();
      this.lastName = source.lastName();
      this.email = source.email();
      this.streetName = source.streetName();
      this.streetNumber = source.streetNumber();
      this.city = source.city();
      this.postalCode = source.postalCode();
      this.country = source.country();
      this.nationalityCountry = source.nationalityCountry();
      this.defaultPaymentType = source.defaultPaymentType();
      this.defaultPaymentTypeName = source.defaultPaymentTypeName();
      this.isCustomerBlocked = source.isCustomerBlocked();
      // The source's list reference is taken as is; replacing it through setBlockedReasons leaves
      // the source profile untouched, but mutating the list itself affects both.
      this.blockedReasons = source.blockedReasons();
      this.customerType = source.customerType();
      this.subscriptionType = source.subscriptionType();
      this.pendingSubscriptionType = source.pendingSubscriptionType();
      this.subscriptionTypeValidTo = source.subscriptionTypeValidTo();
      this.status = source.status();
      this.consents = source.consents();
      this.cards = source.cards();
      this.personalTaxNumber = source.personalTaxNumber();
      this.externalProviders = source.externalProviders();
    }
    /**
     * Setters for nullable values accept null, which clears any earlier value; build() does not
     * check these fields.
     */
    @Override
    public TravipayProfile.Builder setLocale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public TravipayProfile.Builder setCustomerOwner(boolean customerOwner) {
      this.customerOwner = customerOwner;
      return this;
    }
    @Override
    public TravipayProfile.Builder setCompanyName(String companyName) {
      this.companyName = companyName;
      return this;
    }
    @Override
    public TravipayProfile.Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public TravipayProfile.Builder setDateOfBirth(Date dateOfBirth) {
      this.dateOfBirth = dateOfBirth;
      return this;
    }
    @Override
    public TravipayProfile.Builder setMsisdn(String msisdn) {
      this.msisdn = msisdn;
      return this;
    }
    @Override
    public TravipayProfile.Builder setMobileNetworkOperatorName(String mobileNetworkOperatorName) {
      this.mobileNetworkOperatorName = mobileNetworkOperatorName;
      return this;
    }
    @Override
    public TravipayProfile.Builder setMobileNetworkOperatorBillable(boolean mobileNetworkOperatorBillable) {
      this.mobileNetworkOperatorBillable = mobileNetworkOperatorBillable;
      return this;
    }
    @Override
    public TravipayProfile.Builder setFirstName(String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public TravipayProfile.Builder setLastName(String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public TravipayProfile.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public TravipayProfile.Builder setStreetName(String streetName) {
      this.streetName = streetName;
      return this;
    }
    @Override
    public TravipayProfile.Builder setStreetNumber(String streetNumber) {
      this.streetNumber = streetNumber;
      return this;
    }
    @Override
    public TravipayProfile.Builder setCity(String city) {
      this.city = city;
      return this;
    }
    @Override
    public TravipayProfile.Builder setPostalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public TravipayProfile.Builder setCountry(UserCountry country) {
      this.country = country;
      return this;
    }
    @Override
    public TravipayProfile.Builder setNationalityCountry(UserCountry nationalityCountry) {
      this.nationalityCountry = nationalityCountry;
      return this;
    }
    @Override
    public TravipayProfile.Builder setDefaultPaymentType(String defaultPaymentType) {
      this.defaultPaymentType = defaultPaymentType;
      return this;
    }
    @Override
    public TravipayProfile.Builder setDefaultPaymentTypeName(String defaultPaymentTypeName) {
      this.defaultPaymentTypeName = defaultPaymentTypeName;
      return this;
    }
    @Override
    public TravipayProfile.Builder setIsCustomerBlocked(boolean isCustomerBlocked) {
      this.isCustomerBlocked = isCustomerBlocked;
      return this;
    }
    @Override
    public TravipayProfile.Builder setBlockedReasons(List<BlockedReason> blockedReasons) {
      if (blockedReasons == null) {
        throw new NullPointerException("Null blockedReasons");
      }
      this.blockedReasons = blockedReasons;
      return this;
    }
    @Override
    public TravipayProfile.Builder setCustomerType(String customerType) {
      this.customerType = customerType;
      return this;
    }
    @Override
    public TravipayProfile.Builder setSubscriptionType(String subscriptionType) {
      this.subscriptionType = subscriptionType;
      return this;
    }
    @Override
    public TravipayProfile.Builder setPendingSubscriptionType(String pendingSubscriptionType) {
      this.pendingSubscriptionType = pendingSubscriptionType;
      return this;
    }
    @Override
    public TravipayProfile.Builder setSubscriptionTypeValidTo(Date subscriptionTypeValidTo) {
      this.subscriptionTypeValidTo = subscriptionTypeValidTo;
      return this;
    }
    @Override
    public TravipayProfile.Builder setStatus(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public TravipayProfile.Builder setConsents(List<Consent> consents) {
      if (consents == null) {
        throw new NullPointerException("Null consents");
      }
      this.consents = consents;
      return this;
    }
    @Override
    public TravipayProfile.Builder setCards(List<Card> cards) {
      if (cards == null) {
        throw new NullPointerException("Null cards");
      }
      this.cards = cards;
      return this;
    }
    @Override
    public TravipayProfile.Builder setPersonalTaxNumber(String personalTaxNumber) {
      this.personalTaxNumber = personalTaxNumber;
      return this;
    }
    @Override
    public TravipayProfile.Builder setExternalProviders(List<ExternalProvider> externalProviders) {
      if (externalProviders == null) {
        throw new NullPointerException("Null externalProviders");
      }
      this.externalProviders = externalProviders;
      return this;
    }
    @Override
    public TravipayProfile build() {
      // Collects the name of every missing required value, each with a leading space, so the
      // message reports all gaps at once instead of only the first.
      String missing = "";
      // Only the three booleans and the five required references are checked; every other field
      // may remain null.
      if (this.customerOwner == null) {
        missing += " customerOwner";
      }
      if (this.mobileNetworkOperatorBillable == null) {
        missing += " mobileNetworkOperatorBillable";
      }
      if (this.isCustomerBlocked == null) {
        missing += " isCustomerBlocked";
      }
      if (this.blockedReasons == null) {
        missing += " blockedReasons";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.consents == null) {
        missing += " consents";
      }
      if (this.cards == null) {
        missing += " cards";
      }
      if (this.externalProviders == null) {
        missing += " externalProviders";
      }
      // Example: a new Builder given only setStatus and setCustomerOwner(false) fails with
      // "Missing required properties: mobileNetworkOperatorBillable isCustomerBlocked
      // blockedReasons consents cards externalProviders".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Values go to the constructor in declaration order; the three Booleans are unboxed here,
      // which is safe only because the checks above passed. The Builder keeps its state, so it can
      // be changed and built again later.
      return new AutoValue_TravipayProfile(
          this.locale,
          this.customerOwner,
          this.companyName,
          this.title,
          this.dateOfBirth,
          this.msisdn,
          this.mobileNetworkOperatorName,
          this.mobileNetworkOperatorBillable,
          this.firstName,
          this.lastName,
          this.email,
          this.streetName,
          this.streetNumber,
          this.city,
          this.postalCode,
          this.country,
          this.nationalityCountry,
          this.defaultPaymentType,
          this.defaultPaymentTypeName,
          this.isCustomerBlocked,
          this.blockedReasons,
          this.customerType,
          this.subscriptionType,
          this.pendingSubscriptionType,
          this.subscriptionTypeValidTo,
          this.status,
          this.consents,
          this.cards,
          this.personalTaxNumber,
          this.externalProviders);
    }
  }

}
