/*
 * Shared formatter for date-time text with seconds and a numeric offset such as -0800.
 */
package app.chat;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public final class DateFormats {
    @NotNull
    public static final SimpleDateFormat ISO_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ");
}
