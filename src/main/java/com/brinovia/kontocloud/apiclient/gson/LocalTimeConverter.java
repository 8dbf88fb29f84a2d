/*
 * Converts Joda LocalTime values to and from JSON strings for Gson. Times are written as six
 * digits with no separators: hours in 24-hour form, then minutes, then seconds.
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

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LocalTimeConverter implements JsonSerializer<LocalTime>, JsonDeserializer<LocalTime> {
    /**
     * Milliseconds are not in the pattern, so they are dropped on write. For example, 14:05:09.750
     * is written as "140509" and reads back as 14:05:09.
     */
    private static final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern("HHmmss");

    @Override
    public JsonElement serialize(final LocalTime src, final Type typeOfSrc, final JsonSerializationContext context) {
        return new JsonPrimitive(FORMATTER.print(src));
    }

    @Override
    public LocalTime deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {
        // An empty string yields null. Text that does not parse as HHmmss makes parseLocalTime
        // throw IllegalArgumentException.
        if (json.getAsString() == null || json.getAsString().isEmpty()) {
            return null;
        } else {
            return FORMATTER.parseLocalTime(json.getAsString());
        }
    }
}
