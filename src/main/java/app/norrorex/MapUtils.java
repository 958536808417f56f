/*
 * Builds an immutable one-entry map; Map.ofEntries throws if key or value is null.
 */
package app.norrorex;

import java.util.AbstractMap;
import java.util.Map;

public final class MapUtils {
    public static Map singletonMap(Object obj, Object obj2) {
        return Map.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry(obj, obj2)});
    }
}
