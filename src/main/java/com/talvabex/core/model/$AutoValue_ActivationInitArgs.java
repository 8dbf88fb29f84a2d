/*
 * Converts ActivationInitArgs values to and from JSON objects with the keys msisdn, operatorId,
 * skipSendingSms, locale and consents. The outer constructor only forwards the five values to its
 * superclass, and GsonTypeAdapter does the conversion. The adapter holds per-field defaults, set
 * through chainable setters. Each read starts from these defaults, and any key that is present and
 * non-null overrides its default. Delegate adapters for strings, booleans and the consents list
 * are fetched from the Gson instance on first use and kept in volatile fields that write and read
 * share.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ActivationInitArgs extends $$AutoValue_ActivationInitArgs {

  $AutoValue_ActivationInitArgs(
      String msisdn,
      String operatorId,
      boolean skipSendingSms,
      String locale,
      List<TemplateRequest> consents) {
    super(msisdn, operatorId, skipSendingSms, locale, consents);
  }

  /**
   * Must be built with the Gson instance whose adapters it should delegate to. Besides the
   * delegate cache and the defaults, it keeps no per-call state, because read copies the defaults
   * into locals.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ActivationInitArgs> {
    private final Gson gson;
    /**
     * Stays null until first needed, then is filled by either write or read. This one field serves
     * all three string keys.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<List<TemplateRequest>> listTemplateRequestAdapter;
    /**
     * The defaults stay in effect until a setter replaces them. A read that finds no usable value
     * for a key returns that key's default.
     */
    private String defaultMsisdn = null;
    private String defaultOperatorId = null;
    private boolean defaultSkipSendingSms = false;
    private String defaultLocale = null;
    private List<TemplateRequest> defaultConsents = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultMsisdn(String defaultMsisdn) {
      this.defaultMsisdn = defaultMsisdn;
      return this;
    }

    public GsonTypeAdapter setDefaultOperatorId(String defaultOperatorId) {
      this.defaultOperatorId = defaultOperatorId;
      return this;
    }

    public GsonTypeAdapter setDefaultSkipSendingSms(boolean defaultSkipSendingSms) {
      this.defaultSkipSendingSms = defaultSkipSendingSms;
      return this;
    }

    public GsonTypeAdapter setDefaultLocale(String defaultLocale) {
      this.defaultLocale = defaultLocale;
      return this;
    }

    public GsonTypeAdapter setDefaultConsents(List<TemplateRequest> defaultConsents) {
      this.defaultConsents = defaultConsents;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ActivationInitArgs object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("msisdn");
      if (object.msisdn() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the volatile field into a local means there is only one volatile read, and the
        // value used is the one just checked. Two threads racing here each fetch an adapter from
        // Gson for the same type, and the later store wins.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.msisdn());
      }
      jsonWriter.name("operatorId");
      if (object.operatorId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.operatorId());
      }
      // skipSendingSms is a primitive, so it has no null branch and is always written, false
      // included.
      jsonWriter.name("skipSendingSms");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.skipSendingSms());
      jsonWriter.name("locale");
      if (object.locale() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.locale());
      }
      jsonWriter.name("consents");
      if (object.consents() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<TemplateRequest>> listTemplateRequestAdapter = this.listTemplateRequestAdapter;
        if (listTemplateRequestAdapter == null) {
          // A parameterized TypeToken keeps the TemplateRequest element type, which List.class
          // alone would lose to erasure. getAdapter returns an adapter with a wildcard type, hence
          // the unchecked cast.
          this.listTemplateRequestAdapter = listTemplateRequestAdapter = (TypeAdapter<List<TemplateRequest>>) gson.getAdapter(TypeToken.getParameterized(List.class, TemplateRequest.class));
        }
        listTemplateRequestAdapter.write(jsonWriter, object.consents());
      }
      jsonWriter.endObject();
    }

    @Override
    public ActivationInitArgs read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are snapshots of the defaults, so values parsed in this call never overwrite the
      // configured defaults used by later calls.
      String defaultMsisdn = this.defaultMsisdn;
      String defaultOperatorId = this.defaultOperatorId;
      boolean defaultSkipSendingSms = this.defaultSkipSendingSms;
      String defaultLocale = this.defaultLocale;
      List<TemplateRequest> defaultConsents = this.defaultConsents;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, so the key keeps its default instead of being
        // cleared. With setDefaultLocale("en"), the input {"locale":null} still yields locale en.
        // This check also keeps the skipSendingSms branch from unboxing a null Boolean.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value wins, because each case just reassigns the
        // local.
        switch (_name) {
          case "msisdn": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultMsisdn = stringAdapter.read(jsonReader);
            break;
          }
          case "operatorId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultOperatorId = stringAdapter.read(jsonReader);
            break;
          }
          case "skipSendingSms": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultSkipSendingSms = booleanAdapter.read(jsonReader);
            break;
          }
          case "locale": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultLocale = stringAdapter.read(jsonReader);
            break;
          }
          case "consents": {
            TypeAdapter<List<TemplateRequest>> listTemplateRequestAdapter = this.listTemplateRequestAdapter;
            if (listTemplateRequestAdapter == null) {
              this.listTemplateRequestAdapter = listTemplateRequestAdapter = (TypeAdapter<List<TemplateRequest>>) gson.getAdapter(TypeToken.getParameterized(List.class, TemplateRequest.class));
            }
            defaultConsents = listTemplateRequestAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, nested objects and arrays included, so extra fields do
          // not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace. Keys missing from the input leave their defaults, so an empty
      // object {} yields an instance built entirely from the defaults.
      jsonReader.endObject();
      return new AutoValue_ActivationInitArgs(defaultMsisdn, defaultOperatorId, defaultSkipSendingSms, defaultLocale, defaultConsents);
    }
  }
}
