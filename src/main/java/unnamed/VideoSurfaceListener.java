package unnamed;

/**
 * Told by HeadsUpHelper to take the shown heads-up notification off the surface.
 */
public interface VideoSurfaceListener {
    void dismiss();
}
