/*
 * Draws a timer icon bitmap using sizes read from resources: a state icon on the left and, beside
 * it, a clock image clipped in proportion to timerLength over timerTotal. render keeps the last
 * bitmap along with the inputs that produced it, and returns it unchanged when called with the
 * same inputs. Each call also reposts BitmapReleaser on the given looper, so the bitmap is dropped
 * after 30 seconds without a call.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public final class TimerIconRenderer {

    private final Resources resources;

    private final ClipDrawable clipDrawable;

    private final Rect clipBounds;

    private final Rect iconBounds;

    public Bitmap cachedBitmap;

    public Bitmap renderedBitmap;

    private int cachedLevel;

    private int cachedTotal;

    private boolean cachedSelected;

    public final int width;

    public final int height;

    private final Handler handler;

    private final Runnable clearTask;

    public TimerIconRenderer(Resources res, Looper looper) {
        this.clearTask = new BitmapReleaser(this);
        this.cachedBitmap = null;
        this.renderedBitmap = null;
        // The cache check also requires renderedBitmap to be non-null, so the first call always
        // draws.
        this.cachedLevel = -1;
        this.cachedTotal = -1;
        this.cachedSelected = false;
        this.resources = res;
        this.handler = new Handler(looper);
        this.width = res.getInteger(R.integer.timer_big_width);
        this.height = res.getInteger(R.integer.timer_big_height);
        int bitmapIconLeft = res.getInteger(R.integer.timer_big_icon_left);
        int bitmapIconWidth = res.getInteger(R.integer.timer_big_icon_width);
        int bitmapIconHeight = res.getInteger(R.integer.timer_big_icon_height);
        int drawableIconWidth = res.getInteger(R.integer.timer_big_drawable_icon_width);
        int drawableIconHeight = res.getInteger(R.integer.timer_big_drawable_icon_height);
        // Centres the clipped image vertically; for example, height 100 and drawable height 40
        // give a top of 30.
        int bitmapIconTop = (this.height - drawableIconHeight) / 2;
        // The clipped image starts where the icon area ends (icon left plus icon width) and is as
        // wide as the drawable icon.
        this.clipBounds = new Rect(bitmapIconLeft + bitmapIconWidth, bitmapIconTop, bitmapIconLeft + bitmapIconWidth + drawableIconWidth, bitmapIconTop + drawableIconHeight);
        this.iconBounds = new Rect(0, 0, bitmapIconWidth, bitmapIconHeight);
        Drawable clockDrawable = res.getDrawable(R.drawable.timer_big_clipped_image, null);
        // Gravity 3 is Gravity.LEFT and orientation 1 is ClipDrawable.HORIZONTAL, so the image is
        // revealed from the left as the level rises.
        this.clipDrawable = new ClipDrawable(clockDrawable, 3, 1);
        this.clipDrawable.setBounds(this.clipBounds);
    }

    public final Bitmap render(int timerLength, int timerTotal, boolean selected) {
        // The rendered bitmap is released again after 30 seconds without use.
        this.handler.removeCallbacks(this.clearTask);
        this.handler.postDelayed(this.clearTask, 30000L);
        Bitmap rendered = this.renderedBitmap;
        // A cache hit needs all three inputs to match. After BitmapReleaser has run,
        // renderedBitmap is null, so the next call draws again.
        if (rendered != null && timerLength == this.cachedLevel && timerTotal == this.cachedTotal && selected == this.cachedSelected) {
            return rendered;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Icon choice: selected shows stop; otherwise a length of 0 shows clock off, a length of
        // at most half the total shows clock, and more than half shows clock tick. With a total of
        // 60, a length of 30 picks clock and 31 picks tick.
        int icon = selected ? R.drawable.timer_big_icon_stop : timerLength != 0 ? timerLength <= timerTotal / 2 ? R.drawable.timer_big_icon_clock : R.drawable.timer_big_icon_clock_tick : R.drawable.timer_big_icon_clock_off;
        Resources resources = this.resources;
        drawIcon(canvas, resources, icon, this.iconBounds, resources.getColor(R.color.timer_icon_tint, null));
        Resources resources2 = this.resources;
        drawIcon(canvas, resources2, R.drawable.timer_big_clipped_image_base, this.clipBounds, resources2.getColor(R.color.timer_icon_tint, null));
        // The level runs from 0 to 10000; a length of 15 out of 60 gives 2500, which reveals a
        // quarter of the width. A timerTotal of 0 throws ArithmeticException from the integer
        // division.
        this.clipDrawable.setLevel((timerLength * 10000) / timerTotal);
        this.clipDrawable.draw(canvas);
        // The new bitmap replaces the previous one, together with the inputs that produced it.
        this.renderedBitmap = bitmap;
        this.cachedLevel = timerLength;
        this.cachedTotal = timerTotal;
        this.cachedSelected = selected;
        return bitmap;
    }

    private static void drawIcon(Canvas canvas, Resources res, int resId, Rect bounds, int color) {
        Drawable drawable = DrawableUtil.getDrawable(res, resId);
        drawable.setTint(color);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
    }

}
