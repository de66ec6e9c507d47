package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.service.notification.Condition;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Small platform checks shared by several classes.
 */
public final class CompatUtils {
    private CompatUtils() {}

    /**
     * The emulators' GL needs an alpha, depth and stencil config; phones use plain RGB.
     */
    public static boolean useDepthStencilConfig() {
        return "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    /** The pulse of the pairing screen's scanning animation. */
    public static final int scanAnimation = com.google.vr.vrcore.R.anim.scan_pulse;

    /** The sound played when the DON flow asks for VR Home to be installed. */
    public static final int daydreamInstallId = com.google.vr.vrcore.R.raw.daydream_install;

    /** An empty bitmap with an alpha channel, for text drawn into a texture. */
    public static Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public static TextPaint createTextPaint() {
        return new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }

    /** The text laid out to the width of the box; null when there is no text. */
    public static StaticLayout createStaticLayout(TextPaint paint, CharSequence text, RectF bounds) {
        if (text == null) {
            return null;
        }
        return new StaticLayout(text, paint, (int) bounds.width(), Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0.0f, false);
    }

    /** Draws the layout at the box's top left corner, cut to the box; a null layout draws nothing. */
    public static void drawLayout(Canvas canvas, StaticLayout layout, RectF bounds) {
        if (layout == null) {
            return;
        }
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.clipRect(0.0f, 0.0f, bounds.width(), bounds.height());
        layout.draw(canvas);
        canvas.restore();
    }

    /** The zen condition id owned by the package: condition://<packageName>. */
    public static Uri toConditionId(String packageName) {
        return new Uri.Builder().scheme(Condition.SCHEME).authority(packageName).build();
    }

    /** The wireless rows (NFC, location, its permission, Bluetooth) of the permissions screen. */
    public static final int permissionPreferences = com.google.vr.vrcore.R.xml.wireless_permissions;
}
