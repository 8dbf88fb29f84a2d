package com.talvabex.shared.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.talvabex.shared.entity.AutoValueGson_ModelGsonTypeFactory;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Puts any model into an Intent extra, a Bundle or saved state as JSON: wrap gives a Parcelable
 * holding the object's class name and JSON, unwrap gives a new equal object back. gson() is the
 * older app's Gson: the adapters of its AutoValue models and ISO-8601 dates, nulls written.
 */
public final class GsonParceler {

    private static GsonParceler instance;
    private static Gson gson;

    private GsonParceler() {
    }

    public static synchronized GsonParceler instance() {
        if (instance == null) {
            instance = new GsonParceler();
        }
        return instance;
    }

    public static synchronized Gson gson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new AutoValueGson_ModelGsonTypeFactory())
                    .registerTypeAdapter(Date.class, new DateAdapter())
                    .serializeNulls()
                    .create();
        }
        return gson;
    }

    /** A null instance gives null. */
    public Parcelable wrap(Object instance) {
        return instance == null ? null : new Wrapper(instance.getClass().getName(), gson().toJson(instance));
    }

    /** Gives null for null, and throws for a Parcelable that wrap did not make. */
    @SuppressWarnings("unchecked")
    public <T> T unwrap(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        Wrapper wrapper = (Wrapper) parcelable;
        try {
            return (T) gson().fromJson(wrapper.json, Class.forName(wrapper.className));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No class " + wrapper.className, e);
        }
    }

    private static class Wrapper implements Parcelable {
        final String className;
        final String json;

        Wrapper(String className, String json) {
            this.className = className;
            this.json = json;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(className);
            out.writeString(json);
        }

        public static final Creator<Wrapper> CREATOR = new Creator<Wrapper>() {
            @Override
            public Wrapper createFromParcel(Parcel in) {
                return new Wrapper(in.readString(), in.readString());
            }

            @Override
            public Wrapper[] newArray(int size) {
                return new Wrapper[size];
            }
        };
    }

    /** Dates as ISO 8601 both ways; a null date is written as an empty string. */
    private static class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                return ISO8601Utils.parse(json.getAsString(), new ParsePosition(0));
            } catch (ParseException e) {
                throw new JsonParseException(e);
            }
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src == null ? "" : ISO8601Utils.format(src));
        }
    }
}
