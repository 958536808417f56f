package app.errors.info;

/**
 * What an error dialog shows for one AppException: the button text (title), the optional heading
 * (subtitle) and the description (message).
 */
public class ErrorInfo {
    public String title;
    public String subtitle;
    public String message;
}
