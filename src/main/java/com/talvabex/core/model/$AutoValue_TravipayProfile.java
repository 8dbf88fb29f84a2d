/*
 * Converts TravipayProfile values to and from JSON objects through Gson. The abstract class only
 * passes thirty constructor arguments up to its superclass, and the nested GsonTypeAdapter does
 * the JSON work. write emits every property under a fixed key in a fixed order. read accepts the
 * keys in any order, starts each property from a configurable default and ends by constructing an
 * AutoValue_TravipayProfile. Both methods share eight delegate adapter fields, each fetched from
 * the injected Gson the first time a property of that type is met, and default setters only affect
 * reads that start after they are called.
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
 * Abstract layer between the superclass and AutoValue_TravipayProfile, the class read
 * instantiates; it adds no state of its own, only the constructor and the nested adapter.
 */
abstract class $AutoValue_TravipayProfile extends $$AutoValue_TravipayProfile {

  /**
   * Takes every property in the exact order of the superclass constructor. Parameters are
   * positional, so adding, removing or reordering a property means changing this list, the super
   * call below and the argument list at the end of read together; a mismatch between two
   * same-typed neighbours such as firstName and lastName would compile and silently swap values.
   */
  $AutoValue_TravipayProfile(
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
    // No checks or conversions happen at this level; every argument reaches the superclass
    // unchanged.
    super(locale, customerOwner, companyName, title, dateOfBirth, msisdn, mobileNetworkOperatorName, mobileNetworkOperatorBillable, firstName, lastName, email, streetName, streetNumber, city, postalCode, country, nationalityCountry, defaultPaymentType, defaultPaymentTypeName, isCustomerBlocked, blockedReasons, customerType, subscriptionType, pendingSubscriptionType, subscriptionTypeValidTo, status, consents, cards, personalTaxNumber, externalProviders);
  }

  /**
   * Gson TypeAdapter for TravipayProfile, bound to one Gson instance. It keeps two kinds of state:
   * delegate adapters filled on demand by write and read, and per-property defaults that read
   * starts from. The setters return this, so defaults are configured by chaining calls on a new
   * adapter, e.g. new GsonTypeAdapter(gson).setDefaultLocale("en").setDefaultCustomerOwner(true).
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TravipayProfile> {
    /**
     * Source of every delegate adapter; its registered adapters and settings decide how strings,
     * booleans, dates, UserCountry and the list element types are encoded.
     */
    private final Gson gson;
    /**
     * Delegate caches start null and are filled by the first write or read that needs that type.
     * Each is volatile so a value stored by one thread is visible to others; two threads racing on
     * the same null field each fetch from the same Gson and the later store is kept.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Shared by dateOfBirth and subscriptionTypeValidTo, so both dates go through one Date
     * encoding.
     */
    private volatile TypeAdapter<Date> dateAdapter;
    /**
     * Shared by country and nationalityCountry.
     */
    private volatile TypeAdapter<UserCountry> userCountryAdapter;
    /**
     * Each list type needs its own adapter because the element type is part of the TypeToken used
     * to fetch it.
     */
    private volatile TypeAdapter<List<BlockedReason>> listBlockedReasonAdapter;
    private volatile TypeAdapter<List<Consent>> listConsentAdapter;
    private volatile TypeAdapter<List<Card>> listCardAdapter;
    private volatile TypeAdapter<List<ExternalProvider>> listExternalProviderAdapter;
    /**
     * Defaults seed the locals in read: a property whose key is absent from the JSON, or present
     * with a JSON null, keeps its default. All start as null, or false for the three primitive
     * booleans, so with no setter called a missing string ends up null and a missing boolean
     * false.
     */
    private String defaultLocale = null;
    /**
     * Primitive, so this default can never be null, which read relies on when passing it straight
     * to the constructor.
     */
    private boolean defaultCustomerOwner = false;
    private String defaultCompanyName = null;
    private String defaultTitle = null;
    private Date defaultDateOfBirth = null;
    private String defaultMsisdn = null;
    private String defaultMobileNetworkOperatorName = null;
    private boolean defaultMobileNetworkOperatorBillable = false;
    private String defaultFirstName = null;
    private String defaultLastName = null;
    private String defaultEmail = null;
    private String defaultStreetName = null;
    private String defaultStreetNumber = null;
    private String defaultCity = null;
    private String defaultPostalCode = null;
    private UserCountry defaultCountry = null;
    private UserCountry defaultNationalityCountry = null;
    private String defaultDefaultPaymentType = null;
    private String defaultDefaultPaymentTypeName = null;
    private boolean defaultIsCustomerBlocked = false;
    /**
     * A default list is passed to the constructor for every profile read without the
     * customerBlockedReasons key; the adapter stores only the reference it was given, so the same
     * reference is passed each time.
     */
    private List<BlockedReason> defaultBlockedReasons = null;
    private String defaultCustomerType = null;
    private String defaultSubscriptionType = null;
    private String defaultPendingSubscriptionType = null;
    private Date defaultSubscriptionTypeValidTo = null;
    private String defaultStatus = null;
    private List<Consent> defaultConsents = null;
    private List<Card> defaultCards = null;
    private String defaultPersonalTaxNumber = null;
    private List<ExternalProvider> defaultExternalProviders = null;

