package params;

import java.util.HashMap;

/**
 * The install referrer values sent with the install attribution, by server key.
 */
public class ReferrerParams extends HashMap<String, Object> {

    public void addString(String key, String value) {
        put(key, value);
    }

    public void addLong(String key, Long value) {
        put(key, value);
    }
}
