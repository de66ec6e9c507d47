// Stand-in for the intents of the maker's performance-monitoring library (Primes), which may not
// be fetched: the intent that opens its debug event screen, by class name, in the caller's package.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

final class PrimesIntents {
    private PrimesIntents() {}

    static Intent createEventIntent(Context context) {
        return new Intent().setComponent(new ComponentName(context.getPackageName(),
                "com.google.android.libraries.performance.primes.debug.PrimesEventActivity"));
    }
}
