// Stand-in for the debug flags of the maker's performance-monitoring library (Primes), which may
// not be fetched: its debug screens are not part of this build, so Primes is never enabled.
package unnamed;

final class PrimesFlags {
    static final PrimesFlags debugFlags = new PrimesFlags();

    private PrimesFlags() {}

    boolean isPrimesEnabled() {
        return false;
    }
}
