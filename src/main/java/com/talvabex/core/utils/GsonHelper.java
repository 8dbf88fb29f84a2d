/*
 * Builds and hands out one shared Gson set up for the app's models. It registers a generated type
 * adapter factory, ISO 8601 text handling for Date, a hand-written JSON shape for PoiGeoObject and
 * its subclasses, and the ExpirationMonth adapter. The instance is created on the first call to
 * get() and reused afterwards, and null fields are written out rather than skipped. A main method
 * lets the date parsing be tried from the command line.
 */
package com.talvabex.core.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.reflect.TypeToken;
import com.google.android.gms.maps.model.LatLng;
import com.talvabex.core.model.ExpirationMonth;
import com.talvabex.core.model.PoiGeoObject;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GsonHelper {

    /**
     * Built lazily by get(); every access goes through that synchronized method, so concurrent
     * first calls still build it only once.
     */
    private static Gson instance;

    public static synchronized Gson get() {
        if (instance == null) {
            instance = new GsonBuilder()
                    .registerTypeAdapterFactory(ModelGsonTypeFactory.create())
                    .registerTypeAdapter(Date.class, new DateDeserializer())
                    .registerTypeHierarchyAdapter(PoiGeoObject.class, new PoiGeoObjectAdapter())
                    .registerTypeHierarchyAdapter(ExpirationMonth.class, new ExpirationMonth.TypeAdapter())
                    .serializeNulls()
                    .create();
        }
        return instance;
    }

    /**
     * Reads and writes Date values as ISO 8601 text; any string the parser rejects surfaces as
     * JsonParseException, which aborts the surrounding fromJson call.
     */
    private static class DateDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date> {
        @Override public java.util.Date deserialize(JsonElement jsonElement, Type typeOF, JsonDeserializationContext context) throws JsonParseException {
            String dateString = jsonElement.getAsString();
            try {
                // parse using Java Internet Date Format utils
                return ISO8601Utils.parse(dateString, new ParsePosition(0));
            } catch (ParseException e) {
                throw new JsonParseException(e);
            }
        }

        @Override public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src == null ? "" : ISO8601Utils.format(src));
        }
    }

    /**
     * PoiGeoObject has no generated adapter: {"type": "Polygon", "coordinates": [{"latitude": ..,
     * "longitude": ..}, ..]}. Missing coordinates read as an empty list.
     */
    private static class PoiGeoObjectAdapter implements JsonDeserializer<PoiGeoObject>, JsonSerializer<PoiGeoObject> {
        /**
         * Captures the generic List<LatLng> type so the context reads and writes coordinates
         * element by element; a plain List.class would lose the element type.
         */
        private static final Type COORDINATES_TYPE = new TypeToken<List<LatLng>>() {}.getType();

        @Override public PoiGeoObject deserialize(JsonElement jsonElement, Type typeOf, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = jsonElement.getAsJsonObject();
            JsonElement type = object.get("type");
            // An absent coordinates key comes back null here and is replaced by an empty list
            // below; an absent or JSON null type becomes a null type.
            List<LatLng> coordinates = context.deserialize(object.get("coordinates"), COORDINATES_TYPE);
            return PoiGeoObject.create(type == null || type.isJsonNull() ? null : type.getAsString(),
                    coordinates == null ? Collections.<LatLng>emptyList() : coordinates);
        }

        @Override public JsonElement serialize(PoiGeoObject src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject object = new JsonObject();
            // Because this Gson uses serializeNulls, a null type is written as an explicit null
            // rather than omitted.
            object.addProperty("type", src.type());
            object.add("coordinates", context.serialize(src.coordinates(), COORDINATES_TYPE));
            return object;
        }
    }

    /**
     * Parses a fixed date-only string with the same parser the Date adapter uses and prints the
     * result, so accepted formats can be checked by hand.
     */
    public static void main(String[] args){
        String dateString = "2017-04-05";
        try {
            // parse using Java Internet Date Format utils
            Date date=  ISO8601Utils.parse(dateString, new ParsePosition(0));
            System.out.println( date.toString());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
