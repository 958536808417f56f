package api;

/**
 * AlleRia (ClinicPoint) service; the app calls none of its endpoints yet.
 */
public interface ClinicPointApi {
}
