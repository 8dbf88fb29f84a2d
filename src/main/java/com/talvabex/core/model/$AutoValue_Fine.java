/*
 * Converts Fine values to and from JSON objects through Gson's streaming API. write() emits
 * seventeen keys in a fixed order. read() starts every field from a configurable default,
 * overwrites it with each non-null value it finds, skips unknown keys, and builds an
 * AutoValue_Fine from the result. The String, Price, Date, Integer and PaymentProviderDetails
 * adapters are fetched lazily from the supplied Gson on first use, then cached in fields that both
 * directions share. The default setters return the adapter for chaining and should be called
 * before the adapter is handed to other threads.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Adds no state of its own: it forwards the seventeen values to its superclass and hosts the
 * nested adapter, whose read() instantiates the subclass AutoValue_Fine.
 */
abstract class $AutoValue_Fine extends $$AutoValue_Fine {

  /**
   * Takes the values in the order status through paymentProviderDetails, the same order read()
   * passes them to AutoValue_Fine, so reordering parameters here silently swaps same-typed fields
   * such as the eleven Strings.
   */
  $AutoValue_Fine(
      String status,
      String transactionId,
      String statusDescription,
      String serviceFineProvider,
      String serviceFineProviderName,
      String fineTransCode,
      String fineExternalCode,
      String fineTicketNumber,
      String fineDescription,
      String licensePlate,
      String zone,
      Price price,
      Date timeCreated,
      int allowMinutesToPay,
      Date cancellationTime,
      Date timePaid,
      PaymentProviderDetails paymentProviderDetails) {
    // Forwards every argument unchanged and in the same order; allowMinutesToPay stays a primitive
    // int, so it can never arrive as null.
    super(
        status,
        transactionId,
        statusDescription,
        serviceFineProvider,
        serviceFineProviderName,
        fineTransCode,
        fineExternalCode,
        fineTicketNumber,
        fineDescription,
        licensePlate,
        zone,
        price,
        timeCreated,
        allowMinutesToPay,
        cancellationTime,
        timePaid,
        paymentProviderDetails);
  }

  /**
   * Takes its Gson in the constructor and resolves delegate adapters from it on demand. Per-field
   * defaults filled in through the chained setters only affect read(), never write().
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Fine> {

    /**
     * Used only to look up delegate adapters by class, so any custom adapters or date settings
     * registered on this Gson instance shape the nested values.
     */
    private final Gson gson;
    /**
     * Lazily filled caches for the delegate adapters. They are volatile so an adapter stored by
     * one thread is fully visible to another. Two threads racing on an empty cache both call
     * gson.getAdapter and one result overwrites the other, which only costs a repeated lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Price> priceAdapter;
    private volatile TypeAdapter<Date> dateAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<PaymentProviderDetails> paymentProviderDetailsAdapter;
    /**
     * Starting values for read(): a field keeps its default when its key is absent, when its JSON
     * value is null, or when the object is empty. For example, {} yields a Fine whose fields are
     * all these defaults.
     */
    private String defaultStatus = null;
    private String defaultTransactionId = null;
    private String defaultStatusDescription = null;
    private String defaultServiceFineProvider = null;
    private String defaultServiceFineProviderName = null;
    private String defaultFineTransCode = null;
    private String defaultFineExternalCode = null;
    private String defaultFineTicketNumber = null;
    private String defaultFineDescription = null;
    private String defaultLicensePlate = null;
    private String defaultZone = null;
    private Price defaultPrice = null;
    private Date defaultTimeCreated = null;
    /**
     * Primitive, so a missing or null allowMinutesToPay reads back as 0 unless a different default
     * is set.
     */
    private int defaultAllowMinutesToPay = 0;
    private Date defaultCancellationTime = null;
    private Date defaultTimePaid = null;
    private PaymentProviderDetails defaultPaymentProviderDetails = null;

