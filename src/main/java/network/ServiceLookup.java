/*
 * Declares a lookup that returns a service instance for the requested class.
 */
package network;

public interface ServiceLookup {
    <T> T getService(Class<T> clazz);
}
