/*
 * Holds the application context and a VrSettings built from that context, for shared use.
 */
package unnamed;

import android.content.Context;

public final class AppServices {
  public final Context context;
  public final VrSettings vrSettings;

  public AppServices(Context context) {
    this.context = context;
    vrSettings = new VrSettings(context);
  }
}
