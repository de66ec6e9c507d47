/*
 * Routes asset, class loader, resource and layout-inflater lookups to one base context, while
 * every other call goes to the wrapped context given to `ContextWrapper`. A static singleton keeps
 * one shared wrapper per process.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

class SharedContextWrapper extends ContextWrapper {
   private static SharedContextWrapper instance;
   /**
    * Source for assets, class loader, resources and the layout inflater; everything else is served
    * by the context passed to `super`.
    */
   private final Context baseContext;

   public SharedContextWrapper(Context context, Context context1) {
      super(context1);
      this.baseContext = context;
   }

   public final AssetManager getAssets() {
      return this.baseContext.getAssets();
   }

   public final ClassLoader getClassLoader() {
      return this.baseContext.getClassLoader();
   }

   /**
    * Lazily creates the single shared wrapper under the class lock; on later calls both arguments
    * are ignored and the first instance is returned.
    */
   public static SharedContextWrapper getInstance(Context context, Context context1) {
      synchronized (SharedContextWrapper.class) {
         if (instance == null) {
            instance = new SharedContextWrapper(context, context1);
         }
         return instance;
      }
   }

   /**
    * Returning itself keeps callers that ask for the application context inside the wrapper's
    * redirected lookups.
    */
   public Context getApplicationContext() {
      return this;
   }

   public final Resources getResources() {
      return this.baseContext.getResources();
   }

   public final Object getSystemService(String name) {
      // Only the layout inflater comes from the base context; every other service name is served
      // by the wrapped context.
      return "layout_inflater".equals(name) ? this.baseContext.getSystemService(name) : super.getSystemService(name);
   }
}
