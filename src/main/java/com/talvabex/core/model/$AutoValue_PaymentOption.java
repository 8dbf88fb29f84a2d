/*
 * Converts PaymentOption values to and from JSON objects through a Gson TypeAdapter nested in a
 * small abstract class whose constructor forwards all seventeen properties to its superclass.
 * Writing emits every property under a fixed JSON key, and several keys differ from the accessor
 * names: paymentID goes to "id", paymentType to "type", sepaIBAN to "iban", and so on. Reading
 * starts from per-adapter default values, overwrites each one whose key appears with a non-null
 * value, ignores unknown keys, and then builds an AutoValue_PaymentOption. Adapters for String,
 * Boolean, ExpirationMonth, Date and List<BlockedReason> are fetched from the shared Gson instance
 * the first time they are needed and cached in volatile fields for later calls.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Sits between $$AutoValue_PaymentOption and the concrete type that read constructs, and adds only
 * the forwarding constructor and the JSON adapter.
 */
abstract class $AutoValue_PaymentOption extends $$AutoValue_PaymentOption {

  /**
   * Passes every argument to the superclass unchanged and in the same order, so this parameter
   * list must stay aligned with the superclass constructor.
   */
  $AutoValue_PaymentOption(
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
    super(paymentID, name, description, paymentType, isPreferred, sepaIBAN, sepaBIC, cardMask, cardType, expirationMonth, blocked, blockedReasons, createdOn, msisdn, mobileNetworkOperatorId, mobileNetworkOperatorName, isMobileNetworkOperatorBillable);
  }

