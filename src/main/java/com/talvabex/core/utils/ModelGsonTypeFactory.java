package com.talvabex.core.utils;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

/**
 * Global factory which will let us centralize our GSON convertions.
 * From here, the individual {@link TypeAdapterFactory}s will be located.
 * The {@link TypeAdapterFactory} are responsible for providing {@link com.google.gson.TypeAdapter}s.
 */

@GsonTypeAdapterFactory
public abstract class ModelGsonTypeFactory implements TypeAdapterFactory {

    /**
     * Register this with a GsonBuilder. Each AutoValue type here is reached through its static
     * typeAdapter(Gson) method.
     */
    public static ModelGsonTypeFactory create() {
        return new AutoValueGson_ModelGsonTypeFactory();
    }
}
