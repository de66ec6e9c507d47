package unnamed;

/**
 * A running service that BoundServiceManager keeps bound while VR is active and asks to unbind
 * when it is not.
 */
public interface ServiceInstance {
    void unbind();
}
