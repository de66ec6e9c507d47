/*
 * Draws a notification as a card bitmap sized from resources. The card has a background image
 * chosen by body line count, a bold title and a normal-weight body. When the app icon can be
 * loaded, it also gets a badge and the icon, tinted in the notification's color. Returns null for
 * a missing notification or one with neither title nor body text, and the drawn bitmap otherwise.
 * Layout dimensions come from AnimatorRes, images from AnimatorConfig and colors from StringIds.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

public class NotificationBitmapRenderer
{
    private static final String TAG;
    
    public static Bitmap render(final Notification notification, final Resources resources, final Context context) {
        Bitmap bitmap;
        if (notification == null) {
            Log.e(NotificationBitmapRenderer.TAG, "No notification posted.");
            bitmap = null;
        }
        else {
            Bundle extras = notification.extras;
            final CharSequence charSequence = extras.getCharSequence("android.title");
            CharSequence charSequence2 = extras.getCharSequence("android.text");
            // Both must be null or empty to reject, so a title alone or a body alone is enough to
            // draw.
            if ((charSequence == null || charSequence.length() <= 0) && (charSequence2 == null || charSequence2.length() <= 0)) {
                Log.e(NotificationBitmapRenderer.TAG, "Empty notification.");
                bitmap = null;
            }
            else {
                Drawable loadDrawable = null;
                // Alarm notifications show a fixed localized label in place of their own body
                // text.
                if (notification.category != null && notification.category.equals("alarm")) {
                    charSequence2 = resources.getString(NotificationStrings.alarmLabel);
                }
                // Without a context or small icon the icon is skipped and the card is drawn
                // text-only.
                if (context != null && notification.getSmallIcon() != null) {
                    loadDrawable = notification.getSmallIcon().loadDrawable(context);
                }
                final int dimensionPixelSize = resources.getDimensionPixelSize(AnimatorRes.dimenWidth);
                final int dimensionPixelSize2 = resources.getDimensionPixelSize(AnimatorRes.dimenHeight);
                int iconColor;
                // A color of 0 counts as unset and falls back to the default color resource; this
                // color only tints the icon.
                if ((iconColor = notification.color) == 0) {
                    iconColor = resources.getColor(StringIds.defaultColor);
                }
                bitmap = CompatUtils.createBitmap(dimensionPixelSize, dimensionPixelSize2);
                final Canvas canvas = new Canvas(bitmap);
                final float dimension = resources.getDimension(AnimatorRes.paddingLeft);
                final float dimension2 = resources.getDimension(AnimatorRes.paddingTop);
                final float dimension3 = resources.getDimension(AnimatorRes.titleTop);
                final float dimension4 = resources.getDimension(AnimatorRes.iconPadding);
                final float dimension5 = resources.getDimension(AnimatorRes.iconAreaWidth);
                final float dimension6 = resources.getDimension(AnimatorRes.textGap);
                final float dimension7 = resources.getDimension(AnimatorRes.titleSize);
                final float dimension8 = resources.getDimension(AnimatorRes.bodySize);
                final TextPaint textPaint = CompatUtils.createTextPaint();
                textPaint.setColor(resources.getColor(StringIds.titleColor));
                // Style 1 is bold for the title; style 0 below switches back to normal for the
                // body.
                textPaint.setTypeface(Typeface.defaultFromStyle(1));
                textPaint.setTextSize(dimension7);
                // Simplifies to card width minus icon area width, so text stops where the icon
                // column begins; with width 400 and icon area 100, textRight is 300 whatever the
                // left padding.
                final float textRight = dimension + (dimensionPixelSize - dimension5 - dimension);
                // The title box starts at titleTop and is one title size plus one pixel tall.
                final float titleBottom = dimension3 + (1.0f + dimension7);
                final RectF rectF = new RectF(dimension, dimension3, textRight, titleBottom);
                final StaticLayout staticLayout = CompatUtils.createStaticLayout(textPaint, charSequence, rectF);
                textPaint.setTypeface(Typeface.defaultFromStyle(0));
                textPaint.setTextSize(dimension8);
                // The body starts one text gap below the title and ends titleTop short of the
                // bottom edge.
                final RectF rectF2 = new RectF(dimension, titleBottom + dimension6, textRight, dimensionPixelSize2 - dimension3);
                final StaticLayout staticLayout2 = CompatUtils.createStaticLayout(textPaint, charSequence2, rectF2);
                Bitmap bitmap2;
                float backgroundHeight;
                float backgroundWidth;
                // A body that wraps to more than one line selects the taller multi-line
                // background; a null body layout is treated as one line.
                if (staticLayout2 != null && staticLayout2.getLineCount() > 1) {
                    bitmap2 = BitmapFactory.decodeResource(resources, AnimatorConfig.multiLineBackground);
                    backgroundHeight = resources.getDimension(AnimatorRes.multiLineHeight);
                    backgroundWidth = resources.getDimension(AnimatorRes.multiLineWidth);
                }
                else {
                    bitmap2 = BitmapFactory.decodeResource(resources, AnimatorConfig.singleLineBackground);
                    backgroundHeight = resources.getDimension(AnimatorRes.singleLineHeight);
                    backgroundWidth = resources.getDimension(AnimatorRes.singleLineWidth);
                }
                // Draw order matters: the background goes first so text, badge and icon paint over
                // it.
                canvas.drawBitmap(CompatUtils.scaleBitmap(bitmap2, backgroundWidth, backgroundHeight), 0.0f, 0.0f, CompatUtils.createPaint());
                CompatUtils.drawLayout(canvas, staticLayout, rectF);
                CompatUtils.drawLayout(canvas, staticLayout2, rectF2);
                if (loadDrawable != null) {
                    // Fit the icon into the icon area while keeping its aspect ratio.
                    final float ratio = loadDrawable.getIntrinsicWidth() / (float)loadDrawable.getIntrinsicHeight();
                    // The icon first takes the icon area's width less both paddings on each side,
                    // with height from its aspect ratio, and is refit to the maximum height if too
                    // tall. For example, area 100, iconPadding 10 and paddingLeft 10 give width
                    // 60. A ratio of 2 then gives height 30, and with a maximum of 20 the icon
                    // becomes 40 by 20.
                    float iconWidth = dimension5 - 2.0f * dimension4 - 2.0f * dimension;
                    float iconHeight = iconWidth / ratio;
                    float maxIconHeight = dimensionPixelSize2 - 2.0f * dimension4 - 2.0f * dimension2;
                    if (iconHeight > maxIconHeight) {
                        iconWidth = maxIconHeight * ratio;
                        iconHeight = maxIconHeight;
                    }
                    // Right-aligns the icon so its right edge sits paddingLeft plus iconPadding in
                    // from the card's right edge.
                    final float iconLeft = dimensionPixelSize - dimension - dimension4 - iconWidth;
                    final float iconTop = dimension2 + dimension4;
                    final RectF rectF3 = new RectF(iconLeft, iconTop, iconWidth + iconLeft, iconHeight + iconTop);
                    // The badge is the icon box grown by iconPadding on every side. Its pixel size
                    // is rounded by adding 0.5 before truncation.
                    final float badgeLeft = rectF3.left - dimension4;
                    final float badgeRight = rectF3.right + dimension4;
                    final float badgeTop = rectF3.top - dimension4;
                    final float badgeBottom = rectF3.bottom + dimension4;
                    final Paint paint = CompatUtils.createPaint();
                    canvas.drawBitmap(CompatUtils.scaleBitmap(BitmapFactory.decodeResource(resources, AnimatorConfig.iconBadge), (int)(badgeRight - badgeLeft + 0.5f), (int)(badgeBottom - badgeTop + 0.5f)), badgeLeft, badgeTop, paint);
                    // LightingColorFilter multiplies RGB by the first argument's RGB, here zero,
                    // and adds iconColor's RGB. Visible pixels therefore become iconColor while
                    // keeping their alpha.
                    loadDrawable.setColorFilter(new LightingColorFilter(-16777216, iconColor));
                    // Left and top move 0.5 down and right and bottom 0.5 up before truncation
                    // toward zero; for example, a box from 10.3 to 50.3 becomes 9 to 50.
                    loadDrawable.setBounds(new Rect((int)(rectF3.left - 0.5f), (int)(rectF3.top - 0.5f), (int)(rectF3.right + 0.5f), (int)(rectF3.bottom + 0.5f)));
                    loadDrawable.draw(canvas);
                }
            }
        }
        return bitmap;
    }
    
    static {
        TAG = NotificationBitmapRenderer.class.getSimpleName();
    }
}
