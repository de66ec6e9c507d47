package unnamed;

/**
 * The motion filter the system UI graph hands the compatibility overlay; the overlay only keeps
 * it, and calls nothing on it.
 */
public final class MotionFilter {}
