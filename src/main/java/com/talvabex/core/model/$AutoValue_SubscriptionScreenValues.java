/*
 * Converts SubscriptionScreenValues to and from a JSON object with the keys "basic", "premium" and
 * "pro", each holding a list of SubscriptionTenant. The nested GsonTypeAdapter writes the three
 * lists in that fixed order, reads them back in any order, and builds an
 * AutoValue_SubscriptionScreenValues from what it read. One list adapter is fetched from the
 * supplied Gson on first use and is shared by all three keys. Defaults set through the chainable
 * setters fill any key that is absent or null in the input.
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

 abstract class  $AutoValue_SubscriptionScreenValues extends $$AutoValue_SubscriptionScreenValues {

   /**
    * Passes the three lists unchanged to the superclass; this class adds only the nested JSON
    * adapter.
    */
   $AutoValue_SubscriptionScreenValues(
      List<SubscriptionTenant> basic,
      List<SubscriptionTenant> premium,
      List<SubscriptionTenant> pro) {
    super(basic, premium, pro);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubscriptionScreenValues> {

    private final Gson gson;
    /**
     * Cached adapter for List<SubscriptionTenant>, used for all three keys; it stays null until
     * the first non-null list is written or a non-null list value is read.
     */
    private volatile TypeAdapter<List<SubscriptionTenant>> subscriptionTenantListAdapter;
    /**
     * Starting values for read(); a field keeps its default when its key is missing or its value
     * is JSON null, and only the setters below change these.
     */
    private List<SubscriptionTenant> defaultBasic = null;
    private List<SubscriptionTenant> defaultPremium = null;
    private List<SubscriptionTenant> defaultPro = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }


    @Override
    public void write(JsonWriter jsonWriter, SubscriptionScreenValues object) throws IOException {
      // A null object becomes JSON null rather than an empty object, and read() turns that null
      // back into a null result.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("basic");
      if (object.basic() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied to a local so it is read only once; on first use the
        // adapter is looked up through a parameterized TypeToken and stored for later calls.
        TypeAdapter<List<SubscriptionTenant>> subscriptionTenantListAdapter = this.subscriptionTenantListAdapter;
        if (subscriptionTenantListAdapter == null) {
          this.subscriptionTenantListAdapter = subscriptionTenantListAdapter = (TypeAdapter<List<SubscriptionTenant>>) gson.getAdapter(TypeToken.getParameterized(List.class, SubscriptionTenant.class));
        }
        subscriptionTenantListAdapter.write(jsonWriter, object.basic());
      }
      jsonWriter.name("premium");
      if (object.premium() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<SubscriptionTenant>> subscriptionTenantListAdapter = this.subscriptionTenantListAdapter;
        if (subscriptionTenantListAdapter == null) {
          this.subscriptionTenantListAdapter = subscriptionTenantListAdapter = (TypeAdapter<List<SubscriptionTenant>>) gson.getAdapter(TypeToken.getParameterized(List.class, SubscriptionTenant.class));
        }
        subscriptionTenantListAdapter.write(jsonWriter, object.premium());
      }
      jsonWriter.name("pro");
      if (object.pro() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<SubscriptionTenant>> subscriptionTenantListAdapter = this.subscriptionTenantListAdapter;
        if (subscriptionTenantListAdapter == null) {
          this.subscriptionTenantListAdapter = subscriptionTenantListAdapter = (TypeAdapter<List<SubscriptionTenant>>) gson.getAdapter(TypeToken.getParameterized(List.class, SubscriptionTenant.class));
        }
        subscriptionTenantListAdapter.write(jsonWriter, object.pro());
      }
      jsonWriter.endObject();
    }

    @Override
    public SubscriptionScreenValues read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: after setDefaultPremium(x), the input {"basic":[]} yields an empty basic list,
      // premium x and pro null.
      List<SubscriptionTenant> basic = defaultBasic;
      List<SubscriptionTenant> premium = defaultPremium;
      List<SubscriptionTenant> pro = defaultPro;
      // Keys are handled in whatever order they arrive; a key that appears twice is read twice,
      // and the later value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null is consumed so the reader advances, and the loop moves on without touching the
        // field, so {"pro":null} leaves pro equal to defaultPro.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "basic": {
            TypeAdapter<List<SubscriptionTenant>> subscriptionTenantListAdapter = this.subscriptionTenantListAdapter;
            if (subscriptionTenantListAdapter == null) {
              this.subscriptionTenantListAdapter = subscriptionTenantListAdapter = (TypeAdapter<List<SubscriptionTenant>>) gson.getAdapter(TypeToken.getParameterized(List.class, SubscriptionTenant.class));
            }
            basic = subscriptionTenantListAdapter.read(jsonReader);
            break;
          }
          case "premium": {
            TypeAdapter<List<SubscriptionTenant>> subscriptionTenantListAdapter = this.subscriptionTenantListAdapter;
            if (subscriptionTenantListAdapter == null) {
              this.subscriptionTenantListAdapter = subscriptionTenantListAdapter = (TypeAdapter<List<SubscriptionTenant>>) gson.getAdapter(TypeToken.getParameterized(List.class, SubscriptionTenant.class));
            }
            premium = subscriptionTenantListAdapter.read(jsonReader);
            break;
          }
          case "pro": {
            TypeAdapter<List<SubscriptionTenant>> subscriptionTenantListAdapter = this.subscriptionTenantListAdapter;
            if (subscriptionTenantListAdapter == null) {
              this.subscriptionTenantListAdapter = subscriptionTenantListAdapter = (TypeAdapter<List<SubscriptionTenant>>) gson.getAdapter(TypeToken.getParameterized(List.class, SubscriptionTenant.class));
            }
            pro = subscriptionTenantListAdapter.read(jsonReader);
            break;
          }
          // The value under an unknown key is consumed so the next nextName() call lands on a
          // name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SubscriptionScreenValues(basic, premium, pro);
    }

    /**
     * Affects only later read() calls, since write() never looks at defaults; returning this lets
     * the three setters be chained.
     */
    public GsonTypeAdapter setDefaultBasic(List<SubscriptionTenant> basic) {
      this.defaultBasic = basic;
      return this;
    }

    public GsonTypeAdapter setDefaultPremium(List<SubscriptionTenant> premium) {
      this.defaultPremium = premium;
      return this;
    }

    public GsonTypeAdapter setDefaultPro(List<SubscriptionTenant> pro) {
      this.defaultPro = pro;
      return this;
    }

  }

}
