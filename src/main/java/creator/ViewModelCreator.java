package creator;

/**
 * Makes the view model that a ViewModelFactory hands to its ViewModelProvider.
 */
public interface ViewModelCreator<T> {
    T create();
}
