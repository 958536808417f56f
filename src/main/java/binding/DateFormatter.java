package binding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a notification's time (milliseconds since the epoch) for its row.
 */
public class DateFormatter {
    public static String format(long time) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
