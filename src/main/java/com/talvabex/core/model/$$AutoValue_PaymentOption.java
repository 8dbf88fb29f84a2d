/*
 * Holds one immutable payment option: required identity fields plus optional bank, card and
 * mobile-operator details, with value equality, hashing and a text form over all seventeen
 * properties. The constructor rejects null for the five required object properties. The nested
 * Builder collects values one setter at a time and calls the concrete subclass constructor only
 * after build() finds every required property set. toBuilder() goes the other way, seeding a
 * Builder from an existing instance so a few properties can be changed and a new value built. Each
 * accessor carries its JSON key in an @SerializedName annotation; for example, paymentType() is
 * keyed "type".
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Abstract with a package-private constructor; instances come from the concrete subclass that
 * Builder.build() creates.
 */
abstract class $$AutoValue_PaymentOption extends PaymentOption {

  private final String paymentID;

  private final String name;

  private final String description;

  private final String paymentType;

  private final boolean isPreferred;

  private final String sepaIBAN;

  private final String sepaBIC;

  private final String cardMask;

  private final String cardType;

  private final ExpirationMonth expirationMonth;

  private final boolean blocked;

  private final List<BlockedReason> blockedReasons;

  private final Date createdOn;

  private final String msisdn;

  private final String mobileNetworkOperatorId;

  private final String mobileNetworkOperatorName;

  private final boolean isMobileNetworkOperatorBillable;

  /**
   * Null checks run in parameter order, so with both paymentID and name null the exception names
   * only paymentID. description, the SEPA, card, expiry and mobile-operator fields may be null,
   * and the primitive booleans cannot be. The blockedReasons list and the createdOn date are
   * stored as the very references passed in.
   */
  $$AutoValue_PaymentOption(
      String paymentID,
      String name,
      String description,
      String paymentType,
      boolean isPreferred,
      String sepaIBAN,
      String sepaBIC,
      String cardMask,
      String cardType,
      ExpirationMonth expirationMonth,
      boolean blocked,
      List<BlockedReason> blockedReasons,
      Date createdOn,
      String msisdn,
      String mobileNetworkOperatorId,
      String mobileNetworkOperatorName,
      boolean isMobileNetworkOperatorBillable) {
    if (paymentID == null) {
      throw new NullPointerException("Null paymentID");
    }
    this.paymentID = paymentID;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.description = description;
    if (paymentType == null) {
      throw new NullPointerException("Null paymentType");
    }
    this.paymentType = paymentType;
    this.isPreferred = isPreferred;
    this.sepaIBAN = sepaIBAN;
    this.sepaBIC = sepaBIC;
    this.cardMask = cardMask;
    this.cardType = cardType;
    this.expirationMonth = expirationMonth;
    this.blocked = blocked;
    if (blockedReasons == null) {
      throw new NullPointerException("Null blockedReasons");
    }
    this.blockedReasons = blockedReasons;
    if (createdOn == null) {
      throw new NullPointerException("Null createdOn");
    }
    this.createdOn = createdOn;
    this.msisdn = msisdn;
    this.mobileNetworkOperatorId = mobileNetworkOperatorId;
    this.mobileNetworkOperatorName = mobileNetworkOperatorName;
    this.isMobileNetworkOperatorBillable = isMobileNetworkOperatorBillable;
  }

