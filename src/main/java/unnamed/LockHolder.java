/*
 * A single shared object for code that synchronizes on a common monitor.
 */
package unnamed;

public final class LockHolder {
    public static final Object LOCK = new Object();
}
