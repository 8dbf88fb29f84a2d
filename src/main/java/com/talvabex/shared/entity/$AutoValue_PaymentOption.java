/*
 * Holds one payment option as an immutable value: nine fields are set once in the constructor,
 * returned by accessors and used in full by equals, hashCode and toString. name and
 * paymentTypeCode must be non-null, and the other strings may be null. withIsPreferred returns a
 * changed copy instead of altering this instance. The nested GsonTypeAdapter writes an instance as
 * a JSON object with one member per field and reads such an object back through the same
 * constructor, so JSON lacking name or paymentTypeCode fails there.
 */
package com.talvabex.shared.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Every field is final, so an instance never changes after construction; withIsPreferred and the
 * adapter both build AutoValue_PaymentOption, which extends this class.
 */
abstract class $AutoValue_PaymentOption extends PaymentOption {
  private final String name;
  private final String description;
  private final String paymentTypeCode;
  private final String paymentID;
  private final boolean isPreferred;
  private final String sepaIBAN;
  private final String sepaBIC;
  private final String cardMask;
  private final String cardType;

  $AutoValue_PaymentOption(
      String name,
      String description,
      String paymentTypeCode,
      String paymentID,
      boolean isPreferred,
      String sepaIBAN,
      String sepaBIC,
      String cardMask,
      String cardType) {
    // Only name and paymentTypeCode are checked, so no instance with a null in either can exist; a
    // null description, paymentID, SEPA field or card field is accepted as is.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.description = description;
    if (paymentTypeCode == null) {
      throw new NullPointerException("Null paymentTypeCode");
    }
    this.paymentTypeCode = paymentTypeCode;
    this.paymentID = paymentID;
    this.isPreferred = isPreferred;
    this.sepaIBAN = sepaIBAN;
    this.sepaBIC = sepaBIC;
    this.cardMask = cardMask;
    this.cardType = cardType;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String paymentTypeCode() {
    return paymentTypeCode;
  }

  @Override
  public String paymentID() {
    return paymentID;
  }

  @Override
  public boolean isPreferred() {
    return isPreferred;
  }

  @Override
  public String sepaIBAN() {
    return sepaIBAN;
  }

  @Override
  public String sepaBIC() {
    return sepaBIC;
  }

  @Override
  public String cardMask() {
    return cardMask;
  }

  @Override
  public String cardType() {
    return cardType;
  }

  @Override
  public String toString() {
    // Every field goes into the text in declaration order, with null shown as "null", e.g.
    // PaymentOption{name=Card, description=null, ...}.
    return "PaymentOption{"
         + "name=" + name + ", "
         + "description=" + description + ", "
         + "paymentTypeCode=" + paymentTypeCode + ", "
         + "paymentID=" + paymentID + ", "
         + "isPreferred=" + isPreferred + ", "
         + "sepaIBAN=" + sepaIBAN + ", "
         + "sepaBIC=" + sepaBIC + ", "
         + "cardMask=" + cardMask + ", "
         + "cardType=" + cardType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PaymentOption, not only this class, and reads the other side through its
    // accessors; null or another type fails the instanceof test and gives false.
    if (o instanceof PaymentOption) {
      PaymentOption that = (PaymentOption) o;
      // A string field matches when both are null or both are equal strings, and isPreferred
      // compares directly; all nine must match, and the chain stops at the first mismatch.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.paymentTypeCode == null) ? (that.paymentTypeCode() == null) : this.paymentTypeCode.equals(that.paymentTypeCode()))
           && ((this.paymentID == null) ? (that.paymentID() == null) : this.paymentID.equals(that.paymentID()))
           && (this.isPreferred == that.isPreferred())
           && ((this.sepaIBAN == null) ? (that.sepaIBAN() == null) : this.sepaIBAN.equals(that.sepaIBAN()))
           && ((this.sepaBIC == null) ? (that.sepaBIC() == null) : this.sepaBIC.equals(that.sepaBIC()))
           && ((this.cardMask == null) ? (that.cardMask() == null) : this.cardMask.equals(that.cardMask()))
           && ((this.cardType == null) ? (that.cardType() == null) : this.cardType.equals(that.cardType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's hash, with 0 for a null string; int overflow simply wraps. Equal objects feed
    // the same values in the same order, so they get equal hashes, as equals requires.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentTypeCode == null) ? 0 : this.paymentTypeCode.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentID == null) ? 0 : this.paymentID.hashCode();
    h$ *= 1000003;
    // A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    h$ ^= this.isPreferred ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (sepaIBAN == null) ? 0 : this.sepaIBAN.hashCode();
    h$ *= 1000003;
    h$ ^= (sepaBIC == null) ? 0 : this.sepaBIC.hashCode();
    h$ *= 1000003;
    h$ ^= (cardMask == null) ? 0 : this.cardMask.hashCode();
    h$ *= 1000003;
    h$ ^= (cardType == null) ? 0 : this.cardType.hashCode();
    return h$;
  }

  @Override
  public PaymentOption withIsPreferred(boolean isPreferred) {
    // Copies every field except isPreferred into a new instance and leaves this one as it was; the
    // constructor's null checks pass because name and paymentTypeCode were already non-null.
    return new AutoValue_PaymentOption(name, description, paymentTypeCode, paymentID, isPreferred, sepaIBAN, sepaBIC, cardMask, cardType);
  }

  /**
   * Maps a PaymentOption to a JSON object whose member names match the accessor names, e.g.
   * "paymentTypeCode" and "isPreferred".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PaymentOption> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> paymentTypeCodeAdapter;
    private final TypeAdapter<String> paymentIDAdapter;
    private final TypeAdapter<Boolean> isPreferredAdapter;
    private final TypeAdapter<String> sepaIBANAdapter;
    private final TypeAdapter<String> sepaBICAdapter;
    private final TypeAdapter<String> cardMaskAdapter;
    private final TypeAdapter<String> cardTypeAdapter;

    /**
     * Looks up the String and Boolean adapters once, so that read and write reuse them for every
     * call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.paymentTypeCodeAdapter = gson.getAdapter(String.class);
      this.paymentIDAdapter = gson.getAdapter(String.class);
      this.isPreferredAdapter = gson.getAdapter(Boolean.class);
      this.sepaIBANAdapter = gson.getAdapter(String.class);
      this.sepaBICAdapter = gson.getAdapter(String.class);
      this.cardMaskAdapter = gson.getAdapter(String.class);
      this.cardTypeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PaymentOption object) throws IOException {
      // A null PaymentOption is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes all nine members in a fixed order; a null string field is handed to its adapter as
      // null.
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("paymentTypeCode");
      paymentTypeCodeAdapter.write(jsonWriter, object.paymentTypeCode());
      jsonWriter.name("paymentID");
      paymentIDAdapter.write(jsonWriter, object.paymentID());
      jsonWriter.name("isPreferred");
      // isPreferred is autoboxed to Boolean for the Boolean adapter.
      isPreferredAdapter.write(jsonWriter, object.isPreferred());
      jsonWriter.name("sepaIBAN");
      sepaIBANAdapter.write(jsonWriter, object.sepaIBAN());
      jsonWriter.name("sepaBIC");
      sepaBICAdapter.write(jsonWriter, object.sepaBIC());
      jsonWriter.name("cardMask");
      cardMaskAdapter.write(jsonWriter, object.cardMask());
      jsonWriter.name("cardType");
      cardTypeAdapter.write(jsonWriter, object.cardType());
      jsonWriter.endObject();
    }

    @Override
    public PaymentOption read(JsonReader jsonReader) throws IOException {
      // Mirrors write: a JSON null is consumed and gives null without building an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = null;
      String description = null;
      String paymentTypeCode = null;
      String paymentID = null;
      // Each local starts at null or false, so a member that is absent or null leaves that
      // default; e.g. {"name":"A","paymentTypeCode":"B"} gives isPreferred false and every other
      // string null.
      boolean isPreferred = false;
      String sepaIBAN = null;
      String sepaBIC = null;
      String cardMask = null;
      String cardType = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member value is consumed and skipped before the switch, which also keeps
        // isPreferredAdapter from returning a null Boolean that would fail when unboxed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "paymentTypeCode": {
            paymentTypeCode = paymentTypeCodeAdapter.read(jsonReader);
            break;
          }
          case "paymentID": {
            paymentID = paymentIDAdapter.read(jsonReader);
            break;
          }
          case "isPreferred": {
            // Unboxed from Boolean; it cannot be null here because of the null check above.
            isPreferred = isPreferredAdapter.read(jsonReader);
            break;
          }
          case "sepaIBAN": {
            sepaIBAN = sepaIBANAdapter.read(jsonReader);
            break;
          }
          case "sepaBIC": {
            sepaBIC = sepaBICAdapter.read(jsonReader);
            break;
          }
          case "cardMask": {
            cardMask = cardMaskAdapter.read(jsonReader);
            break;
          }
          case "cardType": {
            cardType = cardTypeAdapter.read(jsonReader);
            break;
          }
          // Values of unknown member names are skipped, so extra JSON members are ignored instead
          // of failing the read; a repeated known member overwrites the earlier value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor rejects a missing name or paymentTypeCode with a NullPointerException, so
      // such JSON fails here, after the whole object has been consumed.
      return new AutoValue_PaymentOption(name, description, paymentTypeCode, paymentID, isPreferred, sepaIBAN, sepaBIC, cardMask, cardType);
    }
  }
}
