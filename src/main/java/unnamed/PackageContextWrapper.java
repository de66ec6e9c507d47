/*
 * Wraps a context so that `getApplicationContext` hands back the process-wide
 * `SharedContextWrapper`, built from the package context on first use.
 */
package unnamed;

import android.content.Context;

public final class PackageContextWrapper extends SharedContextWrapper {
   final Context packageContext;
   final Context appContextSource;

   public PackageContextWrapper(Context baseContext, Context wrappedContext, Context packageContext, Context appContextSource) {
      super(baseContext, wrappedContext);
      this.packageContext = packageContext;
      this.appContextSource = appContextSource;
   }

   public final Context getApplicationContext() {
      // `getInstance` ignores its arguments once the singleton exists, so these contexts only
      // matter if this is the first call in the process.
      return SharedContextWrapper.getInstance(this.packageContext, this.appContextSource.getApplicationContext());
   }
}
