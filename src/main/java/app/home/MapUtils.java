/*
 * Builds an unmodifiable one-entry map; Map.ofEntries throws NullPointerException on a null key or
 * value.
 */
package app.home;

import java.util.AbstractMap;
import java.util.Map;

public final class MapUtils {

    public static Map singletonMap(Object key, Object value) {
        return Map.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key, value)});
    }
}