  /**
   * Holds no per-call state beyond the lazily cached delegate adapters and the defaults set
   * through its setters, so one instance can serve many read and write calls.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PaymentOption> {
    /**
     * Supplies the delegate adapters, so custom adapters registered on this Gson instance, such as
     * a Date format, also apply to the matching properties here.
     */
    private final Gson gson;
    /**
     * Each cache starts null and is filled on first use; methods copy it into a local first, so a
     * concurrent fill can cost at most a duplicate getAdapter lookup and never leaves a null
     * reference in use.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<ExpirationMonth> expirationMonthAdapter;
    private volatile TypeAdapter<List<BlockedReason>> listBlockedReasonAdapter;
    private volatile TypeAdapter<Date> dateAdapter;
    /**
     * Starting values for read: a property whose key is missing or holds JSON null in the input
     * keeps the matching default.
     */
    private String defaultPaymentID = null;
    private String defaultName = null;
    private String defaultDescription = null;
    private String defaultPaymentType = null;
    /**
     * The primitive properties default to false rather than null, because a boolean cannot hold
     * null.
     */
    private boolean defaultIsPreferred = false;
    private String defaultSepaIBAN = null;
    private String defaultSepaBIC = null;
    private String defaultCardMask = null;
    private String defaultCardType = null;
    private ExpirationMonth defaultExpirationMonth = null;
    private boolean defaultBlocked = false;
    private List<BlockedReason> defaultBlockedReasons = null;
    private Date defaultCreatedOn = null;
    private String defaultMsisdn = null;
    private String defaultMobileNetworkOperatorId = null;
    private String defaultMobileNetworkOperatorName = null;
    private boolean defaultIsMobileNetworkOperatorBillable = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter returns this so calls can be chained, and the value it sets affects only later
     * read calls, never write.
     */
    public GsonTypeAdapter setDefaultPaymentID(String defaultPaymentID) {
      this.defaultPaymentID = defaultPaymentID;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultPaymentType(String defaultPaymentType) {
      this.defaultPaymentType = defaultPaymentType;
      return this;
    }

    public GsonTypeAdapter setDefaultIsPreferred(boolean defaultIsPreferred) {
      this.defaultIsPreferred = defaultIsPreferred;
      return this;
    }

    public GsonTypeAdapter setDefaultSepaIBAN(String defaultSepaIBAN) {
      this.defaultSepaIBAN = defaultSepaIBAN;
      return this;
    }

    public GsonTypeAdapter setDefaultSepaBIC(String defaultSepaBIC) {
      this.defaultSepaBIC = defaultSepaBIC;
      return this;
    }

    public GsonTypeAdapter setDefaultCardMask(String defaultCardMask) {
      this.defaultCardMask = defaultCardMask;
      return this;
    }

    public GsonTypeAdapter setDefaultCardType(String defaultCardType) {
      this.defaultCardType = defaultCardType;
      return this;
    }

    public GsonTypeAdapter setDefaultExpirationMonth(ExpirationMonth defaultExpirationMonth) {
      this.defaultExpirationMonth = defaultExpirationMonth;
      return this;
    }

    public GsonTypeAdapter setDefaultBlocked(boolean defaultBlocked) {
      this.defaultBlocked = defaultBlocked;
      return this;
    }

    /**
     * The list given here is handed as-is to every object read without a non-null "blockedReasons"
     * key, so all those objects receive the same instance.
     */
    public GsonTypeAdapter setDefaultBlockedReasons(List<BlockedReason> defaultBlockedReasons) {
      this.defaultBlockedReasons = defaultBlockedReasons;
      return this;
    }

    public GsonTypeAdapter setDefaultCreatedOn(Date defaultCreatedOn) {
      this.defaultCreatedOn = defaultCreatedOn;
      return this;
    }

    public GsonTypeAdapter setDefaultMsisdn(String defaultMsisdn) {
      this.defaultMsisdn = defaultMsisdn;
      return this;
    }

    public GsonTypeAdapter setDefaultMobileNetworkOperatorId(String defaultMobileNetworkOperatorId) {
      this.defaultMobileNetworkOperatorId = defaultMobileNetworkOperatorId;
      return this;
    }

    public GsonTypeAdapter setDefaultMobileNetworkOperatorName(String defaultMobileNetworkOperatorName) {
      this.defaultMobileNetworkOperatorName = defaultMobileNetworkOperatorName;
      return this;
    }

    public GsonTypeAdapter setDefaultIsMobileNetworkOperatorBillable(boolean defaultIsMobileNetworkOperatorBillable) {
      this.defaultIsMobileNetworkOperatorBillable = defaultIsMobileNetworkOperatorBillable;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, PaymentOption object) throws IOException {
      // A null PaymentOption becomes JSON null instead of an empty object, which matches the null
      // check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key is "id", not paymentID; read uses the same key, and renaming it on only one
      // side would break round trips.
      jsonWriter.name("id");
      // Null reference properties go through nullValue, so depending on the writer's
      // serializeNulls setting the key is either written with null or dropped along with its
      // value.
      if (object.paymentID() == null) {
        jsonWriter.nullValue();
      } else {
        // The lazy cache pattern: read the volatile field once, fetch and store the adapter only
        // if it is still empty, then use the local copy.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.paymentID());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.name("type");
      if (object.paymentType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.paymentType());
      }
      // Primitive booleans have no null case, so "preferred" is always written; the value is boxed
      // to pass through the Boolean adapter.
      jsonWriter.name("preferred");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.isPreferred());
      }
      jsonWriter.name("iban");
      if (object.sepaIBAN() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.sepaIBAN());
      }
      jsonWriter.name("bic");
      if (object.sepaBIC() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.sepaBIC());
      }
      jsonWriter.name("cardMask");
      if (object.cardMask() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.cardMask());
      }
      jsonWriter.name("cardType");
      if (object.cardType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.cardType());
      }
      // ExpirationMonth is serialized by whatever adapter Gson resolves for that type, so its JSON
      // shape is defined outside this method.
      jsonWriter.name("expirationMonth");
      if (object.expirationMonth() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ExpirationMonth> expirationMonthAdapter = this.expirationMonthAdapter;
        if (expirationMonthAdapter == null) {
          this.expirationMonthAdapter = expirationMonthAdapter = gson.getAdapter(ExpirationMonth.class);
        }
        expirationMonthAdapter.write(jsonWriter, object.expirationMonth());
      }
      // Like "preferred", "blocked" is written unconditionally, so the output always carries it
      // even when it is false.
      jsonWriter.name("blocked");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.blocked());
      }
      jsonWriter.name("blockedReasons");
      if (object.blockedReasons() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<BlockedReason>> listBlockedReasonAdapter = this.listBlockedReasonAdapter;
        if (listBlockedReasonAdapter == null) {
          // TypeToken.getParameterized builds the full List<BlockedReason> type, so Gson's
          // collection adapter uses the BlockedReason element adapter; the cast is needed because
          // getAdapter is typed from the token, not from the list type.
          this.listBlockedReasonAdapter = listBlockedReasonAdapter = (TypeAdapter<List<BlockedReason>>) gson.getAdapter(TypeToken.getParameterized(List.class, BlockedReason.class));
        }
        listBlockedReasonAdapter.write(jsonWriter, object.blockedReasons());
      }
      jsonWriter.name("createdOn");
      if (object.createdOn() == null) {
        jsonWriter.nullValue();
      } else {
        // Dates go through Gson's Date adapter, so the text written depends on how the Gson
        // instance was configured.
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.createdOn());
      }
      jsonWriter.name("msisdn");
      if (object.msisdn() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.msisdn());
      }
      jsonWriter.name("mobileNetworkOperatorId");
      if (object.mobileNetworkOperatorId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.mobileNetworkOperatorId());
      }
      jsonWriter.name("mobileNetworkOperatorName");
      if (object.mobileNetworkOperatorName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.mobileNetworkOperatorName());
      }
      // The last key written, also unconditional because the property is a primitive boolean.
      jsonWriter.name("mobileNetworkOperatorBillable");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.isMobileNetworkOperatorBillable());
      }
      // Closes the object opened at the start; every key above is written between these two calls
      // whatever the property values are.
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PaymentOption read(JsonReader jsonReader) throws IOException {
      // JSON null is consumed with nextNull so the reader moves past it, and the result is null,
      // not an object built from the defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its configured default and changes only if a matching key with a
      // non-null value appears, so keys may arrive in any order or be missing.
      String paymentID = this.defaultPaymentID;
      String name = this.defaultName;
      String description = this.defaultDescription;
      String paymentType = this.defaultPaymentType;
      boolean isPreferred = this.defaultIsPreferred;
      String sepaIBAN = this.defaultSepaIBAN;
      String sepaBIC = this.defaultSepaBIC;
      String cardMask = this.defaultCardMask;
      String cardType = this.defaultCardType;
      ExpirationMonth expirationMonth = this.defaultExpirationMonth;
      boolean blocked = this.defaultBlocked;
      List<BlockedReason> blockedReasons = this.defaultBlockedReasons;
      Date createdOn = this.defaultCreatedOn;
      String msisdn = this.defaultMsisdn;
      String mobileNetworkOperatorId = this.defaultMobileNetworkOperatorId;
      String mobileNetworkOperatorName = this.defaultMobileNetworkOperatorName;
      boolean isMobileNetworkOperatorBillable = this.defaultIsMobileNetworkOperatorBillable;
      // Loops over the object's members until the closing brace; each pass consumes one name and
      // exactly one value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is skipped, not assigned, so the default survives: with
        // setDefaultName("x"), both {"name":null} and {} produce name "x".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The switch matches exact, case-sensitive JSON keys; if a key appears twice, the later
        // value replaces the earlier one.
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            paymentID = stringAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "description": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            description = stringAdapter.read(jsonReader);
            break;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            paymentType = stringAdapter.read(jsonReader);
            break;
          }
          case "preferred": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Unboxing the Boolean is safe from null here because JSON null was skipped before the
            // switch; a value the Boolean adapter cannot parse makes it throw instead.
            isPreferred = booleanAdapter.read(jsonReader);
            break;
          }
          case "iban": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            sepaIBAN = stringAdapter.read(jsonReader);
            break;
          }
          case "bic": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            sepaBIC = stringAdapter.read(jsonReader);
            break;
          }
          case "cardMask": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            cardMask = stringAdapter.read(jsonReader);
            break;
          }
          case "cardType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            cardType = stringAdapter.read(jsonReader);
            break;
          }
          case "expirationMonth": {
            TypeAdapter<ExpirationMonth> expirationMonthAdapter = this.expirationMonthAdapter;
            if (expirationMonthAdapter == null) {
              this.expirationMonthAdapter = expirationMonthAdapter = gson.getAdapter(ExpirationMonth.class);
            }
            // Whatever the ExpirationMonth adapter returns is stored as is, including any value it
            // maps from an unexpected input.
            expirationMonth = expirationMonthAdapter.read(jsonReader);
            break;
          }
          case "blocked": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            blocked = booleanAdapter.read(jsonReader);
            break;
          }
          case "blockedReasons": {
            TypeAdapter<List<BlockedReason>> listBlockedReasonAdapter = this.listBlockedReasonAdapter;
            if (listBlockedReasonAdapter == null) {
              this.listBlockedReasonAdapter = listBlockedReasonAdapter = (TypeAdapter<List<BlockedReason>>) gson.getAdapter(TypeToken.getParameterized(List.class, BlockedReason.class));
            }
            // The list comes from Gson's collection adapter for List<BlockedReason>, so each
            // element is decoded by the BlockedReason adapter.
            blockedReasons = listBlockedReasonAdapter.read(jsonReader);
            break;
          }
          case "createdOn": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            createdOn = dateAdapter.read(jsonReader);
            break;
          }
          case "msisdn": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            msisdn = stringAdapter.read(jsonReader);
            break;
          }
          case "mobileNetworkOperatorId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            mobileNetworkOperatorId = stringAdapter.read(jsonReader);
            break;
          }
          case "mobileNetworkOperatorName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            mobileNetworkOperatorName = stringAdapter.read(jsonReader);
            break;
          }
          case "mobileNetworkOperatorBillable": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Same unboxing as the other booleans; without this key the value stays at
            // defaultIsMobileNetworkOperatorBillable, which is false unless a setter changed it.
            isMobileNetworkOperatorBillable = booleanAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, nested objects and arrays included, so
          // extra fields in the input do not cause a failure.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the reader positioned after this object for the
      // caller.
      jsonReader.endObject();
      // Arguments follow the same order as the forwarding constructor, including the two
      // positional booleans, so swapping any two values of the same type would compile but swap
      // the properties.
      return new AutoValue_PaymentOption(paymentID, name, description, paymentType, isPreferred, sepaIBAN, sepaBIC, cardMask, cardType, expirationMonth, blocked, blockedReasons, createdOn, msisdn, mobileNetworkOperatorId, mobileNetworkOperatorName, isMobileNetworkOperatorBillable);
    }
  }
}
