package binding;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.errors2.DateUtils;

/**
 * Shows a time in milliseconds as a date, the way the app shows dates.
 */
public class DateFormatter {
    public static String format(long time) {
        return new SimpleDateFormat(DateUtils.DISPLAY_DATE_FORMAT).format(new Date(time));
    }
}
