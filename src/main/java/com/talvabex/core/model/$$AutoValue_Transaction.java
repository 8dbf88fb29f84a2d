/*
 * Immutable parking-transaction record with twenty-eight properties. These are location ids and
 * names, coordinates, type and status texts, start and end dates, a duration, four Price amounts,
 * a list of extra info entries, plate, ticket and identification data, a parking-disc flag and an
 * ownership type. Equality and hashing cover every property in declaration order, and toString
 * prints all of them. A nested Builder is created empty or filled from an existing Transaction
 * through toBuilder, changed through chained setters, and turned into a new instance by build.
 * build refuses to finish while latitude, longitude or the parking-disc flag is unset.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

abstract class $$AutoValue_Transaction extends Transaction {

  private final String id;
  private final String poiType;
  private final String poiId;
  private final String parkingObjectId;
  private final String poiName;
  private final String parkingObjectName;
  private final String cityName;
  /**
   * The coordinates are primitive floats, so every instance holds a number; the Builder keeps them
   * as boxed Float to tell "unset" apart from 0.
   */
  private final float latitude;
  private final float longitude;
  private final String transactionType;
  private final String transactionStatus;
  private final String transactionStatusDescription;
  private final String transactionStatusMessage;
  /**
   * startTime and endTime are java.util.Date objects stored by reference, and their accessors
   * return that same object.
   */
  private final Date startTime;
  private final Date endTime;
  /**
   * durationInMin is a boxed Integer and may be null, unlike the primitive fields.
   */
  private final Integer durationInMin;
  /**
   * fullPrice, parkingPrice, feeAmount and discountAmount are separate Price values; nothing here
   * checks how they relate to each other.
   */
  private final Price fullPrice;
  private final Price parkingPrice;
  private final Price feeAmount;
  private final Price discountAmount;
  /**
   * The list is stored and returned as given, so equals and hashCode see whatever contents it has
   * when they run.
   */
  private final List<TransactionAdditionalInfo> additionalTransInfo;
  private final String licensePlate;
  private final String ticketCode;
  private final String pin;
  private final String identificationMediaType;
  private final String identificationMediaValue;
  /**
   * A primitive flag, so false is a real value here; the Builder still requires it to be set
   * explicitly.
   */
  private final boolean isParkingDisc;
  private final String ownershipType;

  /**
   * Arguments go straight into fields without checks. The parameter order must match the argument
   * list in Builder.build, because many neighbouring parameters are Strings and a swap would still
   * compile.
   */
  $$AutoValue_Transaction(
      @Nullable String id,
      @Nullable String poiType,
      @Nullable String poiId,
      @Nullable String parkingObjectId,
      @Nullable String poiName,
      @Nullable String parkingObjectName,
      @Nullable String cityName,
      float latitude,
      float longitude,
      @Nullable String transactionType,
      @Nullable String transactionStatus,
      @Nullable String transactionStatusDescription,
      @Nullable String transactionStatusMessage,
      @Nullable Date startTime,
      @Nullable Date endTime,
      @Nullable Integer durationInMin,
      @Nullable Price fullPrice,
      @Nullable Price parkingPrice,
      @Nullable Price feeAmount,
      @Nullable Price discountAmount,
      @Nullable List<TransactionAdditionalInfo> additionalTransInfo,
      @Nullable String licensePlate,
      @Nullable String ticketCode,
      @Nullable String pin,
      @Nullable String identificationMediaType,
      @Nullable String identificationMediaValue,
      boolean isParkingDisc,
      @Nullable String ownershipType) {
    this.id = id;
    this.poiType = poiType;
    this.poiId = poiId;
    this.parkingObjectId = parkingObjectId;
    this.poiName = poiName;
    this.parkingObjectName = parkingObjectName;
    this.cityName = cityName;
    this.latitude = latitude;
    this.longitude = longitude;
    this.transactionType = transactionType;
    this.transactionStatus = transactionStatus;
    this.transactionStatusDescription = transactionStatusDescription;
    this.transactionStatusMessage = transactionStatusMessage;
    this.startTime = startTime;
    this.endTime = endTime;
    this.durationInMin = durationInMin;
    this.fullPrice = fullPrice;
    this.parkingPrice = parkingPrice;
    this.feeAmount = feeAmount;
    this.discountAmount = discountAmount;
    this.additionalTransInfo = additionalTransInfo;
    this.licensePlate = licensePlate;
    this.ticketCode = ticketCode;
    this.pin = pin;
    this.identificationMediaType = identificationMediaType;
    this.identificationMediaValue = identificationMediaValue;
    this.isParkingDisc = isParkingDisc;
    this.ownershipType = ownershipType;
  }

  @SerializedName("id")
  @Nullable
  @Override
  public String id() {
    return id;
  }

  @SerializedName("poiType")
  @Nullable
  @Override
  public String poiType() {
    return poiType;
  }

  @SerializedName("poiId")
  @Nullable
  @Override
  public String poiId() {
    return poiId;
  }

  @SerializedName("parkingObjectId")
  @Nullable
  @Override
  public String parkingObjectId() {
    return parkingObjectId;
  }

  @SerializedName("poiName")
  @Nullable
  @Override
  public String poiName() {
    return poiName;
  }

  @SerializedName("parkingObjectName")
  @Nullable
  @Override
  public String parkingObjectName() {
    return parkingObjectName;
  }

  @SerializedName("cityName")
  @Nullable
  @Override
  public String cityName() {
    return cityName;
  }

  @SerializedName("latitude")
  @Override
  public float latitude() {
    return latitude;
  }

  @SerializedName("longitude")
  @Override
  public float longitude() {
    return longitude;
  }

  @SerializedName("transactionType")
  @Nullable
  @Override
  public String transactionType() {
    return transactionType;
  }

  @SerializedName("transactionStatus")
  @Nullable
  @Override
  public String transactionStatus() {
    return transactionStatus;
  }

  @SerializedName("transactionStatusDescription")
  @Nullable
  @Override
  public String transactionStatusDescription() {
    return transactionStatusDescription;
  }

  @SerializedName("transactionStatusMessage")
  @Nullable
  @Override
  public String transactionStatusMessage() {
    return transactionStatusMessage;
  }

  /**
   * Returns the stored Date itself, so changing it through this reference also changes what equals
   * and hashCode see.
   */
  @SerializedName("startTime")
  @Nullable
  @Override
  public Date startTime() {
    return startTime;
  }

  @SerializedName("endTime")
  @Nullable
  @Override
  public Date endTime() {
    return endTime;
  }

  /**
   * Nothing here derives the duration from startTime and endTime; the three values are stored
   * independently.
   */
  @SerializedName("durationInMin")
  @Nullable
  @Override
  public Integer durationInMin() {
    return durationInMin;
  }

  /**
   * fullPrice carries the JSON key "price" and parkingPrice below carries "parkingPriceAmount", so
   * Java and wire names differ for these two.
   */
  @SerializedName("price")
  @Nullable
  @Override
  public Price fullPrice() {
    return fullPrice;
  }

  @SerializedName("parkingPriceAmount")
  @Nullable
  @Override
  public Price parkingPrice() {
    return parkingPrice;
  }

  @SerializedName("feeAmount")
  @Nullable
  @Override
  public Price feeAmount() {
    return feeAmount;
  }

  @SerializedName("discountAmount")
  @Nullable
  @Override
  public Price discountAmount() {
    return discountAmount;
  }

  @SerializedName("additionalTransInfo")
  @Nullable
  @Override
  public List<TransactionAdditionalInfo> additionalTransInfo() {
    return additionalTransInfo;
  }

  @SerializedName("licensePlate")
  @Nullable
  @Override
  public String licensePlate() {
    return licensePlate;
  }

  @SerializedName("ticketCode")
  @Nullable
  @Override
  public String ticketCode() {
    return ticketCode;
  }

  @SerializedName("pin")
  @Nullable
  @Override
  public String pin() {
    return pin;
  }

  @SerializedName("identificationMediaType")
  @Nullable
  @Override
  public String identificationMediaType() {
    return identificationMediaType;
  }

  @SerializedName("identificationMediaValue")
  @Nullable
  @Override
  public String identificationMediaValue() {
    return identificationMediaValue;
  }

  /**
   * Tagged "parkingDisc", while the accessor and the Builder setter both use the Java name
   * isParkingDisc.
   */
  @SerializedName("parkingDisc")
  @Override
  public boolean isParkingDisc() {
    return isParkingDisc;
  }

  @SerializedName("ownershipType")
  @Nullable
  @Override
  public String ownershipType() {
    return ownershipType;
  }

  /**
   * Prints every field; nested Price values, dates and list entries are printed through their own
   * toString.
   */
  @Override
  public String toString() {
    return "Transaction{"
        + "id=" + id + ", "
        + "poiType=" + poiType + ", "
        + "poiId=" + poiId + ", "
        + "parkingObjectId=" + parkingObjectId + ", "
        + "poiName=" + poiName + ", "
        + "parkingObjectName=" + parkingObjectName + ", "
        + "cityName=" + cityName + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "transactionType=" + transactionType + ", "
        + "transactionStatus=" + transactionStatus + ", "
        + "transactionStatusDescription=" + transactionStatusDescription + ", "
        + "transactionStatusMessage=" + transactionStatusMessage + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "durationInMin=" + durationInMin + ", "
        + "fullPrice=" + fullPrice + ", "
        + "parkingPrice=" + parkingPrice + ", "
        + "feeAmount=" + feeAmount + ", "
        + "discountAmount=" + discountAmount + ", "
        + "additionalTransInfo=" + additionalTransInfo + ", "
        + "licensePlate=" + licensePlate + ", "
        + "ticketCode=" + ticketCode + ", "
        + "pin=" + pin + ", "
        + "identificationMediaType=" + identificationMediaType + ", "
        + "identificationMediaValue=" + identificationMediaValue + ", "
        + "isParkingDisc=" + isParkingDisc + ", "
        + "ownershipType=" + ownershipType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The same instance returns true before any field is compared.
    if (o == this) {
      return true;
    }
    // Accepting any Transaction, not only this class, lets equality hold between different
    // Transaction implementations that return the same values.
    if (o instanceof Transaction) {
      Transaction that = (Transaction) o;
      // Reference fields compare with equals, with null matching only null, so Date, Integer,
      // Price and List comparisons rely on those types' own equals. The two floats compare by bit
      // pattern through Float.floatToIntBits, so NaN equals NaN while 0.0f and -0.0f are unequal,
      // unlike with ==.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.poiType == null) ? (that.poiType() == null) : this.poiType.equals(that.poiType()))
          && ((this.poiId == null) ? (that.poiId() == null) : this.poiId.equals(that.poiId()))
          && ((this.parkingObjectId == null) ? (that.parkingObjectId() == null) : this.parkingObjectId.equals(that.parkingObjectId()))
          && ((this.poiName == null) ? (that.poiName() == null) : this.poiName.equals(that.poiName()))
          && ((this.parkingObjectName == null) ? (that.parkingObjectName() == null) : this.parkingObjectName.equals(that.parkingObjectName()))
          && ((this.cityName == null) ? (that.cityName() == null) : this.cityName.equals(that.cityName()))
          && (Float.floatToIntBits(this.latitude) == Float.floatToIntBits(that.latitude()))
          && (Float.floatToIntBits(this.longitude) == Float.floatToIntBits(that.longitude()))
          && ((this.transactionType == null) ? (that.transactionType() == null) : this.transactionType.equals(that.transactionType()))
          && ((this.transactionStatus == null) ? (that.transactionStatus() == null) : this.transactionStatus.equals(that.transactionStatus()))
          && ((this.transactionStatusDescription == null) ? (that.transactionStatusDescription() == null) : this.transactionStatusDescription.equals(that.transactionStatusDescription()))
          && ((this.transactionStatusMessage == null) ? (that.transactionStatusMessage() == null) : this.transactionStatusMessage.equals(that.transactionStatusMessage()))
          && ((this.startTime == null) ? (that.startTime() == null) : this.startTime.equals(that.startTime()))
          && ((this.endTime == null) ? (that.endTime() == null) : this.endTime.equals(that.endTime()))
          && ((this.durationInMin == null) ? (that.durationInMin() == null) : this.durationInMin.equals(that.durationInMin()))
          && ((this.fullPrice == null) ? (that.fullPrice() == null) : this.fullPrice.equals(that.fullPrice()))
          && ((this.parkingPrice == null) ? (that.parkingPrice() == null) : this.parkingPrice.equals(that.parkingPrice()))
          && ((this.feeAmount == null) ? (that.feeAmount() == null) : this.feeAmount.equals(that.feeAmount()))
          && ((this.discountAmount == null) ? (that.discountAmount() == null) : this.discountAmount.equals(that.discountAmount()))
          && ((this.additionalTransInfo == null) ? (that.additionalTransInfo() == null) : this.additionalTransInfo.equals(that.additionalTransInfo()))
          && ((this.licensePlate == null) ? (that.licensePlate() == null) : this.licensePlate.equals(that.licensePlate()))
          && ((this.ticketCode == null) ? (that.ticketCode() == null) : this.ticketCode.equals(that.ticketCode()))
          && ((this.pin == null) ? (that.pin() == null) : this.pin.equals(that.pin()))
          && ((this.identificationMediaType == null) ? (that.identificationMediaType() == null) : this.identificationMediaType.equals(that.identificationMediaType()))
          && ((this.identificationMediaValue == null) ? (that.identificationMediaValue() == null) : this.identificationMediaValue.equals(that.identificationMediaValue()))
          && (this.isParkingDisc == that.isParkingDisc())
          && ((this.ownershipType == null) ? (that.ownershipType() == null) : this.ownershipType.equals(that.ownershipType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Every field uses the same scheme: multiply by 1000003, then XOR in the field's hash, with
    // null adding 0. Int overflow wraps around by Java rules.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (poiType == null) ? 0 : poiType.hashCode();
    h$ *= 1000003;
    h$ ^= (poiId == null) ? 0 : poiId.hashCode();
    h$ *= 1000003;
    h$ ^= (parkingObjectId == null) ? 0 : parkingObjectId.hashCode();
    h$ *= 1000003;
    h$ ^= (poiName == null) ? 0 : poiName.hashCode();
    h$ *= 1000003;
    h$ ^= (parkingObjectName == null) ? 0 : parkingObjectName.hashCode();
    h$ *= 1000003;
    h$ ^= (cityName == null) ? 0 : cityName.hashCode();
    h$ *= 1000003;
    // floatToIntBits matches the equality test, so values that are equal under equals hash alike;
    // for a latitude of 0.0f the bits are 0 and the XOR leaves the running value unchanged.
    h$ ^= Float.floatToIntBits(latitude);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(longitude);
    h$ *= 1000003;
    h$ ^= (transactionType == null) ? 0 : transactionType.hashCode();
    h$ *= 1000003;
    h$ ^= (transactionStatus == null) ? 0 : transactionStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (transactionStatusDescription == null) ? 0 : transactionStatusDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (transactionStatusMessage == null) ? 0 : transactionStatusMessage.hashCode();
    h$ *= 1000003;
    // Date.hashCode depends on the millisecond value, so two startTimes at the same instant hash
    // alike.
    h$ ^= (startTime == null) ? 0 : startTime.hashCode();
    h$ *= 1000003;
    h$ ^= (endTime == null) ? 0 : endTime.hashCode();
    h$ *= 1000003;
    // An Integer hashes to its int value, so a durationInMin of 45 mixes in 45.
    h$ ^= (durationInMin == null) ? 0 : durationInMin.hashCode();
    h$ *= 1000003;
    h$ ^= (fullPrice == null) ? 0 : fullPrice.hashCode();
    h$ *= 1000003;
    h$ ^= (parkingPrice == null) ? 0 : parkingPrice.hashCode();
    h$ *= 1000003;
    h$ ^= (feeAmount == null) ? 0 : feeAmount.hashCode();
    h$ *= 1000003;
    h$ ^= (discountAmount == null) ? 0 : discountAmount.hashCode();
    h$ *= 1000003;
    // List.hashCode depends on element order and element hashes, so the same entries in another
    // order usually hash differently and are unequal under List.equals.
    h$ ^= (additionalTransInfo == null) ? 0 : additionalTransInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (licensePlate == null) ? 0 : licensePlate.hashCode();
    h$ *= 1000003;
    h$ ^= (ticketCode == null) ? 0 : ticketCode.hashCode();
    h$ *= 1000003;
    h$ ^= (pin == null) ? 0 : pin.hashCode();
    h$ *= 1000003;
    h$ ^= (identificationMediaType == null) ? 0 : identificationMediaType.hashCode();
    h$ *= 1000003;
    h$ ^= (identificationMediaValue == null) ? 0 : identificationMediaValue.hashCode();
    h$ *= 1000003;
    // true mixes in 1231 and false mixes in 1237.
    h$ ^= isParkingDisc ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (ownershipType == null) ? 0 : ownershipType.hashCode();
    return h$;
  }

  /**
   * Copies every current property into a new Builder, so callers can change a few properties and
   * build a new Transaction while this one stays as it is. The copy shares the Date, Price and
   * List objects.
   */
  @Override
  public Transaction.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable collector of all twenty-eight properties. Reference properties may stay null, while
   * latitude, longitude and isParkingDisc use boxed types so that null marks "never set" and build
   * can reject it.
   */
  static final class Builder extends Transaction.Builder {
    /**
     * Reference fields start as null, and build passes them through unchanged.
     */
    private String id;
    private String poiType;
    private String poiId;
    private String parkingObjectId;
    private String poiName;
    private String parkingObjectName;
    private String cityName;
    /**
     * A boxed Float; null means latitude has never been set.
     */
    private Float latitude;
    private Float longitude;
    private String transactionType;
    private String transactionStatus;
    private String transactionStatusDescription;
    private String transactionStatusMessage;
    private Date startTime;
    private Date endTime;
    private Integer durationInMin;
    private Price fullPrice;
    private Price parkingPrice;
    private Price feeAmount;
    private Price discountAmount;
    private List<TransactionAdditionalInfo> additionalTransInfo;
    private String licensePlate;
    private String ticketCode;
    private String pin;
    private String identificationMediaType;
    private String identificationMediaValue;
    /**
     * A boxed Boolean; it stays null until isParkingDisc is called or a source is copied.
     */
    private Boolean isParkingDisc;
    private String ownershipType;

    /**
     * Starts with every property null; the three required ones must then be set before build.
     */
    Builder() {
    }

    /**
     * Reads each accessor of source. The primitives are boxed on assignment, so all three required
     * properties count as set and building an unchanged copy succeeds.
     */
    private Builder(Transaction source) {
      this.id = source.id();
      this.poiType = source.poiType();
      this.poiId = source.poiId();
      this.parkingObjectId = source.parkingObjectId();
      this.poiName = source.poiName();
      this.parkingObjectName = source.parkingObjectName();
      this.cityName = source.cityName();
      this.latitude = source.latitude();
      this.longitude = source.longitude();
      this.transactionType = source.transactionType();
      this.transactionStatus = source.transactionStatus();
      this.transactionStatusDescription = source.transactionStatusDescription();
      this.transactionStatusMessage = source.transactionStatusMessage();
      this.startTime = source.startTime();
      this.endTime = source.endTime();
      this.durationInMin = source.durationInMin();
      this.fullPrice = source.fullPrice();
      this.parkingPrice = source.parkingPrice();
      this.feeAmount = source.feeAmount();
      this.discountAmount = source.discountAmount();
      this.additionalTransInfo = source.additionalTransInfo();
      this.licensePlate = source.licensePlate();
      this.ticketCode = source.ticketCode();
      this.pin = source.pin();
      this.identificationMediaType = source.identificationMediaType();
      this.identificationMediaValue = source.identificationMediaValue();
      this.isParkingDisc = source.isParkingDisc();
      this.ownershipType = source.ownershipType();
    }

    /**
     * Each setter stores its argument, null included, and returns this for chaining; calling a
     * setter twice keeps the last value.
     */
    @Override
    public Transaction.Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Setters appear in a different order from the fields; the order of calls does not matter to
     * build.
     */
    @Override
    public Transaction.Builder identificationMediaType(String identificationMediaType) {
      this.identificationMediaType = identificationMediaType;
      return this;
    }

    @Override
    public Transaction.Builder identificationMediaValue(String identificationMediaValue) {
      this.identificationMediaValue = identificationMediaValue;
      return this;
    }

    @Override
    public Transaction.Builder licensePlate(String licensePlate) {
      this.licensePlate = licensePlate;
      return this;
    }

    @Override
    public Transaction.Builder ownershipType(String ownershipType) {
      this.ownershipType = ownershipType;
      return this;
    }

    @Override
    public Transaction.Builder parkingObjectId(String parkingObjectId) {
      this.parkingObjectId = parkingObjectId;
      return this;
    }

    @Override
    public Transaction.Builder parkingObjectName(String parkingObjectName) {
      this.parkingObjectName = parkingObjectName;
      return this;
    }

    /**
     * The float is boxed into a Float, which marks latitude as set even when the value is 0.0f.
     */
    @Override
    public Transaction.Builder latitude(float latitude) {
      this.latitude = latitude;
      return this;
    }

    @Override
    public Transaction.Builder longitude(float longitude) {
      this.longitude = longitude;
      return this;
    }

    @Override
    public Transaction.Builder pin(String pin) {
      this.pin = pin;
      return this;
    }

    @Override
    public Transaction.Builder poiId(String poiId) {
      this.poiId = poiId;
      return this;
    }

    @Override
    public Transaction.Builder poiName(String poiName) {
      this.poiName = poiName;
      return this;
    }

    @Override
    public Transaction.Builder poiType(String poiType) {
      this.poiType = poiType;
      return this;
    }

    /**
     * Dates are kept by reference, like the list.
     */
    @Override
    public Transaction.Builder startTime(Date startTime) {
      this.startTime = startTime;
      return this;
    }

    @Override
    public Transaction.Builder endTime(Date endTime) {
      this.endTime = endTime;
      return this;
    }

    @Override
    public Transaction.Builder durationInMin(Integer durationInMin) {
      this.durationInMin = durationInMin;
      return this;
    }

    @Override
    public Transaction.Builder fullPrice(Price fullPrice) {
      this.fullPrice = fullPrice;
      return this;
    }

    @Override
    public Transaction.Builder feeAmount(Price feeAmount) {
      this.feeAmount = feeAmount;
      return this;
    }

    @Override
    public Transaction.Builder discountAmount(Price discountAmount) {
      this.discountAmount = discountAmount;
      return this;
    }

    @Override
    public Transaction.Builder parkingPrice(Price parkingPrice) {
      this.parkingPrice = parkingPrice;
      return this;
    }

    /**
     * The list is stored by reference, so later changes to it also show in the built Transaction.
     */
    @Override
    public Transaction.Builder additionalTransInfo(List<TransactionAdditionalInfo> additionalTransInfo) {
      this.additionalTransInfo = additionalTransInfo;
      return this;
    }

    @Override
    public Transaction.Builder ticketCode(String ticketCode) {
      this.ticketCode = ticketCode;
      return this;
    }

    @Override
    public Transaction.Builder transactionStatus(String transactionStatus) {
      this.transactionStatus = transactionStatus;
      return this;
    }

    @Override
    public Transaction.Builder transactionStatusDescription(String transactionStatusDescription) {
      this.transactionStatusDescription = transactionStatusDescription;
      return this;
    }

    @Override
    public Transaction.Builder transactionStatusMessage(String transactionStatusMessage) {
      this.transactionStatusMessage = transactionStatusMessage;
      return this;
    }

    @Override
    public Transaction.Builder transactionType(String transactionType) {
      this.transactionType = transactionType;
      return this;
    }

    /**
     * Setting false still counts as set, because the boxed Boolean is then non-null.
     */
    @Override
    public Transaction.Builder isParkingDisc(boolean isParkingDisc) {
      this.isParkingDisc = isParkingDisc;
      return this;
    }

    @Override
    public Transaction.Builder cityName(String cityName) {
      this.cityName = cityName;
      return this;
    }

    /**
     * Collects the name of each unset required property and throws IllegalStateException naming
     * them. For example, a builder with only latitude set fails with "Missing required properties:
     * longitude isParkingDisc".
     */
    @Override
    public Transaction build() {
      // Each missing name is appended with a leading space, which puts one space after the colon
      // and between names in the message.
      String missing = "";
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (this.isParkingDisc == null) {
        missing += " isParkingDisc";
      }
      // All optional reference properties may still be null here; only the three checks above stop
      // a build.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed Float and Boolean are unboxed where the constructor takes primitives, and the
      // checks above keep that from meeting null.
      return new AutoValue_Transaction(
          this.id,
          this.poiType,
          this.poiId,
          this.parkingObjectId,
          this.poiName,
          this.parkingObjectName,
          this.cityName,
          this.latitude,
          this.longitude,
          this.transactionType,
          this.transactionStatus,
          this.transactionStatusDescription,
          this.transactionStatusMessage,
          this.startTime,
          this.endTime,
          this.durationInMin,
          this.fullPrice,
          this.parkingPrice,
          this.feeAmount,
          this.discountAmount,
          this.additionalTransInfo,
          this.licensePlate,
          this.ticketCode,
          this.pin,
          this.identificationMediaType,
          this.identificationMediaValue,
          this.isParkingDisc,
          this.ownershipType);
    }
  }

}
