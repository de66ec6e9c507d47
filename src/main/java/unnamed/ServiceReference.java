package unnamed;

/** A holder through which a service is handed to a subscription. */
public interface ServiceReference {
}
