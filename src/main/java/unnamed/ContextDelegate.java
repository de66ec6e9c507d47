/*
 * Wraps one context for identity and services while taking assets, class loader, resources and the
 * layout inflater from a second context, so code running with it sees the second context's
 * resources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

public class ContextDelegate extends ContextWrapper {
    private final Context baseContext;

    public ContextDelegate(Context base, Context baseContext) {
        super(base);
        this.baseContext = baseContext;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final AssetManager getAssets() {
        return this.baseContext.getAssets();
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final ClassLoader getClassLoader() {
        return this.baseContext.getClassLoader();
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Resources getResources() {
        return this.baseContext.getResources();
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Object getSystemService(String name) {
        // Only the layout inflater comes from the second context, so inflated views resolve its
        // resources; every other service comes from the wrapped one.
        return "layout_inflater".equals(name) ? this.baseContext.getSystemService(name) : super.getSystemService(name);
    }

    @Override
    public Context getApplicationContext() {
        // Returning itself keeps the redirection when callers ask for the application context.
        return this;
    }
}
