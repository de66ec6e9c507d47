/*
 * Resolves a flag value from an override, a supplier or a default, and keeps a per-flag snapshot
 * for main-thread reads. A read off the main thread walks FeatureFlags.registry, stores each
 * registered supplier's fresh value as that flag's snapshot, then returns this flag's live
 * supplier value. A main-thread read never calls a supplier and returns the snapshot or the
 * default.
 */
package unnamed;

import java.util.List;

public final class CachedFlag {
    /**
     * Static, so it serialises snapshot access across every CachedFlag instance.
     */
    private static final Object refreshLock = new Object();
    private final Object instanceLock = new Object();
    private volatile Object cachedValue = null;
    private volatile Object refreshedValue = null;
    private final Object defaultValue;
    private final ValueSupplier supplier;

    public CachedFlag(Object defaultValue, ValueSupplier supplier) {
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    public final Object get() {
        return getOrOverride(null);
    }

    public final Object getOrOverride(Object overrideValue) {
        // Briefly acquires the instance lock before reading.
        synchronized (this.instanceLock) {
        }
        if (overrideValue == null) {
            // Without an EmulatorDetection instance the default is returned and no supplier runs.
            if (EmulatorDetection.instance != null) {
                synchronized (refreshLock) {
                    if (ThreadUtils.isMainThread()) {
                        return this.refreshedValue != null ? this.refreshedValue : this.defaultValue;
                    }
                }
                try {
                    // A SecurityException during this pass ends it early and is ignored; flags not
                    // yet reached keep their old snapshot.
                    for (CachedFlag next : (List<CachedFlag>) FeatureFlags.registry) {
                        if (ThreadUtils.isMainThread()) {
                            throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                        }
                        Object obj = null;
                        // An IllegalStateException from a supplier stores null, which a
                        // main-thread read then turns into the default.
                        try {
                            ValueSupplier nextSupplier = next.supplier;
                            if (nextSupplier != null) {
                                obj = nextSupplier.get();
                            }
                        } catch (IllegalStateException e5) {
                        }
                        synchronized (refreshLock) {
                            next.refreshedValue = obj;
                        }
                    }
                } catch (SecurityException e4) {
                }
                // After the pass, this flag's value is taken live from its supplier again rather
                // than from the snapshot just stored; either exception falls back to the default.
                ValueSupplier currentSupplier = this.supplier;
                if (currentSupplier != null) {
                    try {
                        return currentSupplier.get();
                    } catch (SecurityException e2) {
                    } catch (IllegalStateException e3) {
                    }
                    return this.defaultValue;
                }
            }
            return this.defaultValue;
        }
        return overrideValue;
    }
}
