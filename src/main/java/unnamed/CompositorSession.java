package unnamed;

/**
 * Type of VrCoreCompositor.session; nothing in the app sets or reads that field.
 */
public final class CompositorSession {
}
