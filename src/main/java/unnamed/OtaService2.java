package unnamed;

/**
 * An opaque handle that is stored and handed back: the OTA service held by the application, or a
 * registered settings listener.
 */
public interface OtaService2 {
}
