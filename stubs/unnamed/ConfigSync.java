// Stand-in for the Play services Phenotype flag sync: fetches a package's experiment flags and
// commits them for a user.
package unnamed;

public interface ConfigSync {
    /** True once the flags are committed; tries at most the given number of times. */
    boolean sync(String user, int attempts);
}
