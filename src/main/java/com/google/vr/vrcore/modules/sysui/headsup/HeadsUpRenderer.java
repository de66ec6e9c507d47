/*
 * Draws a heads-up notification bitmap onto an external Surface that a scene entity shows as a
 * quad placed in front of the viewer. The constructor reads size, distance, offset and tilt from
 * resources and builds the quad's model matrix once. setSurface hands a surface to the root entity
 * by id and redraws any bitmap already held, so a bitmap set before the surface arrives is still
 * shown. show fades the entity in and registers the pose listener with frameScheduler,
 * clearNotification fades it out, blanks the surface and unregisters, and drawNotification paints
 * only when both a surface and a bitmap exist.
 */
package com.google.vr.vrcore.modules.sysui.headsup;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.opengl.Matrix;
import android.util.TypedValue;
import android.view.Surface;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.ndk.base.GvrApi;
import com.google.vr.vrcore.R;

import java.util.concurrent.TimeUnit;

import unnamed.EventFactory;
import unnamed.EntityRoot;
import unnamed.HeadsUpTransformUpdater;
import unnamed.PoseListener;
import unnamed.PoseState;

public class HeadsUpRenderer {
    public final GvrApi gvrApi;
    public final PoseState frameScheduler;
    public final PoseListener updateCallback;
    public final long frameIntervalNanos = TimeUnit.MILLISECONDS.toNanos(50);
    public final float[] viewMatrix = new float[16];
    public final float[] modelMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    public final float[] tempMatrix = new float[16];
    public final float[] normalMatrix = new float[16];
    private final int surfaceWidth;
    private final int surfaceHeight;
    public final int layerIndex;
    public final EntityRoot rootEntity;
    public Bitmap notificationBitmap = null;
    private Surface surface = null;

    public HeadsUpRenderer(Resources resources, GvrApi gvrApi, EventFactory dispatcherProvider, PoseState frameScheduler) {
        // Built once so the very same instance is added in show and removed in clearNotification;
        // a new instance per call could not be removed.
        PoseListener poseListener = new HeadsUpTransformUpdater(this);
        this.updateCallback = poseListener;
        this.gvrApi = gvrApi;
        this.frameScheduler = frameScheduler;
        this.surfaceWidth = resources.getDimensionPixelSize(R.dimen.heads_up_surface_width);
        this.surfaceHeight = resources.getDimensionPixelSize(R.dimen.heads_up_surface_height);
        TypedValue typedValue = new TypedValue();
        resources.getValue(R.dimen.heads_up_distance, typedValue, true);
        float floatValue = typedValue.getFloat();
        resources.getValue(R.dimen.heads_up_vertical_offset, typedValue, true);
        float floatValue2 = typedValue.getFloat();
        resources.getValue(R.dimen.heads_up_tilt_degrees, typedValue, true);
        float floatValue3 = typedValue.getFloat();
        this.layerIndex = resources.getInteger(R.integer.heads_up_layer_index);
        Matrix.setIdentityM(this.modelMatrix, 0);
        // OpenGL Matrix calls post-multiply, so vertices are scaled first, then tilted about X,
        // then moved up by the vertical offset and pushed the distance away along negative Z.
        Matrix.translateM(this.modelMatrix, 0, 0.0f, floatValue2, -floatValue);
        Matrix.rotateM(this.modelMatrix, 0, floatValue3, 1.0f, 0.0f, 0.0f);
        // World width follows the pixel width and height keeps the surface aspect; for 1000 by 500
        // pixels, f is 0.5, giving scales 0.5, 0.25 and 0.5.
        float f = ((float) this.surfaceWidth) / 2000.0f;
        Matrix.scaleM(this.modelMatrix, 0, f, (((float) this.surfaceHeight) / ((float) this.surfaceWidth)) * f, f);
        this.rootEntity = dispatcherProvider.createEntity("sysui:entities/hun/sysui_hun_root");
    }

    public final void setSurface(Surface surface, int i) {
        Surface surface2 = this.surface;
        // An old surface is released only when a different one (or null) replaces it, so passing
        // the current surface again keeps it alive.
        if (surface2 != null && surface2 != surface) {
            surface2.release();
        }
        this.surface = surface;
        if (surface != null) {
            nativeSetSurfaceSize(surface, this.surfaceWidth, this.surfaceHeight);
            Event subtype = new Event("vrcore::sysui::AddExternalSurfaceWidgetEvent");
            // The caller's id is what the scene uses to bind this surface to the widget, so it
            // must match the id under which the surface was created.
            subtype.setValue("surface_id", (Integer) i);
            this.rootEntity.sendEvent(subtype);
            if (this.notificationBitmap != null) {
                drawNotification();
            }
        }
    }

    /**
     * Returns true when a notification was held, meaning one had been shown and is now removed.
     */
    public final boolean clearNotification() {
        // True only when a bitmap was held at the time of the call.
        boolean z = this.notificationBitmap != null;
        this.notificationBitmap = null;
        // Zero alpha hides the entity without removing it, so show can bring it back by restoring
        // alpha.
        this.rootEntity.setColor(Color.argb(0.0f, 1.0f, 1.0f, 1.0f));
        Surface surface = this.surface;
        if (surface != null) {
            Canvas canvas = surface.lockCanvas(null);
            // CLEAR mode sets every pixel to fully transparent rather than blending over old
            // content.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.surface.unlockCanvasAndPost(canvas);
        }
        this.frameScheduler.removeListener(this.updateCallback);
        return z;
    }

    /**
     * Makes the notification entity opaque and follows the head pose while it is shown; the
     * reverse of clearNotification.
     */
    public final void show() {
        this.rootEntity.setColor(Color.argb(1.0f, 1.0f, 1.0f, 1.0f));
        this.frameScheduler.addListener(this.updateCallback);
    }

    private static native void nativeSetSurfaceSize(Surface surface, int i, int i2);

    public final void drawNotification() {
        if (this.surface != null && this.notificationBitmap != null) {
            Canvas canvas = this.surface.lockCanvas(null);
            // Mirrors vertically about the centre: y maps to height minus y, so with height 400 a
            // bitmap row at y 10 lands at 390; the bitmap is drawn unscaled from the origin.
            canvas.scale(1.0f, -1.0f, ((float) this.surfaceWidth) * 0.5f, ((float) this.surfaceHeight) * 0.5f);
            canvas.drawBitmap(this.notificationBitmap, 0.0f, 0.0f, null);
            this.surface.unlockCanvasAndPost(canvas);
        }
    }
}
