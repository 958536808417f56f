package app.rules;

import com.google.protobuf.ExtensionRegistryLite;

public final class ConfigValidator {
    /**
     * Registers nothing, so the registry passed in is left as it was.
     */
    public static void validate(ExtensionRegistryLite fields) {
        // No extensions to register.
    }
}
