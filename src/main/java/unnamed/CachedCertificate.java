/*
 * Keeps a certificate's bytes behind a weak reference and asks the subclass to recompute them only
 * when the cache is empty or has been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

abstract class CachedCertificate extends GoogleCertificate {

    private static final WeakReference EMPTY_REF =
            new WeakReference<byte[]>(null);

    /**
     * Starts as the shared empty reference, whose get returns null, so the first getBytes always
     * computes.
     */
    private WeakReference cachedBytes = EMPTY_REF;

    public CachedCertificate(byte[] bytes) {
        super(bytes);
    }

    protected abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        // Holding the instance lock means concurrent callers do not each recompute after one
        // collection.
        synchronized (this) {
            byte[] bytes = (byte[]) cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                cachedBytes = new WeakReference(bytes);
            }
            return bytes;
        }
    }

}
