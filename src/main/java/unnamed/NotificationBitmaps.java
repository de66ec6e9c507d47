/*
 * Static helpers for notification display: a do-not-disturb Condition built from string resources,
 * a guarded read of automatic zen rules, and rendering of a notification into a card bitmap.
 * Rendering takes title and text from the notification extras and lays them out in a left text
 * column. It picks a one-line or multi-line card background by the body's line count, then draws
 * the small icon, tinted in the notification color, on a badge at the right. Every size comes from
 * dimension resources.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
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
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.Condition;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.google.vr.vrcore.R;

import java.util.Map;

public final class NotificationBitmaps {
    public static Condition buildCondition(Resources resources, Uri id, int state) {
        // The zen header is the summary and the zen-off text the first line, with an empty second
        // line and no icon; only the state varies per call.
        return new Condition(id, resources.getString(R.string.notif_zen_header), resources.getString(R.string.notif_zen_off), "", 0, state, 2);
    }

    public static Map getZenRules(NotificationManager manager) {
        try {
            return manager.getAutomaticZenRules();
        } catch (SecurityException e) {
            return null;
        } catch (RuntimeException e) {
            String message = String.valueOf(e);
            Log.w("NotificationManagerUtils", new StringBuilder(message.length() + 52).append("Failed to fetch zen rules from NotificationManager: ").append(message).toString());
            return null;
        }
    }

    public static Bitmap createNotificationBitmap(Notification notification, Resources resources, Context context) {
        Drawable icon = null;
        if (notification != null) {
            Bundle extras = notification.extras;
            CharSequence title = extras.getCharSequence("android.title");
            CharSequence text = extras.getCharSequence("android.text");
            // A non-empty title or a non-empty text is enough; with both empty the method logs and
            // returns null.
            if (title != null && title.length() > 0 || text != null && text.length() > 0) {
                if (notification.category != null && notification.category.equals("alarm")) {
                    // Alarm notifications show a fixed resource text instead of their own.
                    text = resources.getString(R.string.heads_up_alarm_text);
                }
                if (context != null && notification.getSmallIcon() != null) {
                    icon = notification.getSmallIcon().loadDrawable(context);
                }
                int bitmapWidth = resources.getDimensionPixelSize(R.dimen.notification_bitmap_width);
                int bitmapHeight = resources.getDimensionPixelSize(R.dimen.notification_bitmap_height);
                int color = notification.color;
                // Color 0 means the notification set no color, so the default icon color resource
                // is used.
                int iconColor = color == 0 ? resources.getColor(R.color.notification_bitmap_icon) : color;
                Bitmap bitmap = GraphicsUtils.createBitmap(bitmapWidth, bitmapHeight);
                Canvas canvas = new Canvas(bitmap);
                float horizontalMargin = resources.getDimension(R.dimen.notification_bitmap_horizontal_margin);
                float iconVerticalMargin = resources.getDimension(R.dimen.notification_bitmap_icon_vertical_margin);
                float verticalMargin = resources.getDimension(R.dimen.notification_bitmap_vertical_margin);
                float iconPadding = resources.getDimension(R.dimen.notification_bitmap_icon_padding);
                float iconAreaWidth = resources.getDimension(R.dimen.notification_bitmap_icon_area_width);
                float textSpacing = resources.getDimension(R.dimen.notification_bitmap_text_spacing);
                float titleTextSize = resources.getDimension(R.dimen.notification_bitmap_title_text_size);
                float width = bitmapWidth;
                float bodyTextSize = resources.getDimension(R.dimen.notification_bitmap_body_text_size);
                TextPaint textPaint = GraphicsUtils.createTextPaint();
                textPaint.setColor(resources.getColor(R.color.notification_bitmap_text));
                textPaint.setTypeface(Typeface.defaultFromStyle(1));
                textPaint.setTextSize(titleTextSize);
                // The margin terms cancel, so the text column ends at width minus iconAreaWidth,
                // where the icon area begins.
                float textRight = width - iconAreaWidth - horizontalMargin + horizontalMargin;
                // The title box is one title line tall plus a pixel, starting at the top margin;
                // the body box starts textSpacing below it and stops verticalMargin above the
                // bottom.
                float titleBottom = titleTextSize + 1.0F + verticalMargin;
                RectF titleRect = new RectF(horizontalMargin, verticalMargin, textRight, titleBottom);
                StaticLayout titleLayout = GraphicsUtils.buildStaticLayout(textPaint, title, titleRect);
                textPaint.setTypeface(Typeface.defaultFromStyle(0));
                textPaint.setTextSize(bodyTextSize);
                float height = bitmapHeight;
                RectF textRect = new RectF(horizontalMargin, titleBottom + textSpacing, textRight, height - verticalMargin);
                // The line-count check below allows for a null layout, which falls through to the
                // single-line card.
                StaticLayout textLayout = GraphicsUtils.buildStaticLayout(textPaint, text, textRect);
                Bitmap card;
                float cardHeight;
                float cardWidth;
                // Multi-line text uses the larger card background
                if (textLayout != null && textLayout.getLineCount() > 1) {
                    card = BitmapFactory.decodeResource(resources, R.drawable.notification_card_multi);
                    cardHeight = resources.getDimension(R.dimen.notification_card_multi_height);
                    cardWidth = resources.getDimension(R.dimen.notification_card_multi_width);
                } else {
                    card = BitmapFactory.decodeResource(resources, R.drawable.notification_card_single);
                    cardHeight = resources.getDimension(R.dimen.notification_card_single_height);
                    cardWidth = resources.getDimension(R.dimen.notification_card_single_width);
                }
                // The card is drawn first at the origin so that title, text and icon paint over
                // it.
                canvas.drawBitmap(GraphicsUtils.scaleBitmap(card, cardWidth, cardHeight), 0.0F, 0.0F, GraphicsUtils.createPaint());
                GraphicsUtils.drawLayout(canvas, titleLayout, titleRect);
                GraphicsUtils.drawLayout(canvas, textLayout, textRect);
                if (icon != null) {
                    // The icon takes the full inner width of the icon area and its height from the
                    // aspect ratio; if too tall, the height is clamped and the width recomputed.
                    // Example: iconAreaWidth 100, padding 8 and margin 10 give width 64; ratio 2
                    // gives height 32; with maxIconHeight 30 the result is 60 by 30.
                    float aspectRatio = (float) icon.getIntrinsicWidth() / icon.getIntrinsicHeight();
                    float doublePadding = iconPadding + iconPadding;
                    float iconWidth = iconAreaWidth - doublePadding - (horizontalMargin + horizontalMargin);
                    float iconHeight = iconWidth / aspectRatio;
                    float maxIconHeight = height - doublePadding - (iconVerticalMargin + iconVerticalMargin);
                    if (iconHeight > maxIconHeight) {
                        iconWidth = maxIconHeight * aspectRatio;
                        iconHeight = maxIconHeight;
                    }
                    // Right-aligned, so the icon's right edge sits padding plus margin in from the
                    // bitmap edge.
                    float iconLeft = width - horizontalMargin - iconPadding - iconWidth;
                    float iconTop = iconVerticalMargin + iconPadding;
                    RectF iconRect = new RectF(iconLeft, iconTop, iconWidth + iconLeft, iconHeight + iconTop);
                    Paint iconPaint = GraphicsUtils.createPaint();
                    float backgroundLeft = iconRect.left - iconPadding;
                    float right = iconRect.right;
                    float backgroundTop = iconRect.top - iconPadding;
                    float bottom = iconRect.bottom;
                    // The badge covers the icon rect grown by iconPadding on every side, rounded
                    // by adding 0.5 before truncating; a 64x32 icon with padding 8 gets an 80x48
                    // badge.
                    canvas.drawBitmap(GraphicsUtils.scaleBitmap(BitmapFactory.decodeResource(resources, R.drawable.notification_badge),
                            (int) (right + iconPadding - backgroundLeft + 0.5F), (int) (bottom + iconPadding - backgroundTop + 0.5F)), backgroundLeft,
                            backgroundTop, iconPaint);
                    // Multiplying by black clears the icon's RGB and adding iconColor replaces it,
                    // so the icon becomes a solid iconColor shape that keeps its own alpha.
                    icon.setColorFilter(new LightingColorFilter(-16777216, iconColor));
                    // Bounds widen by half a pixel before truncating, e.g. a left edge of 10.3
                    // becomes 9 and a right edge of 74.3 becomes 74.
                    icon.setBounds(new Rect((int) (iconRect.left + -0.5F), (int) (iconRect.top + -0.5F),
                            (int) (iconRect.right + 0.5F), (int) (iconRect.bottom + 0.5F)));
                    icon.draw(canvas);
                }
                return bitmap;
            }
            Log.e("NotificationBitmap", "Empty notification.");
            return null;
        }
        Log.e("NotificationBitmap", "No notification posted.");
        return null;
    }
}
