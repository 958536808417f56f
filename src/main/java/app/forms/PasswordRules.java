package app.forms;

public final class PasswordRules {
    /** Shortest password the sign-in service accepts. */
    public static final int MIN_LENGTH = 6;

    private PasswordRules() {
    }
}
