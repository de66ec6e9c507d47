/*
 * Delegates the Daydream compatibility lookup for a component to DaydreamHomeUtils, so callers can
 * hold it as an instance.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

/**
 * Compatibility check for Daydream mode.
 */
class CompatibilityChecker {
  public int getComponentDaydreamCompatibility(Context context, ComponentName component) {
    return DaydreamHomeUtils.getComponentDaydreamCompatibility(context, component);
  }
}