    /**
     * No adapters are resolved here; each is looked up the first time write() or read() meets a
     * non-null value of its type.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter only replaces the stored default and returns this, so calls can be chained. The
     * fields are plain, non-volatile fields, and read() copies them once at the start of every
     * call, so a change applies to later reads, not one in progress.
     */
    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultTransactionId(String defaultTransactionId) {
      this.defaultTransactionId = defaultTransactionId;
      return this;
    }

    public GsonTypeAdapter setDefaultStatusDescription(String defaultStatusDescription) {
      this.defaultStatusDescription = defaultStatusDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultServiceFineProvider(String defaultServiceFineProvider) {
      this.defaultServiceFineProvider = defaultServiceFineProvider;
      return this;
    }

    public GsonTypeAdapter setDefaultServiceFineProviderName(String defaultServiceFineProviderName) {
      this.defaultServiceFineProviderName = defaultServiceFineProviderName;
      return this;
    }

    public GsonTypeAdapter setDefaultFineTransCode(String defaultFineTransCode) {
      this.defaultFineTransCode = defaultFineTransCode;
      return this;
    }

    public GsonTypeAdapter setDefaultFineExternalCode(String defaultFineExternalCode) {
      this.defaultFineExternalCode = defaultFineExternalCode;
      return this;
    }

    public GsonTypeAdapter setDefaultFineTicketNumber(String defaultFineTicketNumber) {
      this.defaultFineTicketNumber = defaultFineTicketNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultFineDescription(String defaultFineDescription) {
      this.defaultFineDescription = defaultFineDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultLicensePlate(String defaultLicensePlate) {
      this.defaultLicensePlate = defaultLicensePlate;
      return this;
    }

    public GsonTypeAdapter setDefaultZone(String defaultZone) {
      this.defaultZone = defaultZone;
      return this;
    }

    public GsonTypeAdapter setDefaultPrice(Price defaultPrice) {
      this.defaultPrice = defaultPrice;
      return this;
    }

    public GsonTypeAdapter setDefaultTimeCreated(Date defaultTimeCreated) {
      this.defaultTimeCreated = defaultTimeCreated;
      return this;
    }

    /**
     * Used when allowMinutesToPay is missing or null in the input. write() ignores it and always
     * emits the object's actual int.
     */
    public GsonTypeAdapter setDefaultAllowMinutesToPay(int defaultAllowMinutesToPay) {
      this.defaultAllowMinutesToPay = defaultAllowMinutesToPay;
      return this;
    }

    public GsonTypeAdapter setDefaultCancellationTime(Date defaultCancellationTime) {
      this.defaultCancellationTime = defaultCancellationTime;
      return this;
    }

    public GsonTypeAdapter setDefaultTimePaid(Date defaultTimePaid) {
      this.defaultTimePaid = defaultTimePaid;
      return this;
    }

    public GsonTypeAdapter setDefaultPaymentProviderDetails(PaymentProviderDetails defaultPaymentProviderDetails) {
      this.defaultPaymentProviderDetails = defaultPaymentProviderDetails;
      return this;
    }

    /**
     * Emits the keys in declaration order, using the shared cached adapters for non-null values.
     */
    @Override
    public void write(JsonWriter jsonWriter, Fine object) throws IOException {
      // A null Fine becomes a JSON null literal rather than an empty object, which read() turns
      // back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is named before its value. When a value is null, JsonWriter.nullValue() either
      // writes the key with null or drops both, depending on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          // Copying the volatile field into a local first means the field is read once, and the
          // adapter just resolved is used even if another thread replaces the cache meanwhile; the
          // same pattern repeats for every field below.
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.status());
      }
      jsonWriter.name("transactionId");
      if (object.transactionId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.transactionId());
      }
      jsonWriter.name("statusDescription");
      if (object.statusDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.statusDescription());
      }
      jsonWriter.name("serviceFineProvider");
      if (object.serviceFineProvider() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.serviceFineProvider());
      }
      jsonWriter.name("serviceFineProviderName");
      if (object.serviceFineProviderName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.serviceFineProviderName());
      }
      jsonWriter.name("fineTransCode");
      if (object.fineTransCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.fineTransCode());
      }
      jsonWriter.name("fineExternalCode");
      if (object.fineExternalCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.fineExternalCode());
      }
      jsonWriter.name("fineTicketNumber");
      if (object.fineTicketNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.fineTicketNumber());
      }
      jsonWriter.name("fineDescription");
      if (object.fineDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.fineDescription());
      }
      jsonWriter.name("licensePlate");
      if (object.licensePlate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.licensePlate());
      }
      jsonWriter.name("zone");
      if (object.zone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.zone());
      }
      // Price is written through whatever adapter Gson has for that class, so the nested object's
      // shape is decided there rather than in this method.
      jsonWriter.name("price");
      if (object.price() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(jsonWriter, object.price());
      }
      jsonWriter.name("timeCreated");
      if (object.timeCreated() == null) {
        jsonWriter.nullValue();
      } else {
        // Dates go through Gson's Date adapter, so their text form follows the date settings of
        // the Gson instance passed in; timeCreated, cancellationTime and timePaid all share this
        // one cached adapter.
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.timeCreated());
      }
      // Unlike the other keys, this one has no null branch because the accessor returns a
      // primitive int; the value is boxed for the Integer adapter and always written, for example
      // 0 is written as 0.
      jsonWriter.name("allowMinutesToPay");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.allowMinutesToPay());
      // The JSON key is spelled cancelationTime, unlike the cancellationTime accessor. read()
      // matches the same spelling, so renaming either side alone breaks round trips with existing
      // JSON.
      jsonWriter.name("cancelationTime");
      if (object.cancellationTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.cancellationTime());
      }
      jsonWriter.name("timePaid");
      if (object.timePaid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.timePaid());
      }
      jsonWriter.name("paymentProviderDetails");
      if (object.paymentProviderDetails() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PaymentProviderDetails> paymentProviderDetailsAdapter = this.paymentProviderDetailsAdapter;
        if (paymentProviderDetailsAdapter == null) {
          this.paymentProviderDetailsAdapter = paymentProviderDetailsAdapter = gson.getAdapter(PaymentProviderDetails.class);
        }
        paymentProviderDetailsAdapter.write(jsonWriter, object.paymentProviderDetails());
      }
      // Closes the object opened above; a delegate adapter that throws midway leaves the writer
      // inside an unfinished object.
      jsonWriter.endObject();
    }

    @Override
    public Fine read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and mapped to a null Fine, mirroring the null case in
      // write().
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Anything other than an object or null here, such as an array or string, makes
      // beginObject() throw and fails the whole read.
      jsonReader.beginObject();
      // The defaults are copied into locals so that parsing overwrites only these copies; the
      // adapter's own defaults stay unchanged and every call starts from the same values.
      String defaultStatus = this.defaultStatus;
      String defaultTransactionId = this.defaultTransactionId;
      String defaultStatusDescription = this.defaultStatusDescription;
      String defaultServiceFineProvider = this.defaultServiceFineProvider;
      String defaultServiceFineProviderName = this.defaultServiceFineProviderName;
      String defaultFineTransCode = this.defaultFineTransCode;
      String defaultFineExternalCode = this.defaultFineExternalCode;
      String defaultFineTicketNumber = this.defaultFineTicketNumber;
      String defaultFineDescription = this.defaultFineDescription;
      String defaultLicensePlate = this.defaultLicensePlate;
      String defaultZone = this.defaultZone;
      Price defaultPrice = this.defaultPrice;
      Date defaultTimeCreated = this.defaultTimeCreated;
      // As an int local, this receives the unboxed Integer in the allowMinutesToPay case; a null
      // can never reach it because null values are skipped before the switch.
      int defaultAllowMinutesToPay = this.defaultAllowMinutesToPay;
      Date defaultCancellationTime = this.defaultCancellationTime;
      Date defaultTimePaid = this.defaultTimePaid;
      PaymentProviderDetails defaultPaymentProviderDetails = this.defaultPaymentProviderDetails;
      // Keys are handled in whatever order they appear. If a key repeats, the later value
      // overwrites the earlier one, e.g. two zone entries "A" then "B" give "B".
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and the field keeps its current value, usually its default. For
        // example, {"zone": null} with a default zone of "A" yields zone "A", not null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively, so "Zone" or "licenseplate" falls to the
        // default branch and is ignored.
        switch (_name) {
          case "status": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            // The continue in each case jumps straight to the next loop iteration, skipping the
            // rest of the switch.
            defaultStatus = stringAdapter.read(jsonReader);
            continue;
          }
          case "transactionId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultTransactionId = stringAdapter.read(jsonReader);
            continue;
          }
          case "statusDescription": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultStatusDescription = stringAdapter.read(jsonReader);
            continue;
          }
          case "serviceFineProvider": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultServiceFineProvider = stringAdapter.read(jsonReader);
            continue;
          }
          case "serviceFineProviderName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultServiceFineProviderName = stringAdapter.read(jsonReader);
            continue;
          }
          case "fineTransCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultFineTransCode = stringAdapter.read(jsonReader);
            continue;
          }
          case "fineExternalCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultFineExternalCode = stringAdapter.read(jsonReader);
            continue;
          }
          case "fineTicketNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultFineTicketNumber = stringAdapter.read(jsonReader);
            continue;
          }
          case "fineDescription": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultFineDescription = stringAdapter.read(jsonReader);
            continue;
          }
          case "licensePlate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultLicensePlate = stringAdapter.read(jsonReader);
            continue;
          }
          case "zone": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultZone = stringAdapter.read(jsonReader);
            continue;
          }
          case "price": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            defaultPrice = priceAdapter.read(jsonReader);
            continue;
          }
          case "timeCreated": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            defaultTimeCreated = dateAdapter.read(jsonReader);
            continue;
          }
          case "allowMinutesToPay": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer adapter returns a boxed value that is unboxed here. A non-numeric string
            // or a number outside int range makes that adapter throw, failing the whole read
            // rather than keeping the default.
            defaultAllowMinutesToPay = integerAdapter.read(jsonReader);
            continue;
          }
          // Matches the single-l key that write() emits, so JSON using cancellationTime with two
          // l's is treated as unknown and skipped.
          case "cancelationTime": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            defaultCancellationTime = dateAdapter.read(jsonReader);
            continue;
          }
          case "timePaid": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            defaultTimePaid = dateAdapter.read(jsonReader);
            continue;
          }
          case "paymentProviderDetails": {
            TypeAdapter<PaymentProviderDetails> paymentProviderDetailsAdapter = this.paymentProviderDetailsAdapter;
            if (paymentProviderDetailsAdapter == null) {
              this.paymentProviderDetailsAdapter = paymentProviderDetailsAdapter = gson.getAdapter(PaymentProviderDetails.class);
            }
            defaultPaymentProviderDetails = paymentProviderDetailsAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their whole value skipped, including nested objects or arrays, so
          // extra fields in the input are tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Requires the reader to be at the object's closing brace, which holds once hasNext()
      // returns false.
      jsonReader.endObject();
      // Passes the collected values positionally. Their order must match the $AutoValue_Fine
      // constructor, or same-typed fields such as the Strings and Dates would be swapped without
      // any compile error.
      return new AutoValue_Fine(
          defaultStatus,
          defaultTransactionId,
          defaultStatusDescription,
          defaultServiceFineProvider,
          defaultServiceFineProviderName,
          defaultFineTransCode,
          defaultFineExternalCode,
          defaultFineTicketNumber,
          defaultFineDescription,
          defaultLicensePlate,
          defaultZone,
          defaultPrice,
          defaultTimeCreated,
          defaultAllowMinutesToPay,
          defaultCancellationTime,
          defaultTimePaid,
          defaultPaymentProviderDetails);
    }
  }
}
