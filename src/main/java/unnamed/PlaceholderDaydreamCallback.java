package unnamed;

/**
 * Empty {@link DaydreamCallback}.
 */
public final class PlaceholderDaydreamCallback implements DaydreamCallback {
}
