package app.errors2;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static final String ISO_DATE_FORMAT = "yyyy-MM-dd";
    public static final String ISO_MILLIS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static final String ISO_OFFSET_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    public static final String DISPLAY_DATE_FORMAT = "dd/MM/yyyy";
    public static final String DAY_MONTH_PATTERN = "ddMMMM";

    /**
     * Parses dates in yyyy-MM-dd format; falls back to the current time on failure
     */
    public static Calendar parseIsoDate(String isoDate) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A new SimpleDateFormat on each call, because instances are not thread-safe. The
            // result is midnight in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(ISO_DATE_FORMAT);
            calendar.setTime(sdf.parse(isoDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Parses dates in dd/MM/yyyy format; falls back to the current time on failure
     */
    @SuppressLint("SimpleDateFormat")
    public static Calendar parseDisplayDate(String displayDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(DISPLAY_DATE_FORMAT);
        Calendar calendar = Calendar.getInstance();
        try {
            // Parsing is lenient by default: 31/02 of a non-leap year rolls over to 3 March
            // instead of failing.
            calendar.setTime(sdf.parse(displayDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Unlike parseDisplayDate, this returns null on failure instead of the current time.
     */
    public static Calendar parseDisplayDateSafe(String displayDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(DISPLAY_DATE_FORMAT);
        try {
            Calendar calendar = Calendar.getInstance();

            final Date parsed = sdf.parse(displayDate);
            if (parsed == null) {
                return null;
            }
            calendar.setTime(parsed);
            return calendar;
        } catch (Exception e) {
            System.err.println("Excep" + e);
            return null;
        }
    }

    /**
     * A null input gives an empty string. Otherwise the locale's short time style is used, e.g.
     * 14:05 or 2:05 PM.
     */
    public static String formatTime(Calendar pickedDateTime) {
        if (pickedDateTime == null) {
            return "";
        }
        return SimpleDateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(pickedDateTime.getTime());
    }

    public static String formatDayMonth(Calendar from) {
        if (from == null) {
            return "";
        }
        // The locale chooses the order and separators for the day and the full month name, e.g. 5
        // March or March 5.
        final String pattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), DAY_MONTH_PATTERN);
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(from.getTime());
    }

    /**
     * Formats a date with the given pattern.
     */
    @SuppressLint("SimpleDateFormat")
    public static String format2(Calendar cal, String pattern) {
        // Uses ASCII digits and the default time zone. An invalid pattern throws
        // IllegalArgumentException.
        if (cal == null) {
            return "";
        }
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);

        return format.format(cal.getTime());
    }

    /**
     * Calculates age considering month/day
     */
    public static int getAgeInYears(Calendar birthDate) {
        // birthDate must not be null. Born in June, and today is in May 24 years later: 24 - 1 =
        // 23. A 29 February birthday counts from 1 March in non-leap years.
        Calendar today = getNow();
        int age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);

        // If birthdate hasn't occurred yet this year, subtract 1
        if (birthDate.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
                (birthDate.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                        birthDate.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Gets current date/time in device's timezone (as Calendar)
     */
    public static Calendar getNow() {
        return Calendar.getInstance();
    }

    /**
     * Both parts come from the same startTime. A null input gives an empty string rather than " -
     * ".
     */
    public static String formatDateRange(Calendar startTime) {

        String entry = formatDayMonth(startTime);
        String exit = formatTime(startTime);

        if (entry.isEmpty() && exit.isEmpty()) {
            return "";
        }
        return entry + " - " + exit;
    }

    public static Calendar getCurrentTime() {
        return Calendar.getInstance();
    }

    /**
     * Five minutes from now.
     */
    public static Calendar getDefaultExpiry() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 5);
        return calendar;
    }

    /**
     * Converts Calendar to an ISO 8601 string with the device's offset
     */
    public static String formatIso(Calendar calendar) {
        if (calendar == null) {
            return "";
        }

        Date date = calendar.getTime();

        // XXX writes the offset as +01:00, or as Z when the default zone is UTC.
        SimpleDateFormat isoFormat = new SimpleDateFormat(ISO_OFFSET_FORMAT, Locale.US);

        return isoFormat.format(date);
    }

    /**
     * Parses a UTC ISO 8601 timestamp with milliseconds to Calendar
     *
     * @param isoTimestamp The ISO 8601 timestamp string
     * @return Calendar set to device's default timezone, or null if parsing fails
     */
    public static Calendar parseUtcTimestamp(String isoTimestamp) {
        // The input carries no zone suffix and is read as UTC. For example, 12:00:00.000 is 13:00
        // in a UTC+1 zone.
        if (isoTimestamp == null) return null;

        try {
            // Parse as UTC first
            SimpleDateFormat utcFormat = new SimpleDateFormat(ISO_MILLIS_FORMAT, Locale.ENGLISH);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date utcDate = utcFormat.parse(isoTimestamp);

            // Convert to device timezone
            SimpleDateFormat localFormat = new SimpleDateFormat(ISO_MILLIS_FORMAT, Locale.getDefault());
            localFormat.setTimeZone(TimeZone.getDefault());
            Date localDate = localFormat.parse(localFormat.format(utcDate));

            Calendar result = Calendar.getInstance();
            result.setTime(localDate);
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike parseUtcTimestamp, the input has no milliseconds and needs an explicit offset.
     */
    public static Calendar parseIsoWithOffset(String isoTimestamp) {
        if (isoTimestamp == null) {
            return null;
        }

        // The "XXX" pattern in SimpleDateFormat handles offsets like +01:00, -06:00, or Z
        SimpleDateFormat isoFormat = new SimpleDateFormat(ISO_OFFSET_FORMAT);

        try {
            Calendar calendar = Calendar.getInstance();

            // The returned calendar is kept in UTC
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

            // The instant is kept and its fields read in UTC. For example, 10:00+02:00 gives
            // HOUR_OF_DAY 8.
            calendar.setTime(isoFormat.parse(isoTimestamp));

            return calendar;
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
