/*
 * Extension hook whose empty body leaves the given registry unchanged.
 */
package app.rules;

import com.google.protobuf.ExtensionRegistryLite;

public final class RulesProto {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        // No extensions to register.
    }
}
