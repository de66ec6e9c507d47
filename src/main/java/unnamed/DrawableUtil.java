package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Loads drawables from resources without a theme. */
public final class DrawableUtil {
    private DrawableUtil() {}

    public static Drawable getDrawable(Resources res, int resId) {
        return res.getDrawable(resId, null);
    }
}
