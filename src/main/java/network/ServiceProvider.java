/*
 * Declares the service lookup that ApiServiceFactory implements; its one method has the same
 * signature as ServiceLookup's.
 */
package network;

public interface ServiceProvider {
    <T> T getService(Class<T> clazz);
}
