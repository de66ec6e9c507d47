package unnamed;

/** Daydream settings the manager keeps; it holds nothing the manager reads yet. */
public final class DaydreamSettings {
}
