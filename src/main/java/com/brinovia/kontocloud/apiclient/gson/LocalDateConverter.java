/*
 * Converts Joda LocalDate values to and from JSON strings for Gson. Dates are written as a
 * four-digit year, a two-digit month and a two-digit day separated by hyphens.
 */
package com.brinovia.kontocloud.apiclient.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LocalDateConverter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {
    /**
     * Joda formatters are immutable and thread-safe, so one static instance serves every call.
     */
    private static final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd");

    @Override
    public JsonElement serialize(final LocalDate src, final Type typeOfSrc, final JsonSerializationContext context) {
        return new JsonPrimitive(FORMATTER.print(src));
    }

    @Override
    public LocalDate deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {
        // An empty string maps to null instead of failing. Any other text that does not match the
        // pattern makes parseLocalDate throw IllegalArgumentException.
        if (json.getAsString() == null || json.getAsString().isEmpty()) {
            return null;
        } else {
            return FORMATTER.parseLocalDate(json.getAsString());
        }
    }
}