  /**
   * Several accessors carry a JSON key that differs from the method name: "id" here, and also
   * "type", "preferred", "iban", "bic" and "mobileNetworkOperatorBillable". The key comes only
   * from the annotation string, so renaming the method leaves it unchanged.
   */
  @SerializedName("id")
  @Override
  public String paymentID() {
    return paymentID;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("description")
  @Override
  public String description() {
    return description;
  }

  @SerializedName("type")
  @Override
  public String paymentType() {
    return paymentType;
  }

  @SerializedName("preferred")
  @Override
  public boolean isPreferred() {
    return isPreferred;
  }

  @SerializedName("iban")
  @Override
  public String sepaIBAN() {
    return sepaIBAN;
  }

  @SerializedName("bic")
  @Override
  public String sepaBIC() {
    return sepaBIC;
  }

  @SerializedName("cardMask")
  @Override
  public String cardMask() {
    return cardMask;
  }

  @SerializedName("cardType")
  @Override
  public String cardType() {
    return cardType;
  }

  @SerializedName("expirationMonth")
  @Override
  public ExpirationMonth expirationMonth() {
    return expirationMonth;
  }

  @SerializedName("blocked")
  @Override
  public boolean blocked() {
    return blocked;
  }

  /**
   * Returns the stored list itself, which is never null because the constructor rejects null; an
   * empty list is accepted.
   */
  @SerializedName("blockedReasons")
  @Override
  public List<BlockedReason> blockedReasons() {
    return blockedReasons;
  }

  @SerializedName("createdOn")
  @Override
  public Date createdOn() {
    return createdOn;
  }

  @SerializedName("msisdn")
  @Override
  public String msisdn() {
    return msisdn;
  }

  @SerializedName("mobileNetworkOperatorId")
  @Override
  public String mobileNetworkOperatorId() {
    return mobileNetworkOperatorId;
  }

  @SerializedName("mobileNetworkOperatorName")
  @Override
  public String mobileNetworkOperatorName() {
    return mobileNetworkOperatorName;
  }

  @SerializedName("mobileNetworkOperatorBillable")
  @Override
  public boolean isMobileNetworkOperatorBillable() {
    return isMobileNetworkOperatorBillable;
  }

  /**
   * Lists every field in declaration order, nulls included, for example
   * "PaymentOption{paymentID=p1, name=Visa, description=null, ...}". The date and the reasons list
   * print through their own toString methods.
   */
  @Override
  public String toString() {
    return "PaymentOption{"
        + "paymentID=" + paymentID + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "paymentType=" + paymentType + ", "
        + "isPreferred=" + isPreferred + ", "
        + "sepaIBAN=" + sepaIBAN + ", "
        + "sepaBIC=" + sepaBIC + ", "
        + "cardMask=" + cardMask + ", "
        + "cardType=" + cardType + ", "
        + "expirationMonth=" + expirationMonth + ", "
        + "blocked=" + blocked + ", "
        + "blockedReasons=" + blockedReasons + ", "
        + "createdOn=" + createdOn + ", "
        + "msisdn=" + msisdn + ", "
        + "mobileNetworkOperatorId=" + mobileNetworkOperatorId + ", "
        + "mobileNetworkOperatorName=" + mobileNetworkOperatorName + ", "
        + "isMobileNetworkOperatorBillable=" + isMobileNetworkOperatorBillable
        + "}";
  }

  /**
   * Accepts any PaymentOption, not only this class, and reads the other side through its
   * accessors, so two different subclasses holding the same values are equal. Required references
   * are compared with equals directly because they cannot be null here, and nullable ones treat
   * null as equal only to null. The && chain stops at the first mismatch, in declaration order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentOption) {
      PaymentOption that = (PaymentOption) o;
      return this.paymentID.equals(that.paymentID())
          && this.name.equals(that.name())
          && (this.description == null ? that.description() == null : this.description.equals(that.description()))
          && this.paymentType.equals(that.paymentType())
          && this.isPreferred == that.isPreferred()
          && (this.sepaIBAN == null ? that.sepaIBAN() == null : this.sepaIBAN.equals(that.sepaIBAN()))
          && (this.sepaBIC == null ? that.sepaBIC() == null : this.sepaBIC.equals(that.sepaBIC()))
          && (this.cardMask == null ? that.cardMask() == null : this.cardMask.equals(that.cardMask()))
          && (this.cardType == null ? that.cardType() == null : this.cardType.equals(that.cardType()))
          && (this.expirationMonth == null ? that.expirationMonth() == null : this.expirationMonth.equals(that.expirationMonth()))
          && this.blocked == that.blocked()
          && this.blockedReasons.equals(that.blockedReasons())
          && this.createdOn.equals(that.createdOn())
          && (this.msisdn == null ? that.msisdn() == null : this.msisdn.equals(that.msisdn()))
          && (this.mobileNetworkOperatorId == null ? that.mobileNetworkOperatorId() == null : this.mobileNetworkOperatorId.equals(that.mobileNetworkOperatorId()))
          && (this.mobileNetworkOperatorName == null ? that.mobileNetworkOperatorName() == null : this.mobileNetworkOperatorName.equals(that.mobileNetworkOperatorName()))
          && this.isMobileNetworkOperatorBillable == that.isMobileNetworkOperatorBillable();
    }
    return false;
  }

  /**
   * Folds the fields in the same order that equals compares them. Each step multiplies the running
   * value by 1000003 and then XORs in the field's hash, with null counted as 0. For the first
   * field, h$ becomes 1000003 before paymentID's hash is XORed in. Int overflow simply wraps.
   * Every field that equals compares feeds in here, so equal values give equal hashes.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= paymentID.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= paymentType.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode returns for true and false, so the flag contributes
    // exactly what its boxed form would.
    h$ ^= isPreferred ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (sepaIBAN == null) ? 0 : sepaIBAN.hashCode();
    h$ *= 1000003;
    h$ ^= (sepaBIC == null) ? 0 : sepaBIC.hashCode();
    h$ *= 1000003;
    h$ ^= (cardMask == null) ? 0 : cardMask.hashCode();
    h$ *= 1000003;
    h$ ^= (cardType == null) ? 0 : cardType.hashCode();
    h$ *= 1000003;
    h$ ^= (expirationMonth == null) ? 0 : expirationMonth.hashCode();
    h$ *= 1000003;
    h$ ^= blocked ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= blockedReasons.hashCode();
    h$ *= 1000003;
    h$ ^= createdOn.hashCode();
    h$ *= 1000003;
    h$ ^= (msisdn == null) ? 0 : msisdn.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileNetworkOperatorId == null) ? 0 : mobileNetworkOperatorId.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileNetworkOperatorName == null) ? 0 : mobileNetworkOperatorName.hashCode();
    h$ *= 1000003;
    h$ ^= isMobileNetworkOperatorBillable ? 1231 : 1237;
    return h$;
  }

  /**
   * Copies this value into a fresh builder; setters called on it leave this instance untouched,
   * and build() produces a separate value.
   */
  @Override
  public PaymentOption.Builder toBuilder() {
    return new $$AutoValue_PaymentOption.Builder(this);
  }

  /**
   * Primitive properties are held as boxed Boolean so that null can mean "never set", which
   * build() checks along with the required object fields.
   */
  static final class Builder implements PaymentOption.Builder {
    private String paymentID;
    private String name;
    private String description;
    private String paymentType;
    private Boolean isPreferred;
    private String sepaIBAN;
    private String sepaBIC;
    private String cardMask;
    private String cardType;
    private ExpirationMonth expirationMonth;
    private Boolean blocked;
    private List<BlockedReason> blockedReasons;
    private Date createdOn;
    private String msisdn;
    private String mobileNetworkOperatorId;
    private String mobileNetworkOperatorName;
    private Boolean isMobileNetworkOperatorBillable;
    /**
     * Starts with every field null, so all eight required properties must be set before build()
     * succeeds.
     */
    Builder() {
    }
    /**
     * Reads each property through the source's accessors. blockedReasons and createdOn are taken
     * by reference, so a value built from this builder shares them with the source unless they are
     * replaced.
     */
    private Builder(PaymentOption source) {
      this.paymentID = source.paymentID();
      this.name = source.name();
      this.description = source.description();
      this.paymentType = source.paymentType();
      this.isPreferred = source.isPreferred();
      this.sepaIBAN = source.sepaIBAN();
      this.sepaBIC = source.sepaBIC();
      this.cardMask = source.cardMask();
      this.cardType = source.cardType();
      this.expirationMonth = source.expirationMonth();
      this.blocked = source.blocked();
      this.blockedReasons = source.blockedReasons();
      this.createdOn = source.createdOn();
      this.msisdn = source.msisdn();
      this.mobileNetworkOperatorId = source.mobileNetworkOperatorId();
      this.mobileNetworkOperatorName = source.mobileNetworkOperatorName();
      this.isMobileNetworkOperatorBillable = source.isMobileNetworkOperatorBillable();
    }
    @Override
    public PaymentOption.Builder setPaymentID(String paymentID) {
      // Rejects null immediately instead of waiting for build(), so a required property can be
      // left unset but never explicitly cleared. The same holds for name, paymentType,
      // blockedReasons and createdOn.
      if (paymentID == null) {
        throw new NullPointerException("Null paymentID");
      }
      this.paymentID = paymentID;
      return this;
    }
    @Override
    public PaymentOption.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public PaymentOption.Builder setDescription(String description) {
      // Optional properties accept null, which clears any earlier value; build() does not check
      // them.
      this.description = description;
      return this;
    }
    @Override
    public PaymentOption.Builder setPaymentType(String paymentType) {
      if (paymentType == null) {
        throw new NullPointerException("Null paymentType");
      }
      this.paymentType = paymentType;
      return this;
    }
    @Override
    public PaymentOption.Builder setIsPreferred(boolean isPreferred) {
      // Autoboxing stores a non-null Boolean, which marks the property as set for build().
      this.isPreferred = isPreferred;
      return this;
    }
    @Override
    public PaymentOption.Builder setSepaIBAN(String sepaIBAN) {
      this.sepaIBAN = sepaIBAN;
      return this;
    }
    @Override
    public PaymentOption.Builder setSepaBIC(String sepaBIC) {
      this.sepaBIC = sepaBIC;
      return this;
    }
    @Override
    public PaymentOption.Builder setCardMask(String cardMask) {
      this.cardMask = cardMask;
      return this;
    }
    @Override
    public PaymentOption.Builder setCardType(String cardType) {
      this.cardType = cardType;
      return this;
    }
    @Override
    public PaymentOption.Builder setExpirationMonth(ExpirationMonth expirationMonth) {
      this.expirationMonth = expirationMonth;
      return this;
    }
    @Override
    public PaymentOption.Builder setBlocked(boolean blocked) {
      this.blocked = blocked;
      return this;
    }
    @Override
    public PaymentOption.Builder setBlockedReasons(List<BlockedReason> blockedReasons) {
      if (blockedReasons == null) {
        throw new NullPointerException("Null blockedReasons");
      }
      this.blockedReasons = blockedReasons;
      return this;
    }
    @Override
    public PaymentOption.Builder setCreatedOn(Date createdOn) {
      if (createdOn == null) {
        throw new NullPointerException("Null createdOn");
      }
      this.createdOn = createdOn;
      return this;
    }
    @Override
    public PaymentOption.Builder setMsisdn(String msisdn) {
      this.msisdn = msisdn;
      return this;
    }
    @Override
    public PaymentOption.Builder setMobileNetworkOperatorId(String mobileNetworkOperatorId) {
      this.mobileNetworkOperatorId = mobileNetworkOperatorId;
      return this;
    }
    @Override
    public PaymentOption.Builder setMobileNetworkOperatorName(String mobileNetworkOperatorName) {
      this.mobileNetworkOperatorName = mobileNetworkOperatorName;
      return this;
    }
    @Override
    public PaymentOption.Builder setIsMobileNetworkOperatorBillable(boolean isMobileNetworkOperatorBillable) {
      this.isMobileNetworkOperatorBillable = isMobileNetworkOperatorBillable;
      return this;
    }
    @Override
    public PaymentOption build() {
      // Collects every unset required property before failing, so one exception lists them all.
      // For example, a builder with only paymentID, name and paymentType set throws "Missing
      // required properties: isPreferred blocked blockedReasons createdOn
      // isMobileNetworkOperatorBillable". Each name is appended with a leading space, which
      // supplies the space after the colon.
      String missing = "";
      if (this.paymentID == null) {
        missing += " paymentID";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.paymentType == null) {
        missing += " paymentType";
      }
      if (this.isPreferred == null) {
        missing += " isPreferred";
      }
      if (this.blocked == null) {
        missing += " blocked";
      }
      if (this.blockedReasons == null) {
        missing += " blockedReasons";
      }
      if (this.createdOn == null) {
        missing += " createdOn";
      }
      if (this.isMobileNetworkOperatorBillable == null) {
        missing += " isMobileNetworkOperatorBillable";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields are unboxed here; the checks above ensure none is null, so the unboxing
      // cannot throw.
      return new AutoValue_PaymentOption(
          this.paymentID,
          this.name,
          this.description,
          this.paymentType,
          this.isPreferred,
          this.sepaIBAN,
          this.sepaBIC,
          this.cardMask,
          this.cardType,
          this.expirationMonth,
          this.blocked,
          this.blockedReasons,
          this.createdOn,
          this.msisdn,
          this.mobileNetworkOperatorId,
          this.mobileNetworkOperatorName,
          this.isMobileNetworkOperatorBillable);
    }
  }

}
