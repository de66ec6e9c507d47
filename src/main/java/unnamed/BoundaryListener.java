package unnamed;

/**
 * What the boundary view reports its exit and confirm events to; the flow's BoundaryCallback is
 * the one the app hands it.
 */
public interface BoundaryListener {}
