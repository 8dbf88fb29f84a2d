/*
 * Immutable customer profile of sixteen fields: type and pricing codes, contact and address data,
 * two pricing dates, two prices and a payment option list. A Gson TypeAdapter writes and reads it
 * as one JSON object. equals and hashCode cover every field, and floats are compared by bit
 * pattern. The adapter maps three fields to JSON keys other than their accessor names: street to
 * "address", cityName to "city" and countryID to "countryId". write and read use the same keys.
 * Reading fills locals with defaults, overwrites them per key, and then hands all sixteen to the
 * AutoValue_ExtendedProfile constructor.
 */
package com.talvabex.shared.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

abstract class $AutoValue_ExtendedProfile extends ExtendedProfile {
  /**
   * customerTypeCode, pricingTypeCode, email and paymentOptions are required by the constructor;
   * the other reference fields may be null.
   */
  private final String customerTypeCode;
  private final String pricingTypeCode;
  private final String pendingPricingTypeCode;
  private final String email;
  private final String firstName;
  private final String lastName;
  private final String street;
  private final String streetNumber;
  private final String cityName;
  /**
   * postalCode is boxed and may hold null; countryID is a primitive and cannot.
   */
  private final Integer postalCode;
  private final int countryID;
  private final Date pendingPricingPeriodStart;
  private final Date pricingPeriodEnd;
  /**
   * The two prices are primitive floats, so a missing price reads as 0.0 rather than null.
   */
  private final float premiumPricing;
  private final float premiumPlusPricing;
  private final List<PaymentOption> paymentOptions;

  $AutoValue_ExtendedProfile(
      String customerTypeCode,
      String pricingTypeCode,
      String pendingPricingTypeCode,
      String email,
      String firstName,
      String lastName,
      String street,
      String streetNumber,
      String cityName,
      Integer postalCode,
      int countryID,
      Date pendingPricingPeriodStart,
      Date pricingPeriodEnd,
      float premiumPricing,
      float premiumPlusPricing,
      List<PaymentOption> paymentOptions) {
    // Null checks run in parameter order, so when several required values are missing the
    // exception names the first of customerTypeCode, pricingTypeCode, email and paymentOptions.
    if (customerTypeCode == null) {
      throw new NullPointerException("Null customerTypeCode");
    }
    this.customerTypeCode = customerTypeCode;
    if (pricingTypeCode == null) {
      throw new NullPointerException("Null pricingTypeCode");
    }
    this.pricingTypeCode = pricingTypeCode;
    // pendingPricingTypeCode and every field from firstName to pricingPeriodEnd are accepted as
    // null.
    this.pendingPricingTypeCode = pendingPricingTypeCode;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.street = street;
    this.streetNumber = streetNumber;
    this.cityName = cityName;
    this.postalCode = postalCode;
    // countryID is stored with no range check, so 0 is kept whether it came from a real id or from
    // the read default.
    this.countryID = countryID;
    this.pendingPricingPeriodStart = pendingPricingPeriodStart;
    this.pricingPeriodEnd = pricingPeriodEnd;
    this.premiumPricing = premiumPricing;
    this.premiumPlusPricing = premiumPlusPricing;
    if (paymentOptions == null) {
      throw new NullPointerException("Null paymentOptions");
    }
    this.paymentOptions = paymentOptions;
  }

  @Override
  public String customerTypeCode() {
    return customerTypeCode;
  }

  @Override
  public String pricingTypeCode() {
    return pricingTypeCode;
  }

