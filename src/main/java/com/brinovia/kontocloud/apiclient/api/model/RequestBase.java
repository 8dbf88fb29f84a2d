package com.brinovia.kontocloud.apiclient.api.model;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.UUID;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * All API requests extend this class. Request fields are stored as map
 * entries; the convert helpers turn typed values into strings.
 */
public abstract class RequestBase extends HashMap<String, Object> {

    // program code sent with every request; must be set before any request is created
    public static String PROGRAM_CODE;

    /**
     * Dates print as four-digit year, two-digit month and two-digit day joined by hyphens. The
     * server receives this string, so changing the pattern changes every date field sent.
     */
    private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");

    /**
     * Times use a 24-hour clock with no separators. For example, 14:30:05 prints as "143005".
     */
    private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HHmmss");

    // prefix prepended to every generated partner reference
    public static String PARTNER_REFERENCE_PREFIX = "";

    /**
     * Constructs a base and initializes some fields
     */
    public RequestBase() {

        // get current system time in UTC
        final LocalDateTime time = new LocalDateTime(DateTimeZone.UTC);

        // This check runs before any field is put, and every subclass constructor runs it first. A
        // request therefore cannot exist without a program code.
        if (PROGRAM_CODE == null)
            throw new RuntimeException("Program code is not initialized.");

        // initialize all required data fields and parameters
        put("partnerReference", PARTNER_REFERENCE_PREFIX + UUID.randomUUID().toString().replaceAll("-", ""));
        // The program code is read at construction time. Changing PROGRAM_CODE later does not
        // affect requests that already exist.
        put("programCode", PROGRAM_CODE);
        // localDate and localTime come from the same UTC snapshot, so the pair cannot straddle
        // midnight.
        put("localDate", convert(time.toLocalDate()));
        put("localTime", convert(time.toLocalTime()));
    }

    /**
     * Converts integer to string
     *
     * @param value integer value
     * @return textual representation of integer value
     */
    protected String convert(final Integer value) {

        // A null value fails here with NullPointerException when the Integer is unboxed.
        return Integer.toString(value);
    }

    /**
     * Converts BigDecimal to string
     *
     * @param value BigDecimal value
     * @return textual representation of BigDecimal value    
     */
    protected String convert(final BigDecimal value) {

        // This is the only overload that passes null through as null.
        return (value != null) ? value.toString() : null;
    }

    /**
     * Converts double to string
     * 
     * @param value double value
     * @return textual representation of double value
     */
    protected String convert(final Double value) {

        // A null Double throws NullPointerException when it is unboxed.
        return Double.toString(value);
    }

    /**
     * Formats date
     * 
     * @param date date
     * @return date textual representation
     */
    protected String convert(final LocalDate date) {

        return dateFormatter.print(date);
    }

    /**
     * Formats time
     * 
     * @param time time
     * @return time textual representation
     */
    protected String convert(final LocalTime time) {

        return timeFormatter.print(time);
    }

    /**
     * Converts boolean
     * 
     * @param value boolean value
     * @return textual representation of boolean value
     */
    protected String convert(final Boolean value) {

        // A null Boolean throws NullPointerException here. Otherwise the output is "true" or
        // "false".
        return value.toString();
    }
}
