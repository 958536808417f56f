package app.menu;

/**
 * The user info shown in the drawer menu.
 */
public class MenuState {
    public final String title;
    public final String description;

    public MenuState(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
