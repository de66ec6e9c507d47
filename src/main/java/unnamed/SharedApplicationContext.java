/*
 * Activity-level context wrapper whose application context is one process-wide DelegatingContext.
 * The first instance built creates it, and all later ones reuse it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class SharedApplicationContext extends DelegatingContext
{
    public SharedApplicationContext(final Activity activity, final Context context) {
        super(activity, context);
        // Locking the holder class stops two concurrent constructors from each creating a shared
        // instance; the first caller's contexts win.
        synchronized (SharedContextHolder.class) {
            if (SharedContextHolder.instance == null) {
                SharedContextHolder.instance = new DelegatingContext(activity.getApplicationContext(), context);
            }
        }
    }
    
    @Override
    public final Context getApplicationContext() {
        return (Context)SharedContextHolder.instance;
    }
}
