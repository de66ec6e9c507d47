package unnamed;

/**
 * The observers that VrThermalManager holds beside its listeners; nothing adds to it or reads it.
 */
public final class ObserverList {
}
