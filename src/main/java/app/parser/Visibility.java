/*
 * Maps the four separator characters used by ScopeParser onto two visibilities. Each constant owns
 * a primary and a secondary code.
 */
package app.parser;

@l6.a_2
@l6.b_2
public enum Visibility {

    PRIVATE(':', ','),
    REGISTRY('!', '?');

    public final char primaryCode;
    public final char secondaryCode;

    Visibility(char primaryCode, char secondaryCode) {
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
    }

    /**
     * Checks the constants in declaration order: ':' or comma give PRIVATE, and '!' or '?' give
     * REGISTRY. Any other character throws IllegalArgumentException.
     */
    public static Visibility fromCode(char code) {
        for (Visibility visibility : Visibility.values()) {
            if (visibility.getPrimaryCode() == code || visibility.getSecondaryCode() == code) {
                return visibility;
            }
        }
        throw new IllegalArgumentException("No enum corresponding to given code: " + code);
    }

    /**
     * true gives PRIVATE and false gives REGISTRY.
     */
    public static Visibility fromFlag(boolean isPrivate) {
        return isPrivate ? PRIVATE : REGISTRY;
    }

    public char getPrimaryCode() {
        return primaryCode;
    }

    public char getSecondaryCode() {
        return secondaryCode;
    }
}
