package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * Context wrapper that takes its layout inflater, resources, assets and class loader from a
 * delegate context and reports itself as the application context.
 */
public class DelegatingContext extends ContextWrapper {

    private final Context delegate;

    /**
     * Every call not overridden here goes to activityContext; the layout inflater, resources,
     * assets and class loader come from vrCoreListenerService instead.
     */
    DelegatingContext(Context activityContext, Context vrCoreListenerService) {
        super(activityContext);
        this.delegate = vrCoreListenerService;
    }

    @Override
    public Object getSystemService(String name) {
        // Only the layout inflater comes from the delegate; every other system service is looked
        // up on the base context.
        return Context.LAYOUT_INFLATER_SERVICE.equals(name)
                ? delegate.getSystemService(name)
                : super.getSystemService(name);
    }

    @Override
    public Resources getResources() {
        return delegate.getResources();
    }

    @Override
    public AssetManager getAssets() {
        return delegate.getAssets();
    }

    @Override
    public ClassLoader getClassLoader() {
        return delegate.getClassLoader();
    }

    @Override
    public Context getApplicationContext() {
        // Returns this wrapper, so callers asking for the application context keep the delegated
        // resources and class loader.
        return this;
    }
}
