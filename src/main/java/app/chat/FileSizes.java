package app.chat;

import java.util.Locale;

public final class FileSizes {
    /**
     * A byte count for people: 512 B, 1.5 KB, 2.0 MB...
     */
    public static String format(long size) {
        if (size < 1024) return size + " B";
        int unit = (int) (Math.log(size) / Math.log(1024));
        return String.format(Locale.getDefault(), "%.1f %sB", size / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }
}
