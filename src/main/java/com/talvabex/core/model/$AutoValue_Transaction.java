/*
 * Converts Transaction values, with twenty-eight components, to and from a flat JSON object
 * through Gson's streaming API. write emits every component in a fixed order, each through one of
 * seven adapters that the supplied Gson provides for String, Float, Date, Integer, Price,
 * List<TransactionAdditionalInfo> and Boolean; each adapter is fetched once and cached. read
 * starts all locals from per-adapter defaults, overwrites them from matching keys in whatever
 * order those arrive, and hands them to AutoValue_Transaction in constructor order. Three keys
 * differ from the component names (price, parkingPriceAmount and parkingDisc), so key changes must
 * be made in write and read together.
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

abstract class $AutoValue_Transaction extends $$AutoValue_Transaction {

  /**
   * Forwards all twenty-eight values unchanged and in the same order to the superclass. read calls
   * AutoValue_Transaction in this same order, so adding or moving a component means editing this
   * parameter list, this call and read's final constructor call together.
   */
  $AutoValue_Transaction(
      String id,
      String poiType,
      String poiId,
      String parkingObjectId,
      String poiName,
      String parkingObjectName,
      String cityName,
      float latitude,
      float longitude,
      String transactionType,
      String transactionStatus,
      String transactionStatusDescription,
      String transactionStatusMessage,
      Date startTime,
      Date endTime,
      Integer durationInMin,
      Price fullPrice,
      Price parkingPrice,
      Price feeAmount,
      Price discountAmount,
      List<TransactionAdditionalInfo> additionalTransInfo,
      String licensePlate,
      String ticketCode,
      String pin,
      String identificationMediaType,
      String identificationMediaValue,
      boolean isParkingDisc,
      String ownershipType) {
    super(id, poiType, poiId, parkingObjectId, poiName, parkingObjectName, cityName, latitude, longitude, transactionType, transactionStatus, transactionStatusDescription, transactionStatusMessage, startTime, endTime, durationInMin, fullPrice, parkingPrice, feeAmount, discountAmount, additionalTransInfo, licensePlate, ticketCode, pin, identificationMediaType, identificationMediaValue, isParkingDisc, ownershipType);
  }

  /**
   * Holds the cached delegates and the defaults. The defaults are plain fields set through chained
   * setters, and read copies them into locals once at the start of each call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Transaction> {
    private final Gson gson;
    /**
     * Each cache is filled the first time write or read needs it, then reused for every component
     * of that type; stringAdapter alone serves all seventeen string components.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Shared by latitude and longitude.
     */
    private volatile TypeAdapter<Float> floatAdapter;
    private volatile TypeAdapter<Date> dateAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    /**
     * One Price adapter serves fullPrice, parkingPrice, feeAmount and discountAmount. How a Price
     * looks in JSON is decided by the Gson instance, not by this class.
     */
    private volatile TypeAdapter<Price> priceAdapter;
    private volatile TypeAdapter<List<TransactionAdditionalInfo>> listTransactionAdditionalInfoAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Reference-typed defaults start at null, so a transaction read from {} has null for every
     * object component.
     */
    private String defaultId = null;
    private String defaultPoiType = null;
    private String defaultPoiId = null;
    private String defaultParkingObjectId = null;
    private String defaultPoiName = null;
    private String defaultParkingObjectName = null;
    private String defaultCityName = null;
    /**
     * The three primitive components default to 0.0f, 0.0f and false, which is what a missing or
     * null latitude, longitude or parkingDisc gives unless a setter changed them. read cannot tell
     * a missing coordinate from a real 0.0.
     */
    private float defaultLatitude = 0.0f;
    private float defaultLongitude = 0.0f;
    private String defaultTransactionType = null;
    private String defaultTransactionStatus = null;
    private String defaultTransactionStatusDescription = null;
    private String defaultTransactionStatusMessage = null;
    private Date defaultStartTime = null;
    private Date defaultEndTime = null;
    /**
     * durationInMin is a boxed Integer, unlike the primitive coordinates. It can therefore default
     * to null, and its write path has a null check.
     */
    private Integer defaultDurationInMin = null;
    private Price defaultFullPrice = null;
    private Price defaultParkingPrice = null;
    private Price defaultFeeAmount = null;
    private Price defaultDiscountAmount = null;
    private List<TransactionAdditionalInfo> defaultAdditionalTransInfo = null;
    private String defaultLicensePlate = null;
    private String defaultTicketCode = null;
    private String defaultPin = null;
    private String defaultIdentificationMediaType = null;
    private String defaultIdentificationMediaValue = null;
    private boolean defaultIsParkingDisc = false;
    private String defaultOwnershipType = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter returns this for chaining. It changes only the value that later read calls start
     * from and has no effect on write.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultPoiType(String defaultPoiType) {
      this.defaultPoiType = defaultPoiType;
      return this;
    }

    public GsonTypeAdapter setDefaultPoiId(String defaultPoiId) {
      this.defaultPoiId = defaultPoiId;
      return this;
    }

    public GsonTypeAdapter setDefaultParkingObjectId(String defaultParkingObjectId) {
      this.defaultParkingObjectId = defaultParkingObjectId;
      return this;
    }

    public GsonTypeAdapter setDefaultPoiName(String defaultPoiName) {
      this.defaultPoiName = defaultPoiName;
      return this;
    }

    public GsonTypeAdapter setDefaultParkingObjectName(String defaultParkingObjectName) {
      this.defaultParkingObjectName = defaultParkingObjectName;
      return this;
    }

    public GsonTypeAdapter setDefaultCityName(String defaultCityName) {
      this.defaultCityName = defaultCityName;
      return this;
    }

    /**
     * read uses this value only when the JSON has no non-null latitude key; a value present in the
     * JSON always wins.
     */
    public GsonTypeAdapter setDefaultLatitude(float defaultLatitude) {
      this.defaultLatitude = defaultLatitude;
      return this;
    }

    public GsonTypeAdapter setDefaultLongitude(float defaultLongitude) {
      this.defaultLongitude = defaultLongitude;
      return this;
    }

    public GsonTypeAdapter setDefaultTransactionType(String defaultTransactionType) {
      this.defaultTransactionType = defaultTransactionType;
      return this;
    }

    public GsonTypeAdapter setDefaultTransactionStatus(String defaultTransactionStatus) {
      this.defaultTransactionStatus = defaultTransactionStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultTransactionStatusDescription(String defaultTransactionStatusDescription) {
      this.defaultTransactionStatusDescription = defaultTransactionStatusDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultTransactionStatusMessage(String defaultTransactionStatusMessage) {
      this.defaultTransactionStatusMessage = defaultTransactionStatusMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultStartTime(Date defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    public GsonTypeAdapter setDefaultEndTime(Date defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
      return this;
    }

    public GsonTypeAdapter setDefaultDurationInMin(Integer defaultDurationInMin) {
      this.defaultDurationInMin = defaultDurationInMin;
      return this;
    }

    public GsonTypeAdapter setDefaultFullPrice(Price defaultFullPrice) {
      this.defaultFullPrice = defaultFullPrice;
      return this;
    }

    public GsonTypeAdapter setDefaultParkingPrice(Price defaultParkingPrice) {
      this.defaultParkingPrice = defaultParkingPrice;
      return this;
    }

    public GsonTypeAdapter setDefaultFeeAmount(Price defaultFeeAmount) {
      this.defaultFeeAmount = defaultFeeAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultDiscountAmount(Price defaultDiscountAmount) {
      this.defaultDiscountAmount = defaultDiscountAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultAdditionalTransInfo(List<TransactionAdditionalInfo> defaultAdditionalTransInfo) {
      this.defaultAdditionalTransInfo = defaultAdditionalTransInfo;
      return this;
    }

    public GsonTypeAdapter setDefaultLicensePlate(String defaultLicensePlate) {
      this.defaultLicensePlate = defaultLicensePlate;
      return this;
    }

    public GsonTypeAdapter setDefaultTicketCode(String defaultTicketCode) {
      this.defaultTicketCode = defaultTicketCode;
      return this;
    }

    public GsonTypeAdapter setDefaultPin(String defaultPin) {
      this.defaultPin = defaultPin;
      return this;
    }

    public GsonTypeAdapter setDefaultIdentificationMediaType(String defaultIdentificationMediaType) {
      this.defaultIdentificationMediaType = defaultIdentificationMediaType;
      return this;
    }

    public GsonTypeAdapter setDefaultIdentificationMediaValue(String defaultIdentificationMediaValue) {
      this.defaultIdentificationMediaValue = defaultIdentificationMediaValue;
      return this;
    }

    /**
     * Sets what isParkingDisc becomes when the parkingDisc key is missing or null.
     */
    public GsonTypeAdapter setDefaultIsParkingDisc(boolean defaultIsParkingDisc) {
      this.defaultIsParkingDisc = defaultIsParkingDisc;
      return this;
    }

    public GsonTypeAdapter setDefaultOwnershipType(String defaultOwnershipType) {
      this.defaultOwnershipType = defaultOwnershipType;
      return this;
    }

    /**
     * Writes all twenty-eight keys in the order of the component list, including keys whose values
     * are null. When the writer has serializeNulls off, Gson drops those null-valued keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Transaction object) throws IOException {
      // A null transaction is written as a single JSON null, which read returns as null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile cache once into a local and fetches from Gson only when it is empty.
        // The same pattern repeats for every component below.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("poiType");
      if (object.poiType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.poiType());
      }
      jsonWriter.name("poiId");
      if (object.poiId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.poiId());
      }
      jsonWriter.name("parkingObjectId");
      if (object.parkingObjectId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.parkingObjectId());
      }
      jsonWriter.name("poiName");
      if (object.poiName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.poiName());
      }
      jsonWriter.name("parkingObjectName");
      if (object.parkingObjectName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.parkingObjectName());
      }
      jsonWriter.name("cityName");
      if (object.cityName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.cityName());
      }
      // No null check here, because latitude is a primitive float boxed for the Float adapter, so
      // the key is always present in the output.
      jsonWriter.name("latitude");
      {
        TypeAdapter<Float> floatAdapter = this.floatAdapter;
        if (floatAdapter == null) {
          this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
        }
        floatAdapter.write(jsonWriter, object.latitude());
      }
      jsonWriter.name("longitude");
      {
        TypeAdapter<Float> floatAdapter = this.floatAdapter;
        if (floatAdapter == null) {
          this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
        }
        floatAdapter.write(jsonWriter, object.longitude());
      }
      jsonWriter.name("transactionType");
      if (object.transactionType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.transactionType());
      }
      jsonWriter.name("transactionStatus");
      if (object.transactionStatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.transactionStatus());
      }
      jsonWriter.name("transactionStatusDescription");
      if (object.transactionStatusDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.transactionStatusDescription());
      }
      jsonWriter.name("transactionStatusMessage");
      if (object.transactionStatusMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.transactionStatusMessage());
      }
      // Both dates use the Gson instance's Date adapter, so their text form depends on its
      // configured date format and must match what read expects.
      jsonWriter.name("startTime");
      if (object.startTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.startTime());
      }
      jsonWriter.name("endTime");
      if (object.endTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.endTime());
      }
      // A null duration is written as a null value, and any other value goes through the Integer
      // adapter.
      jsonWriter.name("durationInMin");
      if (object.durationInMin() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.durationInMin());
      }
      // fullPrice is written under the key "price", not "fullPrice". read maps it back in its
      // "price" case.
      jsonWriter.name("price");
      if (object.fullPrice() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(jsonWriter, object.fullPrice());
      }
      // parkingPrice is written under "parkingPriceAmount", and read matches the same key.
      jsonWriter.name("parkingPriceAmount");
      if (object.parkingPrice() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(jsonWriter, object.parkingPrice());
      }
      jsonWriter.name("feeAmount");
      if (object.feeAmount() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(jsonWriter, object.feeAmount());
      }
      jsonWriter.name("discountAmount");
      if (object.discountAmount() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(jsonWriter, object.discountAmount());
      }
      // The list is written as a JSON array whose elements go through the Gson instance's
      // TransactionAdditionalInfo adapter. An empty list gives [], while a null list gives null.
      jsonWriter.name("additionalTransInfo");
      if (object.additionalTransInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<TransactionAdditionalInfo>> listTransactionAdditionalInfoAdapter = this.listTransactionAdditionalInfoAdapter;
        if (listTransactionAdditionalInfoAdapter == null) {
          // getParameterized yields a wildcard token, so this cast is unchecked. The element type
          // is erased at run time, and the cast verifies nothing.
          this.listTransactionAdditionalInfoAdapter = listTransactionAdditionalInfoAdapter = (TypeAdapter<List<TransactionAdditionalInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, TransactionAdditionalInfo.class));
        }
        listTransactionAdditionalInfoAdapter.write(jsonWriter, object.additionalTransInfo());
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
      jsonWriter.name("ticketCode");
      if (object.ticketCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ticketCode());
      }
      jsonWriter.name("pin");
      if (object.pin() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.pin());
      }
      jsonWriter.name("identificationMediaType");
      if (object.identificationMediaType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.identificationMediaType());
      }
      jsonWriter.name("identificationMediaValue");
      if (object.identificationMediaValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.identificationMediaValue());
      }
      // isParkingDisc is written under "parkingDisc". Being a primitive boolean, it is always
      // written as true or false.
      jsonWriter.name("parkingDisc");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.isParkingDisc());
      }
      jsonWriter.name("ownershipType");
      if (object.ownershipType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ownershipType());
      }
      jsonWriter.endObject();
    }

    /**
     * Returns null for a JSON null, otherwise a Transaction built from the object's members. Keys
     * may come in any order, unknown ones are skipped, a repeated key keeps its last value, and
     * every key left out keeps its default. For example,
     * {"id":"t1","latitude":48.1,"parkingDisc":true} gives id "t1", latitude 48.1f, isParkingDisc
     * true, and defaults for the other twenty-five.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Transaction read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws when the next token is neither null nor an object, such as an array or
      // a string, so such input never reaches the loop.
      jsonReader.beginObject();
      // Each local starts from the default as it stands at this moment. A setter called later does
      // not change an object already being read.
      String id = this.defaultId;
      String poiType = this.defaultPoiType;
      String poiId = this.defaultPoiId;
      String parkingObjectId = this.defaultParkingObjectId;
      String poiName = this.defaultPoiName;
      String parkingObjectName = this.defaultParkingObjectName;
      String cityName = this.defaultCityName;
      // Primitive locals; the Float and Boolean adapters' results are unboxed into these below.
      float latitude = this.defaultLatitude;
      float longitude = this.defaultLongitude;
      String transactionType = this.defaultTransactionType;
      String transactionStatus = this.defaultTransactionStatus;
      String transactionStatusDescription = this.defaultTransactionStatusDescription;
      String transactionStatusMessage = this.defaultTransactionStatusMessage;
      Date startTime = this.defaultStartTime;
      Date endTime = this.defaultEndTime;
      Integer durationInMin = this.defaultDurationInMin;
      Price fullPrice = this.defaultFullPrice;
      Price parkingPrice = this.defaultParkingPrice;
      Price feeAmount = this.defaultFeeAmount;
      Price discountAmount = this.defaultDiscountAmount;
      List<TransactionAdditionalInfo> additionalTransInfo = this.defaultAdditionalTransInfo;
      String licensePlate = this.defaultLicensePlate;
      String ticketCode = this.defaultTicketCode;
      String pin = this.defaultPin;
      String identificationMediaType = this.defaultIdentificationMediaType;
      String identificationMediaValue = this.defaultIdentificationMediaValue;
      boolean isParkingDisc = this.defaultIsParkingDisc;
      String ownershipType = this.defaultOwnershipType;
      // Loops member by member until the closing brace. For {}, hasNext is false at once and every
      // default is kept.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped before the switch, so a key given as null keeps its
        // default. This also keeps null away from the unboxing into latitude, longitude and
        // isParkingDisc.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Cases match the exact, case-sensitive keys that write emits, so a key such as
        // "fullPrice" is not recognised and falls to the default branch.
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "poiType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            poiType = stringAdapter.read(jsonReader);
            break;
          }
          case "poiId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            poiId = stringAdapter.read(jsonReader);
            break;
          }
          case "parkingObjectId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            parkingObjectId = stringAdapter.read(jsonReader);
            break;
          }
          case "poiName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            poiName = stringAdapter.read(jsonReader);
            break;
          }
          case "parkingObjectName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            parkingObjectName = stringAdapter.read(jsonReader);
            break;
          }
          case "cityName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            cityName = stringAdapter.read(jsonReader);
            break;
          }
          // The result is unboxed into the primitive, and a number such as 48.137 is narrowed to
          // float precision. A value the Float adapter rejects makes read throw without building a
          // transaction.
          case "latitude": {
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
              this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            latitude = floatAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
              this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            longitude = floatAdapter.read(jsonReader);
            break;
          }
          case "transactionType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            transactionType = stringAdapter.read(jsonReader);
            break;
          }
          case "transactionStatus": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            transactionStatus = stringAdapter.read(jsonReader);
            break;
          }
          case "transactionStatusDescription": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            transactionStatusDescription = stringAdapter.read(jsonReader);
            break;
          }
          case "transactionStatusMessage": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            transactionStatusMessage = stringAdapter.read(jsonReader);
            break;
          }
          // Here startTime and endTime are Date values parsed by the Date adapter, unlike the
          // PredictionTime values under the same keys in PredictiveParkingWorkingHours.
          case "startTime": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            startTime = dateAdapter.read(jsonReader);
            break;
          }
          case "endTime": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            endTime = dateAdapter.read(jsonReader);
            break;
          }
          // durationInMin stays boxed, so it is assigned without unboxing. What happens for a
          // fractional or malformed number is left to the Integer adapter.
          case "durationInMin": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            durationInMin = integerAdapter.read(jsonReader);
            break;
          }
          // The "price" key fills fullPrice, mirroring write.
          case "price": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            fullPrice = priceAdapter.read(jsonReader);
            break;
          }
          // "parkingPriceAmount" fills parkingPrice, mirroring write.
          case "parkingPriceAmount": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            parkingPrice = priceAdapter.read(jsonReader);
            break;
          }
          case "feeAmount": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            feeAmount = priceAdapter.read(jsonReader);
            break;
          }
          case "discountAmount": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            discountAmount = priceAdapter.read(jsonReader);
            break;
          }
          // The whole array goes to the list adapter, which reads each element through this Gson's
          // TransactionAdditionalInfo adapter.
          case "additionalTransInfo": {
            TypeAdapter<List<TransactionAdditionalInfo>> listTransactionAdditionalInfoAdapter = this.listTransactionAdditionalInfoAdapter;
            if (listTransactionAdditionalInfoAdapter == null) {
              this.listTransactionAdditionalInfoAdapter = listTransactionAdditionalInfoAdapter = (TypeAdapter<List<TransactionAdditionalInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, TransactionAdditionalInfo.class));
            }
            additionalTransInfo = listTransactionAdditionalInfoAdapter.read(jsonReader);
            break;
          }
          case "licensePlate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            licensePlate = stringAdapter.read(jsonReader);
            break;
          }
          case "ticketCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            ticketCode = stringAdapter.read(jsonReader);
            break;
          }
          case "pin": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            pin = stringAdapter.read(jsonReader);
            break;
          }
          case "identificationMediaType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            identificationMediaType = stringAdapter.read(jsonReader);
            break;
          }
          case "identificationMediaValue": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            identificationMediaValue = stringAdapter.read(jsonReader);
            break;
          }
          // "parkingDisc" fills isParkingDisc. The Boolean adapter's result is unboxed, which the
          // earlier null check makes safe.
          case "parkingDisc": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            isParkingDisc = booleanAdapter.read(jsonReader);
            break;
          }
          case "ownershipType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            ownershipType = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed whole, nested objects and arrays included, so extra members
          // do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace and leaves the reader just past this object, ready for whatever
      // follows in an enclosing array or object.
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order exactly. Many neighbouring components
      // are Strings, so a swap here would still compile and would put values into the wrong
      // components; keep this call aligned with the parameter list.
      return new AutoValue_Transaction(id, poiType, poiId, parkingObjectId, poiName, parkingObjectName, cityName, latitude, longitude, transactionType, transactionStatus, transactionStatusDescription, transactionStatusMessage, startTime, endTime, durationInMin, fullPrice, parkingPrice, feeAmount, discountAmount, additionalTransInfo, licensePlate, ticketCode, pin, identificationMediaType, identificationMediaValue, isParkingDisc, ownershipType);
    }
  }
}
