/*
 * Content for the overlay: a bitmap to draw, a key that identifies the element through equals, and
 * a sticky flag that keeps non-sticky requests from replacing it.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class OverlayElement {
    final Object key;
    final boolean sticky;

    public abstract Bitmap getBitmap();

    public OverlayElement(Object key, boolean sticky) {
        this.key = key;
        this.sticky = sticky;
    }
}
