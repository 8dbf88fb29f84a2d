package com.talvabex.shared.utils;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;

/**
 * Formats dates and times the way the system is set (date order, 12/24-hour clock). The formats
 * are read when the instance is made.
 */
public class SystemTimeFormat {

    private final DateFormat dateFormat;
    private final DateFormat timeFormat;

    public SystemTimeFormat(Context context) {
        dateFormat = android.text.format.DateFormat.getDateFormat(context);
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    }

    /**
     * "&lt;time&gt; &lt;date&gt;", e.g. "14:05 21.03.2017".
     */
    public String formatDateTime(Date date) {
        return timeFormat.format(date) + " " + dateFormat.format(date);
    }

    /** The date alone, e.g. "21.03.2017". */
    public String formatDate(Date date) {
        return dateFormat.format(date);
    }
}