  @Override
  public String pendingPricingTypeCode() {
    return pendingPricingTypeCode;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String street() {
    return street;
  }

  @Override
  public String streetNumber() {
    return streetNumber;
  }

  @Override
  public String cityName() {
    return cityName;
  }

  @Override
  public Integer postalCode() {
    return postalCode;
  }

  @Override
  public int countryID() {
    return countryID;
  }

  @Override
  public Date pendingPricingPeriodStart() {
    return pendingPricingPeriodStart;
  }

  @Override
  public Date pricingPeriodEnd() {
    return pricingPeriodEnd;
  }

  @Override
  public float premiumPricing() {
    return premiumPricing;
  }

  @Override
  public float premiumPlusPricing() {
    return premiumPlusPricing;
  }

  @Override
  public List<PaymentOption> paymentOptions() {
    return paymentOptions;
  }

  @Override
  public String toString() {
    return "ExtendedProfile{"
         + "customerTypeCode=" + customerTypeCode + ", "
         + "pricingTypeCode=" + pricingTypeCode + ", "
         + "pendingPricingTypeCode=" + pendingPricingTypeCode + ", "
         + "email=" + email + ", "
         + "firstName=" + firstName + ", "
         + "lastName=" + lastName + ", "
         + "street=" + street + ", "
         + "streetNumber=" + streetNumber + ", "
         + "cityName=" + cityName + ", "
         + "postalCode=" + postalCode + ", "
         + "countryID=" + countryID + ", "
         + "pendingPricingPeriodStart=" + pendingPricingPeriodStart + ", "
         + "pricingPeriodEnd=" + pricingPeriodEnd + ", "
         + "premiumPricing=" + premiumPricing + ", "
         + "premiumPlusPricing=" + premiumPlusPricing + ", "
         + "paymentOptions=" + paymentOptions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExtendedProfile) {
      ExtendedProfile that = (ExtendedProfile) o;
      // Reference fields compare with equals after a null check on both sides. The other object is
      // read through its accessors, so any ExtendedProfile implementation with equal values
      // matches.
      return ((this.customerTypeCode == null) ? (that.customerTypeCode() == null) : this.customerTypeCode.equals(that.customerTypeCode()))
           && ((this.pricingTypeCode == null) ? (that.pricingTypeCode() == null) : this.pricingTypeCode.equals(that.pricingTypeCode()))
           && ((this.pendingPricingTypeCode == null) ? (that.pendingPricingTypeCode() == null) : this.pendingPricingTypeCode.equals(that.pendingPricingTypeCode()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
           && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
           && ((this.street == null) ? (that.street() == null) : this.street.equals(that.street()))
           && ((this.streetNumber == null) ? (that.streetNumber() == null) : this.streetNumber.equals(that.streetNumber()))
           && ((this.cityName == null) ? (that.cityName() == null) : this.cityName.equals(that.cityName()))
           && ((this.postalCode == null) ? (that.postalCode() == null) : this.postalCode.equals(that.postalCode()))
           && (this.countryID == that.countryID())
           && ((this.pendingPricingPeriodStart == null) ? (that.pendingPricingPeriodStart() == null) : this.pendingPricingPeriodStart.equals(that.pendingPricingPeriodStart()))
           && ((this.pricingPeriodEnd == null) ? (that.pricingPeriodEnd() == null) : this.pricingPeriodEnd.equals(that.pricingPeriodEnd()))
           && (Float.floatToIntBits(this.premiumPricing) == Float.floatToIntBits(that.premiumPricing()))
           && (Float.floatToIntBits(this.premiumPlusPricing) == Float.floatToIntBits(that.premiumPlusPricing()))
           && ((this.paymentOptions == null) ? (that.paymentOptions() == null) : this.paymentOptions.equals(that.paymentOptions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the sixteen fields in declaration order. Each step multiplies by 1000003, with int
    // overflow wrapping silently, then XORs in the field's hash: null counts as 0, countryID as
    // itself and floats as their raw bits.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (customerTypeCode == null) ? 0 : this.customerTypeCode.hashCode();
    h$ *= 1000003;
    h$ ^= (pricingTypeCode == null) ? 0 : this.pricingTypeCode.hashCode();
    h$ *= 1000003;
    h$ ^= (pendingPricingTypeCode == null) ? 0 : this.pendingPricingTypeCode.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (street == null) ? 0 : this.street.hashCode();
    h$ *= 1000003;
    h$ ^= (streetNumber == null) ? 0 : this.streetNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (cityName == null) ? 0 : this.cityName.hashCode();
    h$ *= 1000003;
    h$ ^= (postalCode == null) ? 0 : this.postalCode.hashCode();
    h$ *= 1000003;
    // countryID enters as its own int value; for example, 0 makes this XOR step a no-op.
    h$ ^= this.countryID;
    h$ *= 1000003;
    h$ ^= (pendingPricingPeriodStart == null) ? 0 : this.pendingPricingPeriodStart.hashCode();
    h$ *= 1000003;
    h$ ^= (pricingPeriodEnd == null) ? 0 : this.pricingPeriodEnd.hashCode();
    h$ *= 1000003;
    // floatToIntBits keeps hashing in line with equals: 0.0f and -0.0f differ, while NaN equals
    // NaN.
    h$ ^= Float.floatToIntBits(this.premiumPricing);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.premiumPlusPricing);
    h$ *= 1000003;
    // The list's hashCode follows the List contract, so it depends on element order and on each
    // PaymentOption's hashCode.
    h$ ^= (paymentOptions == null) ? 0 : this.paymentOptions.hashCode();
    return h$;
  }

  /**
   * Holds one adapter per field, looked up once from the Gson instance at construction and reused
   * for every write and read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ExtendedProfile> {
    private final TypeAdapter<String> customerTypeCodeAdapter;
    private final TypeAdapter<String> pricingTypeCodeAdapter;
    private final TypeAdapter<String> pendingPricingTypeCodeAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> firstNameAdapter;
    private final TypeAdapter<String> lastNameAdapter;
    private final TypeAdapter<String> streetAdapter;
    private final TypeAdapter<String> streetNumberAdapter;
    private final TypeAdapter<String> cityNameAdapter;
    private final TypeAdapter<Integer> postalCodeAdapter;
    /**
     * countryID and the two prices use boxed adapters; write boxes the primitives and read unboxes
     * the results.
     */
    private final TypeAdapter<Integer> countryIDAdapter;
    private final TypeAdapter<Date> pendingPricingPeriodStartAdapter;
    private final TypeAdapter<Date> pricingPeriodEndAdapter;
    private final TypeAdapter<Float> premiumPricingAdapter;
    private final TypeAdapter<Float> premiumPlusPricingAdapter;
    private final TypeAdapter<List<PaymentOption>> paymentOptionsAdapter;

    /**
     * Each String field gets its own adapter field, even though all of them come from the same
     * String.class lookup.
     */
    public GsonTypeAdapter(Gson gson) {
      this.customerTypeCodeAdapter = gson.getAdapter(String.class);
      this.pricingTypeCodeAdapter = gson.getAdapter(String.class);
      this.pendingPricingTypeCodeAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.firstNameAdapter = gson.getAdapter(String.class);
      this.lastNameAdapter = gson.getAdapter(String.class);
      this.streetAdapter = gson.getAdapter(String.class);
      this.streetNumberAdapter = gson.getAdapter(String.class);
      this.cityNameAdapter = gson.getAdapter(String.class);
      // Integer.class is requested for both postalCode and countryID, but only postalCode can keep
      // a null.
      this.postalCodeAdapter = gson.getAdapter(Integer.class);
      this.countryIDAdapter = gson.getAdapter(Integer.class);
      this.pendingPricingPeriodStartAdapter = gson.getAdapter(Date.class);
      this.pricingPeriodEndAdapter = gson.getAdapter(Date.class);
      this.premiumPricingAdapter = gson.getAdapter(Float.class);
      this.premiumPlusPricingAdapter = gson.getAdapter(Float.class);
      // The anonymous TypeToken subclass keeps the List<PaymentOption> type argument, so Gson
      // picks an adapter that builds PaymentOption elements rather than raw maps.
      this.paymentOptionsAdapter = gson.getAdapter(new TypeToken<List<PaymentOption>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, ExtendedProfile object) throws IOException {
      // A null profile writes a JSON null and no object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Opens the object, then writes all sixteen keys in declaration order. Each name is followed
      // by exactly one value from its adapter, and a null value is passed to that adapter rather
      // than skipped here.
      jsonWriter.beginObject();
      jsonWriter.name("customerTypeCode");
      // Values come from the accessors, so any ExtendedProfile, not only this class, can be
      // written.
      customerTypeCodeAdapter.write(jsonWriter, object.customerTypeCode());
      jsonWriter.name("pricingTypeCode");
      pricingTypeCodeAdapter.write(jsonWriter, object.pricingTypeCode());
      jsonWriter.name("pendingPricingTypeCode");
      pendingPricingTypeCodeAdapter.write(jsonWriter, object.pendingPricingTypeCode());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.name("firstName");
      firstNameAdapter.write(jsonWriter, object.firstName());
      jsonWriter.name("lastName");
      lastNameAdapter.write(jsonWriter, object.lastName());
      // street is written under "address", not "street"; read maps "address" back to street.
      jsonWriter.name("address");
      streetAdapter.write(jsonWriter, object.street());
      jsonWriter.name("streetNumber");
      streetNumberAdapter.write(jsonWriter, object.streetNumber());
      // cityName goes out as "city" and countryID as "countryId"; every other key matches its
      // accessor name.
      jsonWriter.name("city");
      cityNameAdapter.write(jsonWriter, object.cityName());
      jsonWriter.name("postalCode");
      postalCodeAdapter.write(jsonWriter, object.postalCode());
      jsonWriter.name("countryId");
      // The int is boxed to Integer here, so this adapter always receives a non-null value.
      countryIDAdapter.write(jsonWriter, object.countryID());
      jsonWriter.name("pendingPricingPeriodStart");
      pendingPricingPeriodStartAdapter.write(jsonWriter, object.pendingPricingPeriodStart());
      jsonWriter.name("pricingPeriodEnd");
      pricingPeriodEndAdapter.write(jsonWriter, object.pricingPeriodEnd());
      jsonWriter.name("premiumPricing");
      premiumPricingAdapter.write(jsonWriter, object.premiumPricing());
      jsonWriter.name("premiumPlusPricing");
      premiumPlusPricingAdapter.write(jsonWriter, object.premiumPlusPricing());
      jsonWriter.name("paymentOptions");
      paymentOptionsAdapter.write(jsonWriter, object.paymentOptions());
      jsonWriter.endObject();
    }

    @Override
    public ExtendedProfile read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level yields a null profile.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the value is not a JSON object, for example an array, so only object
      // payloads parse.
      jsonReader.beginObject();
      // Locals start at the values used when a key is missing: null for references, 0 for
      // countryID and 0f for both prices.
      String customerTypeCode = null;
      String pricingTypeCode = null;
      String pendingPricingTypeCode = null;
      String email = null;
      String firstName = null;
      String lastName = null;
      String street = null;
      String streetNumber = null;
      String cityName = null;
      Integer postalCode = null;
      int countryID = 0;
      Date pendingPricingPeriodStart = null;
      Date pricingPeriodEnd = null;
      float premiumPricing = 0f;
      float premiumPlusPricing = 0f;
      // Because paymentOptions starts at null, a payload without that key, or with it set to null,
      // reaches the constructor with a null list.
      List<PaymentOption> paymentOptions = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its key ignored, so explicit nulls keep the defaults; this
        // also keeps the unboxing reads below from ever seeing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key seen twice keeps the later value, since each case simply overwrites its local.
        switch (_name) {
          case "customerTypeCode": {
            customerTypeCode = customerTypeCodeAdapter.read(jsonReader);
            break;
          }
          case "pricingTypeCode": {
            pricingTypeCode = pricingTypeCodeAdapter.read(jsonReader);
            break;
          }
          case "pendingPricingTypeCode": {
            pendingPricingTypeCode = pendingPricingTypeCodeAdapter.read(jsonReader);
            break;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          case "firstName": {
            firstName = firstNameAdapter.read(jsonReader);
            break;
          }
          case "lastName": {
            lastName = lastNameAdapter.read(jsonReader);
            break;
          }
          // The JSON key "address" fills street, mirroring write.
          case "address": {
            street = streetAdapter.read(jsonReader);
            break;
          }
          case "streetNumber": {
            streetNumber = streetNumberAdapter.read(jsonReader);
            break;
          }
          case "city": {
            cityName = cityNameAdapter.read(jsonReader);
            break;
          }
          case "postalCode": {
            postalCode = postalCodeAdapter.read(jsonReader);
            break;
          }
          case "countryId": {
            // Unboxed straight into the int; a null cannot reach this point because null values
            // were skipped above.
            countryID = countryIDAdapter.read(jsonReader);
            break;
          }
          case "pendingPricingPeriodStart": {
            pendingPricingPeriodStart = pendingPricingPeriodStartAdapter.read(jsonReader);
            break;
          }
          case "pricingPeriodEnd": {
            pricingPeriodEnd = pricingPeriodEndAdapter.read(jsonReader);
            break;
          }
          case "premiumPricing": {
            // The prices work the same way: a JSON number such as 9.99 is read as a Float and
            // unboxed to the primitive.
            premiumPricing = premiumPricingAdapter.read(jsonReader);
            break;
          }
          case "premiumPlusPricing": {
            premiumPlusPricing = premiumPlusPricingAdapter.read(jsonReader);
            break;
          }
          case "paymentOptions": {
            paymentOptions = paymentOptionsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys not listed above, including the accessor-style names "street", "cityName" and
            // "countryID", are skipped without error.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, so the reader is left just past this object for any enclosing
      // parser.
      jsonReader.endObject();
      // Arguments are passed in the field order of the class; a required value still null here
      // comes from a key that was missing or null in the JSON.
      return new AutoValue_ExtendedProfile(customerTypeCode, pricingTypeCode, pendingPricingTypeCode, email, firstName, lastName, street, streetNumber, cityName, postalCode, countryID, pendingPricingPeriodStart, pricingPeriodEnd, premiumPricing, premiumPlusPricing, paymentOptions);
    }
  }
}
