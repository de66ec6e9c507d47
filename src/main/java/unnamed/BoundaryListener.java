package unnamed;

/**
 * Receives the boundary setup UI's events; BoundaryCallback links them back to the flow.
 */
public interface BoundaryListener {
}
