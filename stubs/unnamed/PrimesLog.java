// Stand-in for the logging of the maker's performance-monitoring library (Primes), which may not
// be fetched: debug messages go to the Android log.
package unnamed;

import android.util.Log;

final class PrimesLog {
    private PrimesLog() {}

    static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
