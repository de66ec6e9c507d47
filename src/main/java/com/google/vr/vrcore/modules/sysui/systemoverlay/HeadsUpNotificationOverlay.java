/*
 * View that draws a notification icon at two positions and slides itself down from above the
 * display, holds, then slides back out. Three animators on the offsetFraction property are handed
 * to a FadeAnimationController, whose started flag tells isShowing, show, hide and cancel whether
 * a notification is up. show checks that the notification has a title and text, refuses to
 * interrupt a running one unless the new one is sticky, loads its icon and starts the controller.
 * Offset fractions become pixels through the display height taken from the rect at construction.
 */
package com.google.vr.vrcore.modules.sysui.systemoverlay;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.google.vr.vrcore.base.Consts;

import unnamed.FadeAnimationController;
import unnamed.NotificationIconState;

public class HeadsUpNotificationOverlay extends View {
    private static final long HOLD_DURATION_MS = 5000;
    private static final long SLIDE_DURATION_MS = 500;
    private static final String TAG = "HeadsUpNotificationOverlay";
    private final NotificationIconState headsUpNotificationRenderer;
    private final int landscapeDisplayHeight;
    private FadeAnimationController systemOverlayAnimator;

    public HeadsUpNotificationOverlay(Context context, NotificationIconState notificationIconState, Rect rect) {
        super(context);
        this.headsUpNotificationRenderer = notificationIconState;
        this.landscapeDisplayHeight = rect.height();
        // ObjectAnimator finds getOffsetFraction and setOffsetFraction by this name, so renaming
        // them breaks the animation; with a height of 1080, -0.6 puts the view at y -648.
        Animator ofFloat = ObjectAnimator.ofFloat(this, "offsetFraction", -0.6f, 0.0f);
        ofFloat.setInterpolator(new OvershootInterpolator(1.0f));
        ofFloat.setDuration(SLIDE_DURATION_MS);
        // Animating from 0 to 0 keeps the view still, so this animator only supplies the 5000 ms
        // hold.
        Animator ofFloat2 = ObjectAnimator.ofFloat(this, "offsetFraction", 0.0f, 0.0f);
        ofFloat2.setDuration(HOLD_DURATION_MS);
        Animator ofFloat3 = ObjectAnimator.ofFloat(this, "offsetFraction", 0.0f, -0.6f);
        ofFloat3.setInterpolator(new AccelerateInterpolator());
        ofFloat3.setDuration(SLIDE_DURATION_MS);
        this.systemOverlayAnimator = new FadeAnimationController(this, ofFloat, ofFloat2, ofFloat3);
    }

    public void draw(Canvas canvas) {
        // Nothing is drawn until show has loaded a first icon; both copies use the same bitmap and
        // paint.
        if (this.headsUpNotificationRenderer.icon != null) {
            NotificationIconState notificationIconState = this.headsUpNotificationRenderer;
            canvas.drawBitmap(notificationIconState.icon, notificationIconState.iconLeft.x, this.headsUpNotificationRenderer.iconLeft.y, this.headsUpNotificationRenderer.paint);
            NotificationIconState notificationIconState2 = this.headsUpNotificationRenderer;
            canvas.drawBitmap(notificationIconState2.icon, notificationIconState2.iconRight.x, this.headsUpNotificationRenderer.iconRight.y, this.headsUpNotificationRenderer.paint);
        }
    }

    public float getOffsetFraction() {
        int i = this.landscapeDisplayHeight;
        // A zero height would give infinity or NaN, so 0 is returned instead.
        if (i != 0) {
            return getY() / ((float) i);
        }
        return 0.0f;
    }

    void hide() {
        FadeAnimationController fadeAnimationController = this.systemOverlayAnimator;
        // Hides at once by dropping alpha to 0, with no slide-out.
        fadeAnimationController.started = false;
        fadeAnimationController.view.setAlpha(0.0f);
    }

    boolean isShowing() {
        return this.systemOverlayAnimator.started;
    }

    static boolean isStickyNotification(StatusBarNotification statusBarNotification) {
        if (statusBarNotification != null) {
            // The package name is compared case-insensitively, and the id must be listed in
            // STICKY_NOTIFICATION_IDS.
            if ("com.google.vr.vrcore".equalsIgnoreCase(statusBarNotification.getPackageName()) && Consts.STICKY_NOTIFICATION_IDS.contains(statusBarNotification.getId())) {
                return true;
            }
            Notification notification = statusBarNotification.getNotification();
            // Alarms and calls count as sticky only at priority 2, the platform's PRIORITY_MAX; a
            // null notification or category is not sticky.
            if (notification != null && notification.category != null && (notification.category.equals(Notification.CATEGORY_ALARM) || notification.category.equals(Notification.CATEGORY_CALL))) {
                if (notification.priority == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isValidNotification(StatusBarNotification statusBarNotification) {
        Resources resources;
        if (statusBarNotification == null) {
            return false;
        }
        Notification notification = statusBarNotification.getNotification();
        boolean z = false;
        if (notification == null) {
            resources = null;
        } else {
            resources = getResources();
        }
        if (notification != null) {
            Bundle bundle = statusBarNotification.getNotification().extras;
            CharSequence charSequence = bundle.getCharSequence("android.title");
            CharSequence charSequence2 = bundle.getCharSequence("android.text");
            // Both title and text extras must be present and non-empty; for example, a
            // notification with a title but empty text is rejected.
            if (charSequence != null && charSequence.length() > 0 && charSequence2 != null && charSequence2.length() > 0) {
                z = true;
            }
        }
        if (notification == null || resources == null || !z) {
            return false;
        }
        return true;
    }

    /**
     * Swaps the controller so isShowing, hide, show and cancel all act on the given one.
     */
    void setSystemOverlayAnimatorForTest(FadeAnimationController fadeAnimationController) {
        this.systemOverlayAnimator = fadeAnimationController;
    }

    public void setOffsetFraction(float f) {
        setY(((float) this.landscapeDisplayHeight) * f);
    }

    public void show(StatusBarNotification statusBarNotification) {
        if (!isValidNotification(statusBarNotification)) {
            Log.e(TAG, "Cannot show invalid notification.");
            return;
        }
        boolean isStickyNotification = isStickyNotification(statusBarNotification);
        // While one notification is up, a non-sticky one is dropped silently; a sticky one
        // replaces it and restarts the controller.
        if (this.systemOverlayAnimator.started && !isStickyNotification) {
            return;
        }
        NotificationIconState notificationIconState = this.headsUpNotificationRenderer;
        if (notificationIconState.icon != null) {
            // Later icons reuse the positions computed for the first, so a differently sized icon
            // keeps the old layout.
            notificationIconState.icon = notificationIconState.loadIcon(statusBarNotification);
        } else {
            // Icon positions are only computed when the first bitmap is rendered.
            notificationIconState.icon = notificationIconState.loadIcon(statusBarNotification);
            notificationIconState.layout.positionIcons(notificationIconState.iconLeft, notificationIconState.iconRight, notificationIconState.deviceParams, notificationIconState.icon, 0.0f);
        }
        // postInvalidate may be called from any thread and schedules draw to pick up the new icon.
        postInvalidate();
        this.systemOverlayAnimator.start(isStickyNotification);
    }

    public void cancel() {
        FadeAnimationController fadeAnimationController = this.systemOverlayAnimator;
        // Only the started flag is cleared; unlike hide, alpha is left as it is.
        if (fadeAnimationController.started) {
            fadeAnimationController.started = false;
        }
    }
}
