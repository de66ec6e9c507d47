/*
 * Holds at most one pending notification (currentNotification) and one shown notification
 * (shownNotification) for the heads up surface, and turns the pending one into a drawn card. Posts
 * that pass the importance and empty-content filters become pending. renderNext then moves pending
 * to shown: it drops a stale pending entry, waits while there is no surface callback or while
 * paused, and otherwise draws a bitmap into the presenter's renderer and arms a hide timer that
 * runs dismissShown. A removal clears whichever slot holds the same key. Nothing is drawn until
 * setCallback supplies a surface, and that call also retries the pending entry.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.google.vr.vrcore.R;

import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.modules.sysui.headsup.HeadsUpRenderer;
import com.google.vr.vrcore.notification.VrNotificationService;

import java.util.concurrent.TimeUnit;

/**
 * Tracks which heads up notification is pending and which one is currently shown, and renders
 * pending notifications onto the heads up surface.
 */
public final class HeadsUpHelper
        implements NotificationListener {

    /** How long a heads up notification stays shown. */
    public static final long HUN_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    public static final long EXIT_DELAY_MS = TimeUnit.SECONDS.toMillis(1);

    /**
     * Runnables are posted to the main looper, so the hide and render callbacks run on the main
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    private VideoSurfaceListener callback;
    /**
     * Pending notification waiting to be drawn. A newer accepted post replaces it, and renderNext
     * clears it except when it returns early for a missing callback or a pause.
     */
    public StatusBarNotification currentNotification;
    /**
     * Notification whose card is on the surface, or null. dismissShown resets it, and a failed
     * render restores the previously shown one.
     */
    public StatusBarNotification shownNotification;
    /**
     * While true, renderNext keeps the pending notification instead of drawing it, though the
     * entry can still expire once it is older than HUN_TIMEOUT_MS.
     */
    public boolean paused;

    /**
     * Elapsed-realtime stamp of the last accepted post, used by renderNext to measure the pending
     * entry's age. For example, a post at 10000 ms checked at 15200 ms is 5200 ms old and is
     * dropped unless it is sticky or important.
     */
    private long postTime;
    /**
     * Both runnables are created once so that removeCallbacks can find and cancel the exact
     * instance that was posted.
     */
    public final Runnable hideRunnable = this::dismissShown;
    public final Runnable renderRunnable = this::renderNext;

    /**
     * Compares by identity first, then by notification key, so two distinct objects with equal
     * keys count as the same. A null second argument or a null first key gives false.
     */
    public static boolean isSameNotification(
            StatusBarNotification n1, StatusBarNotification n2) {
        if (n1 == n2) {
            return true;
        } else if (n2 == null || n1.getKey() == null) {
            return false;
        } else {
            return n1.getKey().equals(n2.getKey());
        }
    }

    /**
     * Ends the current heads up: tells the surface to dismiss, cancels any queued auto-hide and
     * forgets the shown notification. It does nothing when nothing is shown, and it leaves the
     * pending slot alone, so a later renderNext can still draw that entry.
     */
    public void dismissShown() {
        if (shownNotification == null) {
            return;
        }
        if (callback != null) {
            callback.dismiss();
        }
        handler.removeCallbacks(hideRunnable);
        shownNotification = null;
    }

    public void renderNext() {
        // Cancels any queued run of this same runnable, so a direct call is not followed by a
        // second queued run.
        handler.removeCallbacks(renderRunnable);

        if (currentNotification == null) {
            return;
        }

        // A pending notification expires after HUN_TIMEOUT_MS unless it is a sticky id from the
        // named package or an alarm or call at maximum priority. For example, one posted 6000 ms
        // ago with neither exemption is discarded here.
        if (!("com.google.vr.vrcore".equals(currentNotification.getPackageName())
                    && Consts.STICKY_NOTIFICATION_IDS.contains(currentNotification.getId()))
                && !isImportantNotification(currentNotification)
                && SystemClock.elapsedRealtime() - postTime > HUN_TIMEOUT_MS) {
            currentNotification = null;
            return;
        }

        // Without a surface, or while paused, the pending notification is kept so that setCallback
        // or a later call can still draw it, subject to the expiry check above.
        if (callback == null || paused) {
            return;
        }

        // The previously shown notification is saved so it can be put back if the new card cannot
        // be drawn.
        StatusBarNotification notificationToRemove = shownNotification;
        // shownNotification is updated before rendering, so the hide-timer check below sees the
        // new notification.
        StatusBarNotification notificationToAdd = shownNotification = currentNotification;
        currentNotification = null;

        if (notificationToAdd != null) {
            // The callback must be the HeadsUpPresenter; any other VideoSurfaceListener makes this
            // cast throw.
            HeadsUpPresenter overlay = (HeadsUpPresenter) callback;
            // Returns null for a notification with no Notification object, an unknown package, or
            // neither title nor text; that null leads to the warning and the restore below.
            Bitmap bitmap = createHeadsUpBitmap(overlay, notificationToAdd);
            if (bitmap != null) {
                // A bitmap already on the renderer means an earlier card is being replaced, so its
                // removal is logged before the new card is posted.
                if (overlay.renderer.notificationBitmap != null) {
                    overlay.eventBus.log(DaydreamEventType.VRCORE_NOTIFICATION_REMOVED);
                }
                HeadsUpRenderer renderer = overlay.renderer;
                // The bitmap is set before it is drawn into the renderer's surface.
                renderer.notificationBitmap = bitmap;
                renderer.drawNotification();
                renderer.show();
                HeadsUpHelper helper = overlay.stateMachine;
                // The hide timer is rearmed on the presenter's helper, and only when that helper's
                // shown notification matches the one just drawn. A successful draw of that kind
                // restarts the HUN_TIMEOUT_MS countdown.
                if (isSameNotification(notificationToAdd, helper.shownNotification)) {
                    helper.handler.removeCallbacks(helper.hideRunnable);
                    helper.handler.postDelayed(helper.hideRunnable, HUN_TIMEOUT_MS);
                }
                overlay.eventBus.log(DaydreamEventType.VRCORE_NOTIFICATION_POSTED);
                return;
            }
            Log.w("HeadsUpOverlay", "Notification invalid");
        }
        // On a failed render the previous card stays up and the pending notification is not
        // retried, because currentNotification was already cleared.
        shownNotification = notificationToRemove;
    }

    /** Draws the heads up card for a notification, or returns null if it cannot be shown. */
    private static Bitmap createHeadsUpBitmap(HeadsUpPresenter overlay, StatusBarNotification notification) {
        Resources resources = overlay.context.getResources();
        Context context = overlay.context;
        FeatureFlags3 featureFlags = overlay.settings;
        if (notification.getNotification() == null) {
            Log.e("HeadsUpBitmap", "No notification posted.");
            return null;
        }
        Context packageContext;
        String appName;
        try {
            // The package context loads icons from the posting app's resources. If the package
            // cannot be found, no card is drawn at all.
            packageContext = context.createPackageContext(notification.getPackageName(), 0);
            PackageManager packageManager = context.getPackageManager();
            appName = String.valueOf(packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(notification.getPackageName(), 0)));
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("HeadsUpBitmap", "Cannot find notification's package", e);
            return null;
        }
        Notification developerNotification = notification.getNotification();
        Bundle extras = developerNotification.extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        CharSequence subText = extras.getCharSequence(Notification.EXTRA_SUB_TEXT);
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
            Log.e("HeadsUpBitmap", "Empty notification.");
            return null;
        }
        // Alarms show a fixed resource string as body text in place of the app's own text.
        if (developerNotification.category != null
                && developerNotification.category.equals(Notification.CATEGORY_ALARM)) {
            text = resources.getString(R.string.heads_up_alarm_text);
        }
        Drawable smallIcon;
        // A missing icon is left out. The text then keeps the full width instead of making room
        // for the icon.
        if (packageContext != null && developerNotification.getSmallIcon() != null) {
            smallIcon = developerNotification.getSmallIcon().loadDrawable(packageContext);
        } else {
            smallIcon = null;
        }
        Drawable largeIcon;
        if (packageContext != null && developerNotification.getLargeIcon() != null) {
            largeIcon = developerNotification.getLargeIcon().loadDrawable(packageContext);
        } else {
            largeIcon = null;
        }
        boolean showHint = featureFlags.isHintEnabled();
        int bitmapWidth = resources.getDimensionPixelSize(R.dimen.heads_up_surface_width);
        int bitmapHeight = resources.getDimensionPixelSize(R.dimen.heads_up_surface_height);
        int color = developerNotification.color;
        // A color of 0 means the app set no accent, so the default accent resource is used. The
        // resulting color tints both the small icon and the app name.
        if (color == 0) {
            color = resources.getColor(R.color.heads_up_accent_default);
        }
        Bitmap bitmap = GraphicsUtils.createBitmap(bitmapWidth, bitmapHeight);
        Canvas canvas = new Canvas(bitmap);

        if (showHint) {
            // Hint panel drawn below the card.
            float cornerRadius = resources.getDimension(R.dimen.heads_up_corner_radius);
            float cardWidth = resources.getDimension(R.dimen.heads_up_card_width);
            float cardHeight = resources.getDimension(R.dimen.heads_up_card_height);
            float hintHeight = resources.getDimension(R.dimen.heads_up_hint_height);
            float hintWidth = resources.getDimension(R.dimen.heads_up_hint_width);
            // Centers the hint panel under the card. For example, a 400 px card with a 300 px hint
            // gives a left edge of 50 and a right edge of 350.
            float hintLeft = (cardWidth - hintWidth) / 2.0F;
            // The panel starts cornerRadius above the card's bottom edge. Its rounded top corners
            // are then hidden under the card, which is drawn over it afterwards.
            float hintTop = cardHeight - cornerRadius;
            Paint hintPaint = GraphicsUtils.createPaint();
            hintPaint.setColor(resources.getColor(R.color.heads_up_hint_background));
            float hintRight = hintWidth + hintLeft;
            canvas.drawRoundRect(new RectF(hintLeft, hintTop, hintRight, hintTop + (hintHeight + cornerRadius)),
                    cornerRadius, cornerRadius, hintPaint);
            float shadowBottom = resources.getDimension(R.dimen.heads_up_shadow_height) + cardHeight;
            RectF shadowRect = new RectF(hintLeft, cardHeight, hintRight, shadowBottom);
            Paint shadowPaint = GraphicsUtils.createPaint();
            int shadowColor = resources.getColor(R.color.heads_up_card_shadow);
            // The gradient runs from the shadow color at the card's bottom edge to fully
            // transparent at shadowBottom, giving a fading shadow across the hint's width.
            shadowPaint.setShader(new LinearGradient(0.0F, cardHeight, 0.0F, shadowBottom, shadowColor, 0,
                    Shader.TileMode.REPEAT));
            canvas.drawRect(shadowRect, shadowPaint);
            int hintTextColor = resources.getColor(R.color.heads_up_hint_text);
            // Adding 0.5 before the int cast rounds each view dimension to the nearest pixel, so
            // 47.6 becomes 48.
            int hintViewWidth = (int) (cardWidth + 0.5F);
            int hintViewHeight = (int) (hintHeight + 0.5F);
            float hintTextSize = resources.getDimension(R.dimen.heads_up_hint_text_size);
            String hintString = resources.getString(R.string.heads_up_hint);
            SpannableString hintText = new SpannableString(hintString);
            // The first marker character in the hint string, if there is one, is replaced by the
            // scaled hint icon. Without a marker the hint is plain text.
            int iconIndex = hintString.indexOf("\u25ce");
            if (iconIndex >= 0) {
                float iconSize = resources.getDimension(R.dimen.heads_up_hint_icon_size);
                Bitmap iconBitmap = GraphicsUtils.scaleBitmap(BitmapFactory.decodeResource(resources, R.drawable.heads_up_hint_icon),
                        iconSize, iconSize);
                ImageSpan span = new ImageSpan(packageContext, iconBitmap, 0);
                int alpha = Color.alpha(resources.getColor(R.color.heads_up_hint_text));
                // The icon takes the alpha of the hint text color, so it is drawn at the same
                // opacity as the text.
                span.getDrawable().setAlpha(alpha);
                // 17 is SPAN_INCLUSIVE_EXCLUSIVE, and the span covers exactly the one marker
                // character.
                hintText.setSpan(span, iconIndex, iconIndex + 1, 17);
            }
            TextView view = new TextView(packageContext);
            // The TextView is measured and laid out at exactly card width by hint height without
            // being attached to a window, so it can be drawn straight onto the bitmap canvas.
            view.measure(View.MeasureSpec.makeMeasureSpec(hintViewWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(hintViewHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, hintViewWidth, hintViewHeight);
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view.setTextSize(0, hintTextSize);
            view.setTextColor(hintTextColor);
            // 17 is Gravity.CENTER, which centers the hint text both horizontally and vertically.
            view.setGravity(17);
            view.setText(hintText);
            canvas.save();
            // The view draws from its own origin, so the canvas is shifted down to the card's
            // bottom edge. It is restored afterwards so the card is drawn at the top.
            canvas.translate(0.0F, cardHeight);
            view.draw(canvas);
            canvas.restore();
        }

        float cornerRadius = resources.getDimension(R.dimen.heads_up_corner_radius);
        float cardWidth = resources.getDimension(R.dimen.heads_up_card_width);
        float cardHeight = resources.getDimension(R.dimen.heads_up_card_height);
        float textSize = resources.getDimension(R.dimen.heads_up_text_size);
        Paint backgroundPaint = GraphicsUtils.createPaint();
        backgroundPaint.setColor(resources.getColor(R.color.heads_up_card_background));
        // The card is drawn after the hint so it covers the hint panel's overlapping top edge.
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, cardWidth, cardHeight), cornerRadius,
                cornerRadius, backgroundPaint);
        float padding = resources.getDimension(R.dimen.heads_up_padding);
        float titleTop = resources.getDimension(R.dimen.heads_up_title_top);
        float textMargin = resources.getDimension(R.dimen.heads_up_text_margin);
        float titleTextSize = resources.getDimension(R.dimen.heads_up_title_text_size);
        float width = bitmapWidth;
        // Content width starts from the full bitmap width minus padding on both sides. For
        // example, a 600 px bitmap with 24 px padding leaves 552 px.
        float contentWidth = width - (padding + padding);
        // The title box is the title text size plus one pixel tall, so it is sized for a single
        // line.
        float titleHeight = titleTextSize + 1.0F;
        if (largeIcon != null) {
            float largeIconSize = resources.getDimension(R.dimen.heads_up_large_icon_size);
            float largeIconMargin = resources.getDimension(R.dimen.heads_up_large_icon_margin);
            RectF largeIconRect = new RectF(0.0F, 0.0F, largeIconSize, largeIconSize);
            // The large icon sits in the top right corner, inset by its margin from both the right
            // and the top.
            largeIconRect.offsetTo(width - largeIconMargin - largeIconSize, largeIconMargin);
            Rect bounds = new Rect();
            largeIconRect.roundOut(bounds);
            largeIcon.setBounds(bounds);
            largeIcon.draw(canvas);
            // The text then stops short of the icon. For example, 552 px minus a 64 px icon and 24
            // px padding leaves 464 px.
            contentWidth -= largeIconSize + padding;
        }
        TextPaint titlePaint = GraphicsUtils.createTextPaint();
        titlePaint.setColor(resources.getColor(R.color.heads_up_title_text));
        titlePaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titlePaint.setTextSize(titleTextSize);
        float contentRight = padding + contentWidth;
        float titleBottom = titleHeight + titleTop;
        RectF titleRect = new RectF(padding, titleTop, contentRight, titleBottom);
        StaticLayout titleLayout = GraphicsUtils.buildStaticLayout(titlePaint, title, titleRect);
        TextPaint textPaint = GraphicsUtils.createTextPaint();
        textPaint.setColor(resources.getColor(R.color.heads_up_body_text));
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textPaint.setTextSize(textSize);
        // The body box starts textMargin below the title and ends titleTop above the bitmap's
        // bottom, mirroring the top inset.
        RectF textRect = new RectF(padding, titleBottom + textMargin, contentRight, bitmapHeight - titleTop);
        StaticLayout textLayout = GraphicsUtils.buildStaticLayout(textPaint, text, textRect);
        GraphicsUtils.drawLayout(canvas, titleLayout, titleRect);
        GraphicsUtils.drawLayout(canvas, textLayout, textRect);

        // Header line: small icon, app name and optional sub text.
        float headerTop = resources.getDimension(R.dimen.heads_up_header_top);
        float headerTextSize = resources.getDimension(R.dimen.heads_up_header_text_size);
        float headerLeft = padding;
        float headerWidth = contentWidth;
        int appNameColor = color;
        if (smallIcon != null) {
            float smallIconSize = resources.getDimension(R.dimen.heads_up_small_icon_size);
            RectF smallIconRect = new RectF(0.0F, 0.0F, smallIconSize, smallIconSize);
            smallIconRect.offsetTo(padding, padding);
            Rect bounds = new Rect();
            smallIconRect.roundOut(bounds);
            // A LightingColorFilter with a black multiplier zeroes each pixel's RGB and adds the
            // accent while keeping alpha. The icon is therefore drawn as a solid silhouette in the
            // accent color.
            smallIcon.setColorFilter(new LightingColorFilter(-16777216, color));
            smallIcon.setBounds(bounds);
            smallIcon.draw(canvas);
            // The app name starts after the icon and its margin, and its width shrinks by the same
            // amount.
            float iconSpace = smallIconSize + resources.getDimension(R.dimen.heads_up_small_icon_margin);
            headerLeft += iconSpace;
            headerWidth -= iconSpace;
        }
        float headerRight = headerWidth + headerLeft;
        float headerBottom = headerTop + headerTextSize;
        RectF appNameRect = new RectF(headerLeft, headerTop, headerRight, headerBottom);
        TextPaint appNamePaint = GraphicsUtils.createTextPaint();
        appNamePaint.setColor(appNameColor);
        appNamePaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        appNamePaint.setTextSize(headerTextSize);
        StaticLayout appNameLayout = GraphicsUtils.buildStaticLayout(appNamePaint, appName, appNameRect);
        GraphicsUtils.drawLayout(canvas, appNameLayout, appNameRect);
        if (subText != null) {
            String subTextString = String.valueOf(subText);
            // Sub text is prefixed with a separator character and drawn in the sub text color.
            String separatedSubText = " \u2022 " + subTextString;
            float lineWidth = appNameLayout.getLineWidth(0);
            // The sub text box starts at the measured width of the app name's first line, so the
            // two texts read as one header line.
            RectF subTextRect = new RectF(headerLeft + lineWidth, headerTop, headerRight, headerBottom);
            TextPaint subTextPaint = GraphicsUtils.createTextPaint();
            subTextPaint.setColor(resources.getColor(R.color.heads_up_sub_text));
            subTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            subTextPaint.setTextSize(headerTextSize);
            GraphicsUtils.drawLayout(canvas,
                    GraphicsUtils.buildStaticLayout(subTextPaint, separatedSubText, subTextRect), subTextRect);
        }
        return bitmap;
    }

    /**
     * Only alarms and calls at PRIORITY_MAX count here, and these are exempt from the
     * HUN_TIMEOUT_MS expiry in renderNext. A null Notification is never important.
     */
    private boolean isImportantNotification(StatusBarNotification notification) {
        Notification developerNotification = notification.getNotification();

        if (developerNotification != null) {
            boolean isTimeSensitive =
                    (developerNotification.category != null
                                    && (developerNotification.category.equals(Notification.CATEGORY_ALARM)
                                            || developerNotification.category.equals(Notification.CATEGORY_CALL)))
                            && developerNotification.priority == Notification.PRIORITY_MAX;

            return isTimeSensitive;
        }

        return false;
    }

    @Override
    public void onConnected() {
        // Nothing to do.
    }

    @Override
    public void onRankingUpdate(NotificationListenerService.RankingMap rankingMap) {
        // Nothing to do.
    }

    @Override
    public void onNotificationPosted(StatusBarNotification notification,
            NotificationListenerService.RankingMap rankingMap) {
        // A post that VrNotificationService does not rank as important never reaches the heads up
        // path.
        if (!VrNotificationService.isImportantNotification(notification, rankingMap)) {
            return;
        }

        Notification developerNotification = notification.getNotification();
        // Posts with no Notification, no extras, or neither title nor text are logged and dropped,
        // so they never replace a pending entry.
        if (developerNotification == null
                || developerNotification.extras == null
                || (TextUtils.isEmpty(developerNotification.extras.getCharSequence(Notification.EXTRA_TITLE))
                        && TextUtils.isEmpty(
                        developerNotification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
            String packageName = String.valueOf(notification.getPackageName());
            Log.i(
                    "HunHelper",
                    packageName.length() != 0
                            ? "Dropping empty HUN from ".concat(packageName)
                            : new String("Dropping empty HUN from "));
            return;
        }

        // The timestamp and the pending slot are overwritten together. A newer post therefore
        // replaces an undrawn older one and restarts the expiry clock.
        postTime = SystemClock.elapsedRealtime();
        currentNotification = notification;
        // Rendering is attempted at once. If there is no surface, or the helper is paused, the
        // notification stays pending.
        renderNext();
        VrNotificationService.logPostedNotification(notification);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification,
            NotificationListenerService.RankingMap rankingMap) {
        // A removed notification that is still pending is discarded so it is never drawn.
        if (isSameNotification(notification, currentNotification)) {
            currentNotification = null;
        }

        // If the removed notification is on screen, its card is dismissed and its hide timer
        // cancelled.
        if (isSameNotification(notification, shownNotification)) {
            dismissShown();
        }
    }

    /** Register for lifecycle events of the heads up surface. */
    public void setCallback(VideoSurfaceListener callback) {
        // Setting a surface retries any pending notification at once. Passing null leaves the
        // pending entry waiting, apart from the expiry check.
        this.callback = callback;
        renderNext();
    }
}
