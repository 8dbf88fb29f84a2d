package com.talvabex.shared.utils;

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
import com.talvabex.shared.entity.ModelGsonTypeFactory;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

public class GsonHelper {

    private static Gson instance;

    /**
     * Built once and shared. synchronized stops concurrent first calls from creating two
     * instances.
     */
    public static synchronized Gson get() {
        if (instance == null) {
            instance = new GsonBuilder()
                    .registerTypeAdapterFactory(ModelGsonTypeFactory.create())
                    .registerTypeAdapter(Date.class, new DateDeserializer())
                    .serializeNulls()
                    .create();
        }
        return instance;
    }

    /**
     * Handles both directions, since registerTypeAdapter accepts one object that implements both
     * interfaces.
     */
    private static class DateDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date> {
        @Override public java.util.Date deserialize(JsonElement jsonElement, Type typeOF, JsonDeserializationContext context) throws JsonParseException {
            // Strings that are not ISO 8601, including an empty one, fail to parse and surface as
            // JsonParseException.
            String dateString = jsonElement.getAsString();
            try {
                // parse using Java Internet Date Format utils
                return ISO8601Utils.parse(dateString, new ParsePosition(0));
            } catch (ParseException e) {
                throw new JsonParseException(e);
            }
        }

        @Override public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // Dates are written as ISO 8601 in UTC. A null date becomes an empty string.
            return new JsonPrimitive(src == null ? "" : ISO8601Utils.format(src));
        }
    }

    public static void main(String[] args){
        // Shows that a date-only value is accepted by the same parser.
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
