/*
 * Source of a live value; CachedFlag tolerates IllegalStateException and SecurityException from
 * it.
 */
package unnamed;

interface ValueSupplier {
    Object get();
}
