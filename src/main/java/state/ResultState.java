package state;

/**
 * A result that a view model hands to its screen with a SUCCESS state.
 */
public interface ResultState {
}
