package unnamed;

/**
 * State shared by the app pages of the launcher.
 */
public final class PageVisibilityState {

    /**
     * Guards dismissed while icon tasks apply icons.
     */
    public final Object lock = new Object();

    public boolean dismissed;

    boolean launchCompleted;

    AppPage activePage;
}
