/*
 * A context that uses the host activity's class loader, resources and assets, while other calls go
 * to the base context. The layout inflater service is also taken from the host, so inflated views
 * resolve against host resources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

public final class HostContextWrapper extends ContextWrapper {
    private final Context hostContext;
    private final AssetManager assets;

    public HostContextWrapper(Context hostActivityContext, Context baseContext) {
        super(baseContext);
        this.hostContext = hostActivityContext;
        // The assets are fetched once here, and every later call returns this same AssetManager.
        this.assets = this.hostContext.getAssets();
    }

    public ClassLoader getClassLoader() {
        return this.hostContext.getClassLoader();
    }

    public Resources getResources() {
        return this.hostContext.getResources();
    }

    public Object getSystemService(String name) {
        return "layout_inflater".equals(name) ? this.hostContext.getSystemService(name) : super.getSystemService(name);
    }

    public Context getApplicationContext() {
        // Returns the wrapper itself rather than the real application context, so code that moves
        // to the application context keeps these overrides.
        return this;
    }

    public AssetManager getAssets() {
        return this.assets;
    }
}
