/*
 * ParseException subtype; its one-argument constructor reports error offset 0.
 */
package android.utils;

import java.text.ParseException;

public class DateParseException extends ParseException {

    public DateParseException(String detailMessage) {
        super(detailMessage,0);
    }

    public DateParseException(String detailMessage, int location) {
        super(detailMessage,location);
    }

}
