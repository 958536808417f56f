package api;

/**
 * Authenticated DocTV service; the app calls none of its endpoints yet.
 */
public interface AuthenticatedApi {
}
