/*
 * Holds the values of one parking transaction (prices, fee VAT percentage, plate, PIN, status,
 * start and end times, three info lists and several ids) in final fields, and gives them value
 * semantics through equals, hashCode and toString. Each accessor carries a Gson @SerializedName
 * naming its JSON key, and several keys differ from the accessor names. Values arrive either
 * through the package-private constructor or through the nested Builder. Builder.build() checks
 * that id, feeVatPercentage, lpn and the three lists are set, then passes all values to the
 * AutoValue_ParkingTransaction constructor. toBuilder() loads every value into a fresh Builder, so
 * a modified copy can be built while this instance stays as it is.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

abstract class $$AutoValue_ParkingTransaction
        extends ParkingTransaction {

  /**
   * Required: the constructor and setId both reject null, so equals and hashCode call id.equals
   * and id.hashCode without a null check.
   */
  private final String id;
  private final Price price;
  private final Price feeAmount;
  /**
   * Primitive, so it always holds a number here; the Builder keeps it as an Integer instead so
   * that build() can tell an unset percentage from 0.
   */
  private final int feeVatPercentage;
  private final Price discountAmount;
  private final Price parkingPrice;
  private final String lpn;
  private final String pin;
  private final String transactionStatus;
  /**
   * Dates are stored by reference as passed in and returned as-is by the accessors, so a caller
   * that mutates one changes this transaction's state and its hashCode.
   */
  private final Date parkingStart;
  private final Date parkingEnd;
  /**
   * The three lists must be non-null but may be empty; they are kept as the same list objects that
   * were passed in, not copied.
   */
  private final List<TransactionAdditionalInfo> additionalInfoList;
  private final List<TransactionVoucherInfo> voucherInfoList;
  private final List<BillableTime> billableTimes;
  private final String parkingObjectId;
  private final String poiId;
  private final PaymentProviderDetails paymentProviderDetails;

  /**
   * Null checks run in parameter order, so when several required arguments are null the exception
   * names the first: a null id and a null lpn give "Null id". The other eleven reference
   * parameters accept null, and equals, hashCode and toString handle that.
   */
  $$AutoValue_ParkingTransaction(
      String id,
      Price price,
      Price feeAmount,
      int feeVatPercentage,
      Price discountAmount,
      Price parkingPrice,
      String lpn,
      String pin,
      String transactionStatus,
      Date parkingStart,
      Date parkingEnd,
      List<TransactionAdditionalInfo> additionalInfoList,
      List<TransactionVoucherInfo> voucherInfoList,
      List<BillableTime> billableTimes,
      String parkingObjectId,
      String poiId,
      PaymentProviderDetails paymentProviderDetails) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.price = price;
    this.feeAmount = feeAmount;
    this.feeVatPercentage = feeVatPercentage;
    this.discountAmount = discountAmount;
    this.parkingPrice = parkingPrice;
    if (lpn == null) {
      throw new NullPointerException("Null lpn");
    }
    this.lpn = lpn;
    this.pin = pin;
    this.transactionStatus = transactionStatus;
    this.parkingStart = parkingStart;
    this.parkingEnd = parkingEnd;
    if (additionalInfoList == null) {
      throw new NullPointerException("Null additionalInfoList");
    }
    this.additionalInfoList = additionalInfoList;
    if (voucherInfoList == null) {
      throw new NullPointerException("Null voucherInfoList");
    }
    this.voucherInfoList = voucherInfoList;
    if (billableTimes == null) {
      throw new NullPointerException("Null billableTimes");
    }
    this.billableTimes = billableTimes;
    this.parkingObjectId = parkingObjectId;
    this.poiId = poiId;
    this.paymentProviderDetails = paymentProviderDetails;
  }

  /**
   * The JSON key is "transactionID", not "id"; renaming the accessor leaves the key unchanged,
   * while editing this annotation changes the wire format.
   */
  @SerializedName("transactionID")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("price")
  @Override
  public Price price() {
    return price;
  }

  @SerializedName("feeAmount")
  @Override
  public Price feeAmount() {
    return feeAmount;
  }

  @SerializedName("feeVatPercentage")
  @Override
  public int feeVatPercentage() {
    return feeVatPercentage;
  }

  @SerializedName("discountAmount")
  @Override
  public Price discountAmount() {
    return discountAmount;
  }

  /**
   * Another renamed key: this value is read from and written to "parkingPriceAmount".
   */
  @SerializedName("parkingPriceAmount")
  @Override
  public Price parkingPrice() {
    return parkingPrice;
  }

  @SerializedName("lpn")
  @Override
  public String lpn() {
    return lpn;
  }

  @SerializedName("pin")
  @Override
  public String pin() {
    return pin;
  }

  @SerializedName("transactionStatus")
  @Override
  public String transactionStatus() {
    return transactionStatus;
  }

  @SerializedName("parkingStart")
  @Override
  public Date parkingStart() {
    return parkingStart;
  }

  @SerializedName("parkingEnd")
  @Override
  public Date parkingEnd() {
    return parkingEnd;
  }

  /**
   * This key ("additionalTransInfo") and the next one ("voucherInfo") also differ from their
   * accessor names.
   */
  @SerializedName("additionalTransInfo")
  @Override
  public List<TransactionAdditionalInfo> additionalInfoList() {
    return additionalInfoList;
  }

  @SerializedName("voucherInfo")
  @Override
  public List<TransactionVoucherInfo> voucherInfoList() {
    return voucherInfoList;
  }

  @SerializedName("billableTimes")
  @Override
  public List<BillableTime> billableTimes() {
    return billableTimes;
  }

  @SerializedName("parkingObjectId")
  @Override
  public String parkingObjectId() {
    return parkingObjectId;
  }

  @SerializedName("poiId")
  @Override
  public String poiId() {
    return poiId;
  }

  @SerializedName("paymentProviderDetails")
  @Override
  public PaymentProviderDetails paymentProviderDetails() {
    return paymentProviderDetails;
  }

  /**
   * Prints every property in declaration order, with null fields shown as "null" and list elements
   * rendered by their own toString.
   */
  @Override
  public String toString() {
    return "ParkingTransaction{"
        + "id=" + id + ", "
        + "price=" + price + ", "
        + "feeAmount=" + feeAmount + ", "
        + "feeVatPercentage=" + feeVatPercentage + ", "
        + "discountAmount=" + discountAmount + ", "
        + "parkingPrice=" + parkingPrice + ", "
        + "lpn=" + lpn + ", "
        + "pin=" + pin + ", "
        + "transactionStatus=" + transactionStatus + ", "
        + "parkingStart=" + parkingStart + ", "
        + "parkingEnd=" + parkingEnd + ", "
        + "additionalInfoList=" + additionalInfoList + ", "
        + "voucherInfoList=" + voucherInfoList + ", "
        + "billableTimes=" + billableTimes + ", "
        + "parkingObjectId=" + parkingObjectId + ", "
        + "poiId=" + poiId + ", "
        + "paymentProviderDetails=" + paymentProviderDetails
        + "}";
  }

  /**
   * Accepts any ParkingTransaction, not only this class, and reads the other side through its
   * accessors, so two implementations holding the same values compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ParkingTransaction) {
      ParkingTransaction that = (ParkingTransaction) o;
      // Required fields (id, lpn, the lists) are compared with equals directly, and
      // feeVatPercentage with == as a primitive. Each nullable field counts as equal when both
      // sides are null or when equals holds. List equality follows List.equals, so element order
      // matters.
      return this.id.equals(that.id())
          && (this.price == null ? that.price() == null : this.price.equals(that.price()))
          && (this.feeAmount == null ? that.feeAmount() == null : this.feeAmount.equals(that.feeAmount()))
          && this.feeVatPercentage == that.feeVatPercentage()
          && (this.discountAmount == null ? that.discountAmount() == null : this.discountAmount.equals(that.discountAmount()))
          && (this.parkingPrice == null ? that.parkingPrice() == null : this.parkingPrice.equals(that.parkingPrice()))
          && this.lpn.equals(that.lpn())
          && (this.pin == null ? that.pin() == null : this.pin.equals(that.pin()))
          && (this.transactionStatus == null ? that.transactionStatus() == null : this.transactionStatus.equals(that.transactionStatus()))
          && (this.parkingStart == null ? that.parkingStart() == null : this.parkingStart.equals(that.parkingStart()))
          && (this.parkingEnd == null ? that.parkingEnd() == null : this.parkingEnd.equals(that.parkingEnd()))
          && this.additionalInfoList.equals(that.additionalInfoList())
          && this.voucherInfoList.equals(that.voucherInfoList())
          && this.billableTimes.equals(that.billableTimes())
          && (this.parkingObjectId == null ? that.parkingObjectId() == null : this.parkingObjectId.equals(that.parkingObjectId()))
          && (this.poiId == null ? that.poiId() == null : this.poiId.equals(that.poiId()))
          && (this.paymentProviderDetails == null ? that.paymentProviderDetails() == null : this.paymentProviderDetails.equals(that.paymentProviderDetails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals: multiply by 1000003, then XOR in the field's
    // hash, using 0 for a null field. Int overflow wraps silently. After the first field, h is
    // 1000003 ^ id.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (price == null) ? 0 : price.hashCode();
    h *= 1000003;
    h ^= (feeAmount == null) ? 0 : feeAmount.hashCode();
    h *= 1000003;
    // The int serves as its own hash: a percentage of 19 XORs 19 into h.
    h ^= feeVatPercentage;
    h *= 1000003;
    h ^= (discountAmount == null) ? 0 : discountAmount.hashCode();
    h *= 1000003;
    h ^= (parkingPrice == null) ? 0 : parkingPrice.hashCode();
    h *= 1000003;
    h ^= lpn.hashCode();
    h *= 1000003;
    h ^= (pin == null) ? 0 : pin.hashCode();
    h *= 1000003;
    h ^= (transactionStatus == null) ? 0 : transactionStatus.hashCode();
    h *= 1000003;
    h ^= (parkingStart == null) ? 0 : parkingStart.hashCode();
    h *= 1000003;
    h ^= (parkingEnd == null) ? 0 : parkingEnd.hashCode();
    h *= 1000003;
    h ^= additionalInfoList.hashCode();
    h *= 1000003;
    h ^= voucherInfoList.hashCode();
    h *= 1000003;
    h ^= billableTimes.hashCode();
    h *= 1000003;
    h ^= (parkingObjectId == null) ? 0 : parkingObjectId.hashCode();
    h *= 1000003;
    h ^= (poiId == null) ? 0 : poiId.hashCode();
    h *= 1000003;
    h ^= (paymentProviderDetails == null) ? 0 : paymentProviderDetails.hashCode();
    return h;
  }

  /**
   * The new Builder starts with all seventeen values, so only the properties set again before
   * build() change. Lists and Dates are shared with this instance, not copied.
   */
  @Override
  public ParkingTransaction.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Collects values through chained setters that each return this. Fields stay null until set,
   * which build() uses to spot required properties that were never supplied.
   */
  static final class Builder extends ParkingTransaction.Builder {
    private String id;
    private Price price;
    private Price feeAmount;
    /**
     * Boxed so that null means "not yet set"; setFeeVatPercentage autoboxes its int argument.
     */
    private Integer feeVatPercentage;
    private Price discountAmount;
    private Price parkingPrice;
    private String lpn;
    private String pin;
    private String transactionStatus;
    private Date parkingStart;
    private Date parkingEnd;
    private List<TransactionAdditionalInfo> additionalInfoList;
    private List<TransactionVoucherInfo> voucherInfoList;
    private List<BillableTime> billableTimes;
    private String parkingObjectId;
    private String poiId;
    private PaymentProviderDetails paymentProviderDetails;
    /**
     * Every field starts null, so build() on a fresh Builder fails and lists all six required
     * properties.
     */
    Builder() {
    }
    /**
     * Copies through the accessors. A source made by this class has its required fields non-null,
     * and the int percentage boxes to a non-null value, so build() on the unchanged copy succeeds.
     */
    private Builder(ParkingTransaction source) {
      this.id = source.id();
      this.price = source.price();
      this.feeAmount = source.feeAmount();
      this.feeVatPercentage = source.feeVatPercentage();
      this.discountAmount = source.discountAmount();
      this.parkingPrice = source.parkingPrice();
      this.lpn = source.lpn();
      this.pin = source.pin();
      this.transactionStatus = source.transactionStatus();
      this.parkingStart = source.parkingStart();
      this.parkingEnd = source.parkingEnd();
      this.additionalInfoList = source.additionalInfoList();
      this.voucherInfoList = source.voucherInfoList();
      this.billableTimes = source.billableTimes();
      this.parkingObjectId = source.parkingObjectId();
      this.poiId = source.poiId();
      this.paymentProviderDetails = source.paymentProviderDetails();
    }
    /**
     * The required setters (id, lpn and the three lists) throw NullPointerException at once on
     * null, so a required field can only be null at build() if it was never set. The nullable
     * setters accept null to clear a value.
     */
    @Override
    public ParkingTransaction.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setPrice(Price price) {
      this.price = price;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setFeeAmount(Price feeAmount) {
      this.feeAmount = feeAmount;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setFeeVatPercentage(int feeVatPercentage) {
      this.feeVatPercentage = feeVatPercentage;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setDiscountAmount(Price discountAmount) {
      this.discountAmount = discountAmount;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setParkingPrice(Price parkingPrice) {
      this.parkingPrice = parkingPrice;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setLpn(String lpn) {
      if (lpn == null) {
        throw new NullPointerException("Null lpn");
      }
      this.lpn = lpn;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setPin(String pin) {
      this.pin = pin;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setTransactionStatus(String transactionStatus) {
      this.transactionStatus = transactionStatus;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setParkingStart(Date parkingStart) {
      this.parkingStart = parkingStart;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setParkingEnd(Date parkingEnd) {
      this.parkingEnd = parkingEnd;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setAdditionalInfoList(List<TransactionAdditionalInfo> additionalInfoList) {
      if (additionalInfoList == null) {
        throw new NullPointerException("Null additionalInfoList");
      }
      this.additionalInfoList = additionalInfoList;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setVoucherInfoList(List<TransactionVoucherInfo> voucherInfoList) {
      if (voucherInfoList == null) {
        throw new NullPointerException("Null voucherInfoList");
      }
      this.voucherInfoList = voucherInfoList;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setBillableTimes(List<BillableTime> billableTimes) {
      if (billableTimes == null) {
        throw new NullPointerException("Null billableTimes");
      }
      this.billableTimes = billableTimes;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setParkingObjectId(String parkingObjectId) {
      this.parkingObjectId = parkingObjectId;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setPoiId(String poiId) {
      this.poiId = poiId;
      return this;
    }
    @Override
    public ParkingTransaction.Builder setPaymentProviderDetails(PaymentProviderDetails paymentProviderDetails) {
      this.paymentProviderDetails = paymentProviderDetails;
      return this;
    }
    @Override
    public ParkingTransaction build() {
      // Appends one space-prefixed name for each unset required property: with id and lpn unset,
      // the message reads "Missing required properties: id lpn". Nothing is built unless all six
      // are present.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      // Only an unset percentage fails here; 0 counts as a set value.
      if (this.feeVatPercentage == null) {
        missing += " feeVatPercentage";
      }
      if (this.lpn == null) {
        missing += " lpn";
      }
      if (this.additionalInfoList == null) {
        missing += " additionalInfoList";
      }
      if (this.voucherInfoList == null) {
        missing += " voucherInfoList";
      }
      if (this.billableTimes == null) {
        missing += " billableTimes";
      }
      // Throws only when at least one name was appended, so the message always lists every missing
      // property at once.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the values in the same order as this class's constructor parameters. Swapping two
      // arguments of the same type, such as the four Price values, would still compile but would
      // assign the wrong values.
      return new AutoValue_ParkingTransaction(
          this.id,
          this.price,
          this.feeAmount,
          this.feeVatPercentage,
          this.discountAmount,
          this.parkingPrice,
          this.lpn,
          this.pin,
          this.transactionStatus,
          this.parkingStart,
          this.parkingEnd,
          this.additionalInfoList,
          this.voucherInfoList,
          this.billableTimes,
          this.parkingObjectId,
          this.poiId,
          this.paymentProviderDetails);
    }
  }

}
