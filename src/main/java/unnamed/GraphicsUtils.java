/*
 * Static helpers for 2D drawing: paints with anti-aliasing, multi-line text layouts fitted and
 * ellipsized to a rectangle, transparent ARGB bitmaps, layout drawing at a rectangle's corner, and
 * bitmap scaling that tolerates small size differences. buildStaticLayout may return null, and
 * drawLayout accepts that null by drawing nothing, so the two work as a pair.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class GraphicsUtils {
    public static Paint createPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public static TextPaint createTextPaint() {
        return new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    }

    public static StaticLayout buildStaticLayout(TextPaint textPaint, CharSequence content, RectF bounds) {
        // Returns null for null content, a box shorter than one line of text size, or a width of
        // zero or less. For example, a 30px-high box with 40px text yields null.
        if(content != null && !(bounds.height() < textPaint.getTextSize()) && !(bounds.width() <= 0.f)) {
            float lineHeight = textPaint.getTextSize();
            // The line count is the box height divided by the text size, truncated. For example,
            // 100px of height at 24px text gives 4 lines, and overflowing text is ellipsized at
            // the end of the last line.
            int maxLines = (int) (bounds.height() / lineHeight);
            return StaticLayout.Builder
                    .obtain(content, 0, content.length(), textPaint, (int) (bounds.width() + 0.5f))
                    .setMaxLines(maxLines)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .build();
        }
        else {
            return null;
        }
    }

    public static Bitmap createBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0x00000000);
        return bitmap;
    }

    public static void drawLayout(Canvas canvas, StaticLayout layout, RectF bounds) {
        if(layout != null) {
            canvas.save();
            canvas.translate(bounds.left, bounds.top);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        // Scales only when a dimension differs by more than one pixel; otherwise the same instance
        // is returned. Target sizes are rounded, so a width of 99.6 becomes 100.
        if(Math.abs(width - (float)bitmap.getWidth()) > 1.f ||
                Math.abs(height - (float)bitmap.getHeight()) > 1.f) {
            return Bitmap.createScaledBitmap(bitmap, (int)(width + 0.5f), (int)(height + 0.5f), true);
        }
        else {
            return bitmap;
        }
    }
}