    /**
     * The Gson is stored but not queried here; delegate adapters are fetched only when a value of
     * that type is first written or read, so constructing the adapter makes no Gson lookups.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter only replaces one default and returns this for chaining. Profiles already read
     * are unchanged; the new value applies from the next read call, because read copies all
     * defaults into locals at its start.
     */
    public GsonTypeAdapter setDefaultLocale(String defaultLocale) {
      this.defaultLocale = defaultLocale;
      return this;
    }

    public GsonTypeAdapter setDefaultCustomerOwner(boolean defaultCustomerOwner) {
      this.defaultCustomerOwner = defaultCustomerOwner;
      return this;
    }

    public GsonTypeAdapter setDefaultCompanyName(String defaultCompanyName) {
      this.defaultCompanyName = defaultCompanyName;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultDateOfBirth(Date defaultDateOfBirth) {
      this.defaultDateOfBirth = defaultDateOfBirth;
      return this;
    }

    public GsonTypeAdapter setDefaultMsisdn(String defaultMsisdn) {
      this.defaultMsisdn = defaultMsisdn;
      return this;
    }

    public GsonTypeAdapter setDefaultMobileNetworkOperatorName(String defaultMobileNetworkOperatorName) {
      this.defaultMobileNetworkOperatorName = defaultMobileNetworkOperatorName;
      return this;
    }

    public GsonTypeAdapter setDefaultMobileNetworkOperatorBillable(boolean defaultMobileNetworkOperatorBillable) {
      this.defaultMobileNetworkOperatorBillable = defaultMobileNetworkOperatorBillable;
      return this;
    }

    public GsonTypeAdapter setDefaultFirstName(String defaultFirstName) {
      this.defaultFirstName = defaultFirstName;
      return this;
    }

    public GsonTypeAdapter setDefaultLastName(String defaultLastName) {
      this.defaultLastName = defaultLastName;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultStreetName(String defaultStreetName) {
      this.defaultStreetName = defaultStreetName;
      return this;
    }

    public GsonTypeAdapter setDefaultStreetNumber(String defaultStreetNumber) {
      this.defaultStreetNumber = defaultStreetNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultCity(String defaultCity) {
      this.defaultCity = defaultCity;
      return this;
    }

    public GsonTypeAdapter setDefaultPostalCode(String defaultPostalCode) {
      this.defaultPostalCode = defaultPostalCode;
      return this;
    }

    public GsonTypeAdapter setDefaultCountry(UserCountry defaultCountry) {
      this.defaultCountry = defaultCountry;
      return this;
    }

    public GsonTypeAdapter setDefaultNationalityCountry(UserCountry defaultNationalityCountry) {
      this.defaultNationalityCountry = defaultNationalityCountry;
      return this;
    }

    public GsonTypeAdapter setDefaultDefaultPaymentType(String defaultDefaultPaymentType) {
      this.defaultDefaultPaymentType = defaultDefaultPaymentType;
      return this;
    }

    public GsonTypeAdapter setDefaultDefaultPaymentTypeName(String defaultDefaultPaymentTypeName) {
      this.defaultDefaultPaymentTypeName = defaultDefaultPaymentTypeName;
      return this;
    }

    /**
     * Sets the default for the property stored under the JSON key customerBlocked, not
     * isCustomerBlocked.
     */
    public GsonTypeAdapter setDefaultIsCustomerBlocked(boolean defaultIsCustomerBlocked) {
      this.defaultIsCustomerBlocked = defaultIsCustomerBlocked;
      return this;
    }

    /**
     * Default for the JSON key customerBlockedReasons; leaving it null means a profile without
     * that key gets a null list.
     */
    public GsonTypeAdapter setDefaultBlockedReasons(List<BlockedReason> defaultBlockedReasons) {
      this.defaultBlockedReasons = defaultBlockedReasons;
      return this;
    }

    public GsonTypeAdapter setDefaultCustomerType(String defaultCustomerType) {
      this.defaultCustomerType = defaultCustomerType;
      return this;
    }

    public GsonTypeAdapter setDefaultSubscriptionType(String defaultSubscriptionType) {
      this.defaultSubscriptionType = defaultSubscriptionType;
      return this;
    }

    public GsonTypeAdapter setDefaultPendingSubscriptionType(String defaultPendingSubscriptionType) {
      this.defaultPendingSubscriptionType = defaultPendingSubscriptionType;
      return this;
    }

    /**
     * The Date passed here is kept by reference, so mutating that object afterwards changes what
     * later reads fall back to.
     */
    public GsonTypeAdapter setDefaultSubscriptionTypeValidTo(Date defaultSubscriptionTypeValidTo) {
      this.defaultSubscriptionTypeValidTo = defaultSubscriptionTypeValidTo;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultConsents(List<Consent> defaultConsents) {
      this.defaultConsents = defaultConsents;
      return this;
    }

    public GsonTypeAdapter setDefaultCards(List<Card> defaultCards) {
      this.defaultCards = defaultCards;
      return this;
    }

    public GsonTypeAdapter setDefaultPersonalTaxNumber(String defaultPersonalTaxNumber) {
      this.defaultPersonalTaxNumber = defaultPersonalTaxNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultExternalProviders(List<ExternalProvider> defaultExternalProviders) {
      this.defaultExternalProviders = defaultExternalProviders;
      return this;
    }

    /**
     * Writes one JSON object with all thirty keys in declaration order. Object-typed properties
     * that are null are written with nullValue; whether the key then appears depends on the
     * JsonWriter's serializeNulls setting, since the writer drops a pending name followed by null
     * when that setting is off. The three booleans have no null case and are always written.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, TravipayProfile object) throws IOException {
      // A null profile becomes a bare JSON null, matching read, which returns null for that token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys written here must stay in step with the case labels in read, otherwise written data
      // will not read back into the same properties.
      jsonWriter.name("locale");
      if (object.locale() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local so the null check and the write call use the
        // same adapter; on first use the local and the field are set in one statement.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.locale());
      }
      // The primitive is boxed to Boolean for the delegate; no null branch is needed because the
      // accessor cannot return null.
      jsonWriter.name("customerOwner");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        // customerOwner is written even when false, so every written object carries the key and
        // read never falls back to the default for it.
        booleanAdapter.write(jsonWriter, object.customerOwner());
      }
      jsonWriter.name("companyName");
      if (object.companyName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.companyName());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.title());
      }
      // Encoded by whatever Date adapter the Gson supplies, so changing Gson's date settings
      // changes this field's text and must agree with what read is given later.
      jsonWriter.name("dateOfBirth");
      if (object.dateOfBirth() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.dateOfBirth());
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
      // Same always-written rule as customerOwner.
      jsonWriter.name("mobileNetworkOperatorBillable");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.mobileNetworkOperatorBillable());
      }
      jsonWriter.name("firstName");
      if (object.firstName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.firstName());
      }
      jsonWriter.name("lastName");
      if (object.lastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.lastName());
      }
      jsonWriter.name("email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.name("streetName");
      if (object.streetName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.streetName());
      }
      jsonWriter.name("streetNumber");
      if (object.streetNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.streetNumber());
      }
      jsonWriter.name("city");
      if (object.city() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.city());
      }
      jsonWriter.name("postalCode");
      if (object.postalCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.postalCode());
      }
      // UserCountry is written as a nested value by the adapter Gson supplies for that class.
      jsonWriter.name("country");
      if (object.country() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<UserCountry> userCountryAdapter = this.userCountryAdapter;
        if (userCountryAdapter == null) {
          this.userCountryAdapter = userCountryAdapter = gson.getAdapter(UserCountry.class);
        }
        userCountryAdapter.write(jsonWriter, object.country());
      }
      jsonWriter.name("nationalityCountry");
      if (object.nationalityCountry() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<UserCountry> userCountryAdapter = this.userCountryAdapter;
        if (userCountryAdapter == null) {
          this.userCountryAdapter = userCountryAdapter = gson.getAdapter(UserCountry.class);
        }
        // Reuses the adapter cached for country; whichever of the two non-null countries is
        // written first triggers the fetch.
        userCountryAdapter.write(jsonWriter, object.nationalityCountry());
      }
      jsonWriter.name("defaultPaymentType");
      if (object.defaultPaymentType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.defaultPaymentType());
      }
      jsonWriter.name("defaultPaymentTypeName");
      if (object.defaultPaymentTypeName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.defaultPaymentTypeName());
      }
      // The JSON key differs from the accessor: isCustomerBlocked() is written as customerBlocked,
      // and read maps that key back to the same property.
      jsonWriter.name("customerBlocked");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.isCustomerBlocked());
      }
      // Likewise blockedReasons() is written under customerBlockedReasons.
      jsonWriter.name("customerBlockedReasons");
      if (object.blockedReasons() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<BlockedReason>> listBlockedReasonAdapter = this.listBlockedReasonAdapter;
        if (listBlockedReasonAdapter == null) {
          // TypeToken.getParameterized returns a wildcard token, so the adapter has to be cast to
          // the list type; that unchecked cast is why the method carries @SuppressWarnings. The
          // element type in the token decides which element adapter Gson builds.
          this.listBlockedReasonAdapter = listBlockedReasonAdapter = (TypeAdapter<List<BlockedReason>>) gson.getAdapter(TypeToken.getParameterized(List.class, BlockedReason.class));
        }
        listBlockedReasonAdapter.write(jsonWriter, object.blockedReasons());
      }
      jsonWriter.name("customerType");
      if (object.customerType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.customerType());
      }
      jsonWriter.name("subscriptionType");
      if (object.subscriptionType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.subscriptionType());
      }
      jsonWriter.name("pendingSubscriptionType");
      if (object.pendingSubscriptionType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.pendingSubscriptionType());
      }
      jsonWriter.name("subscriptionTypeValidTo");
      if (object.subscriptionTypeValidTo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.subscriptionTypeValidTo());
      }
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.status());
      }
      // An empty list is written as [] and stays distinct from a null list, which is written as
      // null.
      jsonWriter.name("consents");
      if (object.consents() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Consent>> listConsentAdapter = this.listConsentAdapter;
        if (listConsentAdapter == null) {
          this.listConsentAdapter = listConsentAdapter = (TypeAdapter<List<Consent>>) gson.getAdapter(TypeToken.getParameterized(List.class, Consent.class));
        }
        listConsentAdapter.write(jsonWriter, object.consents());
      }
      jsonWriter.name("cards");
      if (object.cards() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Card>> listCardAdapter = this.listCardAdapter;
        if (listCardAdapter == null) {
          this.listCardAdapter = listCardAdapter = (TypeAdapter<List<Card>>) gson.getAdapter(TypeToken.getParameterized(List.class, Card.class));
        }
        // Cards are encoded by the adapter Gson builds for List<Card>, so each card's JSON shape
        // is decided by Card's own mapping.
        listCardAdapter.write(jsonWriter, object.cards());
      }
      jsonWriter.name("personalTaxNumber");
      if (object.personalTaxNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.personalTaxNumber());
      }
      jsonWriter.name("externalProviders");
      if (object.externalProviders() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ExternalProvider>> listExternalProviderAdapter = this.listExternalProviderAdapter;
        if (listExternalProviderAdapter == null) {
          this.listExternalProviderAdapter = listExternalProviderAdapter = (TypeAdapter<List<ExternalProvider>>) gson.getAdapter(TypeToken.getParameterized(List.class, ExternalProvider.class));
        }
        listExternalProviderAdapter.write(jsonWriter, object.externalProviders());
      }
      // Closes the object opened above; every branch in between writes exactly one value after its
      // name, which JsonWriter requires before the next name or the end.
      jsonWriter.endObject();
    }

    /**
     * Builds a profile from one JSON object. Locals start at the configured defaults, each
     * recognised key overwrites its local, and the constructor runs once every key is consumed.
     * Example: with setDefaultCity("X"), the input {"city":null,"customerBlocked":true,"extra":1}
     * gives city X, isCustomerBlocked true, the extra key ignored and every other property at its
     * default.
     */
    @Override
    @SuppressWarnings("unchecked")
    public TravipayProfile read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null profile; nextNull consumes the token so
      // the reader is left after it for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // The reader throws if the value is neither null nor an object, e.g. an array or a string,
      // and nothing is built.
      jsonReader.beginObject();
      // Copied at the start of each call, so each property begins at its default and setters
      // called later only affect later reads.
      String locale = this.defaultLocale;
      boolean customerOwner = this.defaultCustomerOwner;
      String companyName = this.defaultCompanyName;
      String title = this.defaultTitle;
      Date dateOfBirth = this.defaultDateOfBirth;
      String msisdn = this.defaultMsisdn;
      String mobileNetworkOperatorName = this.defaultMobileNetworkOperatorName;
      boolean mobileNetworkOperatorBillable = this.defaultMobileNetworkOperatorBillable;
      String firstName = this.defaultFirstName;
      String lastName = this.defaultLastName;
      String email = this.defaultEmail;
      String streetName = this.defaultStreetName;
      String streetNumber = this.defaultStreetNumber;
      String city = this.defaultCity;
      String postalCode = this.defaultPostalCode;
      UserCountry country = this.defaultCountry;
      UserCountry nationalityCountry = this.defaultNationalityCountry;
      String defaultPaymentType = this.defaultDefaultPaymentType;
      String defaultPaymentTypeName = this.defaultDefaultPaymentTypeName;
      // Named for the accessor but filled from the customerBlocked key.
      boolean isCustomerBlocked = this.defaultIsCustomerBlocked;
      List<BlockedReason> blockedReasons = this.defaultBlockedReasons;
      String customerType = this.defaultCustomerType;
      String subscriptionType = this.defaultSubscriptionType;
      String pendingSubscriptionType = this.defaultPendingSubscriptionType;
      Date subscriptionTypeValidTo = this.defaultSubscriptionTypeValidTo;
      String status = this.defaultStatus;
      List<Consent> consents = this.defaultConsents;
      List<Card> cards = this.defaultCards;
      String personalTaxNumber = this.defaultPersonalTaxNumber;
      List<ExternalProvider> externalProviders = this.defaultExternalProviders;
      // Keys may arrive in any order. A key seen twice is read twice and the later value wins,
      // e.g. {"email":"a","email":"b"} gives b.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and ignored, so the property keeps its default
        // instead of becoming null. This also keeps null away from the boolean locals, where
        // unboxing a null Boolean would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A switch on String matches exact, case-sensitive names, so a key such as "Email" falls
        // to the default branch and is skipped.
        switch (_name) {
          case "locale": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            // The text is stored as the string adapter returns it; no trimming or validation
            // happens here, so an empty string is kept as an empty string.
            locale = stringAdapter.read(jsonReader);
            break;
          }
          case "customerOwner": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // The Boolean from the delegate is unboxed into the primitive local; the null check
            // above ensures a JSON null never reaches this point.
            customerOwner = booleanAdapter.read(jsonReader);
            break;
          }
          case "companyName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            companyName = stringAdapter.read(jsonReader);
            break;
          }
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            title = stringAdapter.read(jsonReader);
            break;
          }
          case "dateOfBirth": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            // A date the Gson's Date adapter cannot parse makes that adapter throw, which aborts
            // the whole read rather than falling back to the default.
            dateOfBirth = dateAdapter.read(jsonReader);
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
            mobileNetworkOperatorBillable = booleanAdapter.read(jsonReader);
            break;
          }
          case "firstName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            firstName = stringAdapter.read(jsonReader);
            break;
          }
          case "lastName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            lastName = stringAdapter.read(jsonReader);
            break;
          }
          case "email": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            email = stringAdapter.read(jsonReader);
            break;
          }
          case "streetName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            streetName = stringAdapter.read(jsonReader);
            break;
          }
          case "streetNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            streetNumber = stringAdapter.read(jsonReader);
            break;
          }
          case "city": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            city = stringAdapter.read(jsonReader);
            break;
          }
          case "postalCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            postalCode = stringAdapter.read(jsonReader);
            break;
          }
          case "country": {
            TypeAdapter<UserCountry> userCountryAdapter = this.userCountryAdapter;
            if (userCountryAdapter == null) {
              this.userCountryAdapter = userCountryAdapter = gson.getAdapter(UserCountry.class);
            }
            // country and nationalityCountry share one adapter and therefore one UserCountry
            // encoding.
            country = userCountryAdapter.read(jsonReader);
            break;
          }
          case "nationalityCountry": {
            TypeAdapter<UserCountry> userCountryAdapter = this.userCountryAdapter;
            if (userCountryAdapter == null) {
              this.userCountryAdapter = userCountryAdapter = gson.getAdapter(UserCountry.class);
            }
            nationalityCountry = userCountryAdapter.read(jsonReader);
            break;
          }
          case "defaultPaymentType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPaymentType = stringAdapter.read(jsonReader);
            break;
          }
          case "defaultPaymentTypeName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPaymentTypeName = stringAdapter.read(jsonReader);
            break;
          }
          // Reads the customerBlocked key into isCustomerBlocked, the counterpart of the renamed
          // key in write.
          case "customerBlocked": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            isCustomerBlocked = booleanAdapter.read(jsonReader);
            break;
          }
          // The key customerBlockedReasons fills blockedReasons; a JSON key spelled blockedReasons
          // is not recognised and is skipped.
          case "customerBlockedReasons": {
            TypeAdapter<List<BlockedReason>> listBlockedReasonAdapter = this.listBlockedReasonAdapter;
            if (listBlockedReasonAdapter == null) {
              this.listBlockedReasonAdapter = listBlockedReasonAdapter = (TypeAdapter<List<BlockedReason>>) gson.getAdapter(TypeToken.getParameterized(List.class, BlockedReason.class));
            }
            blockedReasons = listBlockedReasonAdapter.read(jsonReader);
            break;
          }
          case "customerType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            customerType = stringAdapter.read(jsonReader);
            break;
          }
          case "subscriptionType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            subscriptionType = stringAdapter.read(jsonReader);
            break;
          }
          case "pendingSubscriptionType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            pendingSubscriptionType = stringAdapter.read(jsonReader);
            break;
          }
          case "subscriptionTypeValidTo": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            subscriptionTypeValidTo = dateAdapter.read(jsonReader);
            break;
          }
          case "status": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            status = stringAdapter.read(jsonReader);
            break;
          }
          case "consents": {
            TypeAdapter<List<Consent>> listConsentAdapter = this.listConsentAdapter;
            if (listConsentAdapter == null) {
              this.listConsentAdapter = listConsentAdapter = (TypeAdapter<List<Consent>>) gson.getAdapter(TypeToken.getParameterized(List.class, Consent.class));
            }
            // An empty JSON array gives an empty list, not the default; only a missing key or a
            // null value keeps the default.
            consents = listConsentAdapter.read(jsonReader);
            break;
          }
          case "cards": {
            TypeAdapter<List<Card>> listCardAdapter = this.listCardAdapter;
            if (listCardAdapter == null) {
              this.listCardAdapter = listCardAdapter = (TypeAdapter<List<Card>>) gson.getAdapter(TypeToken.getParameterized(List.class, Card.class));
            }
            // The array is decoded element by element through the Card adapter; an element that
            // fails to parse aborts the whole profile.
            cards = listCardAdapter.read(jsonReader);
            break;
          }
          case "personalTaxNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            personalTaxNumber = stringAdapter.read(jsonReader);
            break;
          }
          case "externalProviders": {
            TypeAdapter<List<ExternalProvider>> listExternalProviderAdapter = this.listExternalProviderAdapter;
            if (listExternalProviderAdapter == null) {
              this.listExternalProviderAdapter = listExternalProviderAdapter = (TypeAdapter<List<ExternalProvider>>) gson.getAdapter(TypeToken.getParameterized(List.class, ExternalProvider.class));
            }
            externalProviders = listExternalProviderAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, nested objects and arrays included, so extra fields in
          // the input do not stop reading.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Needs the loop to have consumed every name and value, which holds because each branch
      // reads, nulls or skips exactly one value.
      jsonReader.endObject();
      // Arguments are positional and must follow the constructor's parameter order; the three
      // booleans are primitives, so they are never null here even when absent from the input.
      return new AutoValue_TravipayProfile(locale, customerOwner, companyName, title, dateOfBirth, msisdn, mobileNetworkOperatorName, mobileNetworkOperatorBillable, firstName, lastName, email, streetName, streetNumber, city, postalCode, country, nationalityCountry, defaultPaymentType, defaultPaymentTypeName, isCustomerBlocked, blockedReasons, customerType, subscriptionType, pendingSubscriptionType, subscriptionTypeValidTo, status, consents, cards, personalTaxNumber, externalProviders);
    }
  }
}
