/*
 * Overlay that shows status bar notifications in VR. Posted notifications that pass
 * isValidNotificationElement are wrapped in StatusNotification and queued with requestRender, and
 * removed ones are passed to cancelRender the same way. The view is offset along one axis that
 * depends on orientation, and the offset is expressed as a fraction of landscapeDisplayHeight so
 * the position carries across a rotation.
 */
package com.google.vr.vrcore.notification;

import android.animation.AnimatorInflater;
import android.app.Notification;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.google.vr.vrcore.base.Consts;

import unnamed.AnimationCallback;
import unnamed.GvrRenderer;
import unnamed.NotificationTransform;
import unnamed.OverlayView;
import unnamed.StatusNotification;

public class NotificationView extends OverlayView {
    public static final String TAG;
    private final Context context;

    public NotificationView(Context context) {
        this(context, null);
    }

    public NotificationView(Context context, GLSurfaceView gLSurfaceView) {
        this(context, new NotificationTransform(context), gLSurfaceView);
    }

    NotificationView(Context context, GvrRenderer gvrRenderer, GLSurfaceView gLSurfaceView) {
        super(context, gvrRenderer, AnimatorInflater.loadAnimator(context, AnimationCallback.enterAnimator), AnimatorInflater.loadAnimator(context, AnimationCallback.holdAnimator), AnimatorInflater.loadAnimator(context, AnimationCallback.exitAnimator), gLSurfaceView);
        this.context = context;
    }

    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        if (isValidNotificationElement(statusBarNotification)) {
            requestRender(new StatusNotification(this.context, statusBarNotification));
        }
    }

    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        // There is no validity check here, so every removal reaches cancelRender.
        cancelRender(new StatusNotification(this.context, statusBarNotification));
    }

    public void cancelAllNotificationRendering() {
        super.cancelAllElementRendering();
    }

    private boolean isValidNotificationElement(StatusBarNotification statusBarNotification) {
        boolean valid = false;
        if (statusBarNotification == null) {
            return false;
        }
        // A notification is valid only when it has a Notification, the context has resources, and
        // both the title and the text extras are non-empty. For example, a notification with a
        // title but empty text is not rendered.
        boolean hasNotification = statusBarNotification.getNotification() != null;
        boolean hasResources = this.context.getResources() != null;
        boolean hasText;
        if (hasNotification) {
            Bundle bundle = statusBarNotification.getNotification().extras;
            CharSequence charSequence = bundle.getCharSequence("android.title");
            CharSequence charSequence2 = bundle.getCharSequence("android.text");
            hasText = charSequence != null && charSequence.length() > 0 && charSequence2 != null && charSequence2.length() > 0;
        } else {
            hasText = false;
        }
        if (hasNotification && hasResources && hasText) {
            valid = true;
        }
        return valid;
    }

    public static boolean isStickyNotification(Context context, StatusBarNotification statusBarNotification) {
        boolean z = false;
        if (statusBarNotification == null) {
            return false;
        }
        // A notification from this app counts as sticky only by its ID, and the package comparison
        // ignores case.
        if (context.getPackageName().equalsIgnoreCase(statusBarNotification.getPackageName()) && Consts.STICKY_NOTIFICATION_IDS.contains(statusBarNotification.getId())) {
            return true;
        }
        Notification notification = statusBarNotification.getNotification();
        // Otherwise, an alarm or call category with priority 2 (Notification.PRIORITY_MAX) makes a
        // notification sticky; a null notification or a null category does not.
        if (notification != null && notification.category != null && (notification.category.equals("alarm") || notification.category.equals("call")) && notification.priority == 2) {
            z = true;
        }
        return z;
    }

    public float getOffsetFraction() {
        return getOffsetFractionPortraitOverride(isPortrait());
    }

    private float getOffsetFractionPortraitOverride(boolean z) {
        // Portrait measures along x with the sign flipped, and landscape along y. With a height of
        // 1000, landscape y = 250 and portrait x = -250 both give 0.25. A zero height returns 0
        // instead of dividing.
        return this.landscapeDisplayHeight == 0 ? 0.0f : z ? (-getX()) / ((float) this.landscapeDisplayHeight) : getY() / ((float) this.landscapeDisplayHeight);
    }

    /**
     * Inverse of the getter for the current orientation: with a height of 1000, 0.25 sets y to 250
     * in landscape or x to -250 in portrait.
     */
    public void setOffsetFraction(float f) {
        if (isPortrait()) {
            setX(-f * this.landscapeDisplayHeight);
        } else {
            setY(((float) this.landscapeDisplayHeight) * f);
        }
    }

    @Override
    public void onHide() {
        // -1 moves the view one full height away: y = -height in landscape, or x = +height in
        // portrait.
        setOffsetFraction(-1.0f);
    }

    @Override
    public void handleOnOrientationChanged() {
        // Reads the fraction on the axis chosen from getViewOrientation, clears both coordinates
        // so the old axis keeps no offset, and then writes the same fraction on the axis that
        // isPortrait now selects.
        float offsetFractionPortraitOverride = getOffsetFractionPortraitOverride(getViewOrientation() != 1);
        setX(0.0f);
        setY(0.0f);
        setOffsetFraction(offsetFractionPortraitOverride);
    }

    static {
        String simpleName = NotificationView.class.getSimpleName();
        TAG = simpleName;
    }
}
