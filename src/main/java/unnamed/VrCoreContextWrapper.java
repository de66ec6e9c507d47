/*
 * Keeps the loaded package's context as its base but takes resources, assets, the class loader and
 * the layout inflater from a host context, and reports itself as its own application context. One
 * shared instance is made on the first call and returned after that.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

class VrCoreContextWrapper extends ContextWrapper {
    private static VrCoreContextWrapper instance;

    /**
     * Arguments passed on later calls are ignored: the first pair of contexts wins for as long as
     * the class stays loaded.
     */
    public static VrCoreContextWrapper getInstance(Context hostContext, Context loadedContext) {
        synchronized (VrCoreContextWrapper.class) {
            if (instance == null) {
                instance = new VrCoreContextWrapper(hostContext, loadedContext);
            }
            return instance;
        }
    }

    private final Context hostContext;

    private VrCoreContextWrapper(Context hostContext, Context loadedContext) {
        super(loadedContext);
        this.hostContext = hostContext;
    }

    @Override
    public Object getSystemService(String name) {
        // Only the layout inflater comes from the host; every other service name goes to the
        // loaded base context.
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return hostContext.getSystemService(name);
        }
        return super.getSystemService(name);
    }

    @Override
    public Resources getResources() {
        return hostContext.getResources();
    }

    @Override
    public AssetManager getAssets() {
        return hostContext.getAssets();
    }

    @Override
    public Context getApplicationContext() {
        // Returning this keeps callers that ask for the application context inside the wrapper's
        // overrides.
        return this;
    }

    @Override
    public ClassLoader getClassLoader() {
        return hostContext.getClassLoader();
    }
}
