package unnamed;

/**
 * State shared by the app pages of the launcher.
 */
public final class PageVisibilityState {

    /**
     * Guards visible while icon tasks apply icons.
     */
    public final Object lock = new Object();

    public boolean visible;

    boolean launchCompleted;

    AppPage activePage;
}
