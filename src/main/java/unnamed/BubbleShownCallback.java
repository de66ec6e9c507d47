package unnamed;

/** Told when a user-education bubble has been shown. */
public interface BubbleShownCallback {
}
