/*
 * Converts a parking transaction to and from a JSON object through Gson. The constructor forwards
 * all seventeen values unchanged to its superclass. The nested adapter writes every field under a
 * fixed key in a fixed order. When reading, it accepts keys in any order into locals seeded from
 * per-adapter defaults, then builds the object. Nested values (prices, dates, lists, provider
 * details) go through adapters fetched lazily from the supplied Gson and cached in volatile fields
 * shared by write and read; the setDefault methods affect only reads made after they are called.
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
  * Abstract, so instances come only from concrete subclasses; read builds them as
  * AutoValue_ParkingTransaction.
  */
 abstract class $AutoValue_ParkingTransaction extends $$AutoValue_ParkingTransaction {

  /**
   * Arguments are passed to the superclass in exactly the order received and are not checked here.
   */
  $AutoValue_ParkingTransaction(
      final String id,
      final Price price,
      final Price feeAmount,
      final int feeVatPercentage,
      final Price discountAmount,
      final Price parkingPrice,
      final String lpn,
      final String pin,
      final String transactionStatus,
      final Date parkingStart,
      final Date parkingEnd,
      final List<TransactionAdditionalInfo> additionalInfoList,
      final List<TransactionVoucherInfo> voucherInfoList,
      final List<BillableTime> billableTimes,
      final String parkingObjectId,
      final String poiId,
      final PaymentProviderDetails paymentProviderDetails) {
    super(
        id,
        price,
        feeAmount,
        feeVatPercentage,
        discountAmount,
        parkingPrice,
        lpn,
        pin,
        transactionStatus,
        parkingStart,
        parkingEnd,
        additionalInfoList,
        voucherInfoList,
        billableTimes,
        parkingObjectId,
        poiId,
        paymentProviderDetails);
  }

  /** Typeadapter for {@link ParkingTransaction} */
  public static final class GsonTypeAdapter extends TypeAdapter<ParkingTransaction> {
    /**
     * Source of every delegate adapter; lookups are deferred to first use, so constructing this
     * adapter triggers none.
     */
    private final Gson gson;
    /**
     * Cached delegate adapters, each filled on first use by write or read. Volatile makes a stored
     * adapter visible to other threads, and a race only repeats the lookup because each caller
     * uses its own local copy.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * One Price adapter serves price, feeAmount, discountAmount and parkingPrice alike.
     */
    private volatile TypeAdapter<Price> priceAdapter;
    /**
     * Used only for the primitive feeVatPercentage, boxed on write and unboxed on read.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Date> dateAdapter;
    private volatile TypeAdapter<List<TransactionAdditionalInfo>> additionalInfoListAdapter;
    private volatile TypeAdapter<List<TransactionVoucherInfo>> voucherInfoListAdapter;
    private volatile TypeAdapter<List<BillableTime>> billableTimesAdapter;
    private volatile TypeAdapter<PaymentProviderDetails> paymentProviderDetailsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }



    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter writer, final ParkingTransaction object)
        throws IOException {
      // A null transaction becomes JSON null rather than an empty object.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      // Keys differ from accessor names in places: id is written as transactionID, parkingPrice as
      // parkingPriceAmount, additionalInfoList as additionalTransInfo and voucherInfoList as
      // voucherInfo; read expects the same keys.
      writer.name("transactionID");
      if (object.id() == null) {
        // Null fields are still named and given null; with Gson's JsonWriter, if serializeNulls is
        // off the name is dropped along with the value.
        writer.nullValue();
      } else {
        // The volatile field is copied to a local so the null check and the write use the same
        // adapter; every field below repeats this pattern.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.id());
      }
      writer.name("price");
      if (object.price() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(writer, object.price());
      }
      writer.name("feeAmount");
      if (object.feeAmount() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(writer, object.feeAmount());
      }
      writer.name("feeVatPercentage");
      // feeVatPercentage is a primitive int, so it has no null branch and is always written as a
      // number.
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(writer, object.feeVatPercentage());
      writer.name("discountAmount");
      if (object.discountAmount() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(writer, object.discountAmount());
      }
      writer.name("parkingPriceAmount");
      if (object.parkingPrice() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(writer, object.parkingPrice());
      }
      writer.name("lpn");
      if (object.lpn() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.lpn());
      }
      writer.name("pin");
      if (object.pin() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.pin());
      }
      writer.name("transactionStatus");
      if (object.transactionStatus() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.transactionStatus());
      }
      writer.name("parkingStart");
      if (object.parkingStart() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        // Date formatting comes from whatever Date adapter the supplied Gson provides.
        dateAdapter.write(writer, object.parkingStart());
      }
      writer.name("parkingEnd");
      if (object.parkingEnd() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(writer, object.parkingEnd());
      }
      writer.name("additionalTransInfo");
      if (object.additionalInfoList() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<TransactionAdditionalInfo>> additionalInfoListAdapter = this.additionalInfoListAdapter;
        if (additionalInfoListAdapter == null) {
          // A plain List.class lookup would lose the element type; getParameterized builds
          // List<TransactionAdditionalInfo> so Gson can choose the element adapter, and the cast
          // matches the token's type.
          this.additionalInfoListAdapter = additionalInfoListAdapter = (TypeAdapter<List<TransactionAdditionalInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, TransactionAdditionalInfo.class));
        }
        additionalInfoListAdapter.write(writer, object.additionalInfoList());
      }
      writer.name("voucherInfo");
      if (object.voucherInfoList() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<TransactionVoucherInfo>> voucherInfoListAdapter = this.voucherInfoListAdapter;
        if (voucherInfoListAdapter == null) {
          this.voucherInfoListAdapter = voucherInfoListAdapter = (TypeAdapter<List<TransactionVoucherInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, TransactionVoucherInfo.class));
        }
        voucherInfoListAdapter.write(writer, object.voucherInfoList());
      }
      writer.name("billableTimes");
      if (object.billableTimes() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<BillableTime>> billableTimesAdapter = this.billableTimesAdapter;
        if (billableTimesAdapter == null) {
          this.billableTimesAdapter = billableTimesAdapter = (TypeAdapter<List<BillableTime>>) gson.getAdapter(TypeToken.getParameterized(List.class, BillableTime.class));
        }
        billableTimesAdapter.write(writer, object.billableTimes());
      }
      writer.name("parkingObjectId");
      if (object.parkingObjectId() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.parkingObjectId());
      }
      writer.name("poiId");
      if (object.poiId() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, object.poiId());
      }
      writer.name("paymentProviderDetails");
      if (object.paymentProviderDetails() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<PaymentProviderDetails> paymentProviderDetailsAdapter = this.paymentProviderDetailsAdapter;
        if (paymentProviderDetailsAdapter == null) {
          this.paymentProviderDetailsAdapter = paymentProviderDetailsAdapter = gson.getAdapter(PaymentProviderDetails.class);
        }
        paymentProviderDetailsAdapter.write(writer, object.paymentProviderDetails());
      }
      // Every key is emitted on every call, in this fixed order.
      writer.endObject();
    }

    /**
     * Per-adapter fallback values, copied into locals at the start of each read; a key that is
     * absent or JSON null leaves its field at these. All start null, and 0 for the int. They are
     * plain fields, so configure them before the adapter is used.
     */
    private String defaultId = null;
    private Price defaultPrice = null;
    private Price defaultFeeAmount = null;
    /**
     * Used when feeVatPercentage is missing or null, since the primitive cannot hold null.
     */
    private int defaultFeeVatPercentage = 0;
    private Price defaultDiscountAmount = null;
    private Price defaultParkingPrice = null;
    private String defaultLpn = null;
    private String defaultPin = null;
    private String defaultTransactionStatus = null;
    private Date defaultParkingStart = null;
    private Date defaultParkingEnd = null;
    /**
     * A default list is passed as the same reference to every transaction read without that key.
     */
    private List<TransactionAdditionalInfo> defaultAdditionalInfoList = null;
    private List<TransactionVoucherInfo> defaultVoucherInfoList = null;
    private List<BillableTime> defaultBillableTimes = null;
    private String defaultParkingObjectId = null;
    private String defaultPoiId = null;
    private PaymentProviderDetails defaultPaymentProviderDetails = null;

    @SuppressWarnings("unchecked")
    @Override
    public ParkingTransaction read(final JsonReader reader) throws IOException {
      // A JSON null yields a null transaction, mirroring write.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // Seeding every local with its default lets keys arrive in any order or not at all.
      String id = defaultId;
      Price price = defaultPrice;
      Price feeAmount = defaultFeeAmount;
      int feeVatPercentage = defaultFeeVatPercentage;
      Price discountAmount = defaultDiscountAmount;
      Price parkingPriceAmount = defaultParkingPrice;
      String lpn = defaultLpn;
      String pin = defaultPin;
      String transactionStatus = defaultTransactionStatus;
      Date parkingStart = defaultParkingStart;
      Date parkingEnd = defaultParkingEnd;
      List<TransactionAdditionalInfo> additionalInfoList = defaultAdditionalInfoList;
      List<TransactionVoucherInfo> voucherInfoList = defaultVoucherInfoList;
      List<BillableTime> billableTimes = defaultBillableTimes;
      String parkingObjectId = defaultParkingObjectId;
      String poiId = defaultPoiId;
      PaymentProviderDetails paymentProviderDetails = defaultPaymentProviderDetails;

      while (reader.hasNext()) {
        String _name = reader.nextName();
        // An explicit JSON null is consumed and ignored, so the field keeps its default instead of
        // becoming null; with setDefaultLpn("X"), both {"lpn":null} and {} read lpn as X. This
        // also means the Integer read below is never null when unboxed.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value, so its last occurrence wins.
        switch (_name) {
          case "transactionID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(reader);
            break;
          }
          case "price": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            price = priceAdapter.read(reader);
            break;
          }
          case "feeAmount": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            feeAmount = priceAdapter.read(reader);
            break;
          }
          case "feeVatPercentage": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // The boxed result from Gson's Integer adapter is unboxed into the int local; a value
            // that is not an integer makes the adapter throw.
            feeVatPercentage = integerAdapter.read(reader);
            break;
          }
          case "discountAmount": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            discountAmount = priceAdapter.read(reader);
            break;
          }
          // Key parkingPriceAmount fills the parkingPrice constructor argument.
          case "parkingPriceAmount": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            parkingPriceAmount = priceAdapter.read(reader);
            break;
          }
          case "lpn": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            lpn = stringAdapter.read(reader);
            break;
          }
          case "pin": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            pin = stringAdapter.read(reader);
            break;
          }
          case "transactionStatus": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            transactionStatus = stringAdapter.read(reader);
            break;
          }
          case "parkingStart": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            parkingStart = dateAdapter.read(reader);
            break;
          }
          case "parkingEnd": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            parkingEnd = dateAdapter.read(reader);
            break;
          }
          // Key additionalTransInfo fills additionalInfoList, matching the name write uses.
          case "additionalTransInfo": {
            TypeAdapter<List<TransactionAdditionalInfo>> additionalInfoListAdapter = this.additionalInfoListAdapter;
            if (additionalInfoListAdapter == null) {
              this.additionalInfoListAdapter = additionalInfoListAdapter = (TypeAdapter<List<TransactionAdditionalInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, TransactionAdditionalInfo.class));
            }
            additionalInfoList = additionalInfoListAdapter.read(reader);
            break;
          }
          case "voucherInfo": {
            TypeAdapter<List<TransactionVoucherInfo>> voucherInfoListAdapter = this.voucherInfoListAdapter;
            if (voucherInfoListAdapter == null) {
              this.voucherInfoListAdapter = voucherInfoListAdapter = (TypeAdapter<List<TransactionVoucherInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, TransactionVoucherInfo.class));
            }
            voucherInfoList = voucherInfoListAdapter.read(reader);
            break;
          }
          case "billableTimes": {
            TypeAdapter<List<BillableTime>> billableTimesAdapter = this.billableTimesAdapter;
            if (billableTimesAdapter == null) {
              this.billableTimesAdapter = billableTimesAdapter = (TypeAdapter<List<BillableTime>>) gson.getAdapter(TypeToken.getParameterized(List.class, BillableTime.class));
            }
            billableTimes = billableTimesAdapter.read(reader);
            break;
          }
          case "parkingObjectId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            parkingObjectId = stringAdapter.read(reader);
            break;
          }
          case "poiId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            poiId = stringAdapter.read(reader);
            break;
          }
          case "paymentProviderDetails": {
            TypeAdapter<PaymentProviderDetails> paymentProviderDetailsAdapter = this.paymentProviderDetailsAdapter;
            if (paymentProviderDetailsAdapter == null) {
              this.paymentProviderDetailsAdapter = paymentProviderDetailsAdapter = gson.getAdapter(PaymentProviderDetails.class);
            }
            paymentProviderDetails = paymentProviderDetailsAdapter.read(reader);
            break;
          }
          default: {
            // Unrecognised keys are skipped whole, including nested objects or arrays, so extra
            // fields do not stop parsing.
            reader.skipValue();
          }
        }
      }
      // endObject needs every member consumed, which the loop ensures by reading or skipping each
      // value.
      reader.endObject();
      // Arguments follow the constructor's order. For
      // {"transactionID":"t1","feeVatPercentage":19,"extra":5}, the result has id t1 and
      // feeVatPercentage 19, the other fields keep their defaults, and extra is dropped.
      return new AutoValue_ParkingTransaction(
          id,
          price,
          feeAmount,
          feeVatPercentage,
          discountAmount,
          parkingPriceAmount,
          lpn,
          pin,
          transactionStatus,
          parkingStart,
          parkingEnd,
          additionalInfoList,
          voucherInfoList,
          billableTimes,
          parkingObjectId,
          poiId,
          paymentProviderDetails);
    }
    /**
     * Each setter changes only what later read calls fall back to, has no effect on write, and
     * returns this so calls can be chained.
     */
    public GsonTypeAdapter setDefaultId(String id) {
      this.defaultId = id;
      return this;
    }
    public GsonTypeAdapter setDefaultPrice(Price price) {
      this.defaultPrice = price;
      return this;
    }
    public GsonTypeAdapter setDefaultFeeAmount(Price feeAmount) {
      this.defaultFeeAmount = feeAmount;
      return this;
    }
    /**
     * Sets the value used when feeVatPercentage is absent or null in the input; the field starts
     * at 0.
     */
    public GsonTypeAdapter setDefaultFeeVatPercentage(int feeVatPercentage) {
      this.defaultFeeVatPercentage = feeVatPercentage;
      return this;
    }
    public GsonTypeAdapter setDefaultDiscountAmount(Price discountAmount) {
      this.defaultDiscountAmount = discountAmount;
      return this;
    }
    public GsonTypeAdapter setDefaultParkingPrice(Price parkingPrice) {
      this.defaultParkingPrice = parkingPrice;
      return this;
    }
    public GsonTypeAdapter setDefaultLpn(String lpn) {
      this.defaultLpn = lpn;
      return this;
    }
    public GsonTypeAdapter setDefaultPin(String pin) {
      this.defaultPin = pin;
      return this;
    }
    public GsonTypeAdapter setDefaultTransactionStatus(String transactionStatus) {
      this.defaultTransactionStatus = transactionStatus;
      return this;
    }
    public GsonTypeAdapter setDefaultParkingStart(Date parkingStart) {
      this.defaultParkingStart = parkingStart;
      return this;
    }
    public GsonTypeAdapter setDefaultParkingEnd(Date parkingEnd) {
      this.defaultParkingEnd = parkingEnd;
      return this;
    }
    /**
     * The list is stored as given, so later changes to it show up in transactions read afterwards.
     */
    public GsonTypeAdapter setDefaultAdditionalInfoList(List<TransactionAdditionalInfo> additionalInfoList) {
      this.defaultAdditionalInfoList = additionalInfoList;
      return this;
    }
    public GsonTypeAdapter setDefaultVoucherInfoList(List<TransactionVoucherInfo> voucherInfoList) {
      this.defaultVoucherInfoList = voucherInfoList;
      return this;
    }
    public GsonTypeAdapter setDefaultBillableTimes(List<BillableTime> billableTimes) {
      this.defaultBillableTimes = billableTimes;
      return this;
    }
    public GsonTypeAdapter setDefaultParkingObjectId(String parkingObjectId) {
      this.defaultParkingObjectId = parkingObjectId;
      return this;
    }
    public GsonTypeAdapter setDefaultPoiId(String poiId) {
      this.defaultPoiId = poiId;
      return this;
    }
    /**
     * The default is passed by reference into each transaction read without
     * paymentProviderDetails.
     */
    public GsonTypeAdapter setDefaultPaymentProviderDetails(PaymentProviderDetails paymentProviderDetails) {
      this.defaultPaymentProviderDetails = paymentProviderDetails;
      return this;
    }
  }

}
