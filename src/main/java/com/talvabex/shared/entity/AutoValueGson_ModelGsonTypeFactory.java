/*
 * Gson factory that routes each of seven model types to its own static typeAdapter method, so a
 * single registration with Gson covers all of them.
 */
package com.talvabex.shared.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.talvabex.shared.activation.Activation;

/**
 * Returns the Gson type adapters of the model's AutoValue types, or null for any other type.
 */
public final class AutoValueGson_ModelGsonTypeFactory implements TypeAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")  public <T> TypeAdapter<T> create(Gson gson,
      TypeToken<T> type) {
    // isAssignableFrom also matches subclasses, so any subclass of a listed type receives that
    // type's adapter.
    Class<T> rawType = (Class<T>) type.getRawType();
    if (Activation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Activation.typeAdapter(gson);
    }
    if (AppHistory.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppHistory.typeAdapter(gson);
    }
    if (Country.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Country.typeAdapter(gson);
    }
    // Error here is this package's entity type, which shadows java.lang.Error.
    if (Error.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Error.typeAdapter(gson);
    }
    if (ExtendedProfile.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ExtendedProfile.typeAdapter(gson);
    }
    if (PaymentOption.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentOption.typeAdapter(gson);
    }
    if (VoucherItemResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VoucherItemResponse.typeAdapter(gson);
    }
    // Returning null tells Gson this factory does not handle the type, so Gson moves on to its
    // other factories.
    return null;
  }
}
