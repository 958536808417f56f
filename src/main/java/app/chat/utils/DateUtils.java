/*
 * Date helpers: a same-day test against the current time in the default zone, and a re-formatter
 * from an ISO timestamp to any SimpleDateFormat pattern.
 */
package app.chat.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public static boolean isToday(Date date) {
        if (date == null) return false;
        Calendar today = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        // Year and day of year must both match, so day 45 of one year and day 45 of the next are
        // not the same day.
        return today.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Re-formats an ISO date-time (yyyy-MM-dd'T'HH:mm:ssZZ) with the given pattern; empty when it
     * doesn't parse.
     */
    public static String format(String iso, String pattern) {
        try {
            // ZZ reads a numeric offset such as +0200.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()).parse(iso);
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return "";
        }
    }
}
