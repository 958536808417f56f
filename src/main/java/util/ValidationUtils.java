package util;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Field rules of the access and profile forms.
 */
public final class ValidationUtils {

    /** A name holds letters, spaces, apostrophes, dots and hyphens only. */
    private static final Pattern NAME = Pattern.compile("[\\p{L} '.-]*");

    private ValidationUtils() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean hasInvalidChars(String text) {
        return text != null && !NAME.matcher(text).matches();
    }

    public static boolean isInvalidName(String name) {
        return name == null || name.trim().isEmpty() || hasInvalidChars(name);
    }
}
