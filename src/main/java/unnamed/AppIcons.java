/*
 * Holds a primary and a secondary bitmap in public mutable fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class AppIcons {
  public Bitmap primaryIcon;
  public Bitmap secondaryIcon;
}
