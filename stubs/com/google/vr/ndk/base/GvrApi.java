// Stand-in for GvrApi of the maker's GVR NDK (com.google.vr.ndk.base). No renderer, compositor or
// head tracker stands behind it: it reports the display's size in landscape, and two side-by-side
// eye viewports whose fields of view come from the viewer stored in VrCore's settings.
package com.google.vr.ndk.base;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.vr.sdk.base.HeadMountedDisplayManager;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

import unnamed.FloatList;

public class GvrApi {
    /** Used for each side of the field of view when the viewer gives no angles. */
    private static final float DEFAULT_FOV_DEGREES = 45.0f;

    private final Context context;
    private final Point screenSize = new Point();
    /** The left eye's field of view in degrees: left, right, bottom, top. */
    private final float[] leftEyeFov = new float[4];
    private byte[] trackingState;
    private final Properties properties = new Properties();

    /** {@code displaySynchronizer} is not used: nothing here is driven by vsync. */
    public GvrApi(Context context, Object displaySynchronizer) {
        this.context = context;
        refreshDisplayMetrics();
        refreshViewerProfile();
    }

    public void refreshDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRealMetrics(metrics);
        screenSize.set(Math.max(metrics.widthPixels, metrics.heightPixels),
                Math.min(metrics.widthPixels, metrics.heightPixels));
    }

    public void refreshViewerProfile() {
        CardboardDevice$DeviceParams params = new HeadMountedDisplayManager(context)
                .getHeadMountedDisplay().getGvrViewerParams().toProtobuf();
        FloatList angles = params.leftEyeFieldOfViewAngles_;
        for (int i = 0; i < leftEyeFov.length; i++) {
            leftEyeFov[i] = angles.size() == 4 ? angles.getFloat(i) : DEFAULT_FOV_DEGREES;
        }
    }

    /** Fills {@code size} with the screen's size in landscape. */
    public void getScreenTargetSize(Point size) {
        size.set(screenSize.x, screenSize.y);
    }

    public BufferViewport createBufferViewport() {
        return new BufferViewport();
    }

    public BufferViewportList createBufferViewportList() {
        return new BufferViewportList();
    }

    /**
     * Fills {@code list} with the left eye (target 0) on the screen's left half and the right eye
     * (target 1) on its right half; the right eye's field of view mirrors the left one's.
     */
    public void getScreenBufferViewports(BufferViewportList list) {
        list.viewports.clear();
        BufferViewport left = new BufferViewport();
        left.targetEye = 0;
        left.sourceUv.set(0.0f, 1.0f, 0.5f, 0.0f);
        left.sourceFov.set(leftEyeFov[0], leftEyeFov[3], leftEyeFov[1], leftEyeFov[2]);
        list.viewports.add(left);
        BufferViewport right = new BufferViewport();
        right.targetEye = 1;
        right.sourceUv.set(0.5f, 1.0f, 1.0f, 0.0f);
        right.sourceFov.set(leftEyeFov[1], leftEyeFov[3], leftEyeFov[0], leftEyeFov[2]);
        list.viewports.add(right);
    }

    /** Without a compositor, the recommended viewports are the screen's. */
    public void getRecommendedBufferViewports(BufferViewportList list) {
        getScreenBufferViewports(list);
    }

    public Properties getCurrentProperties() {
        return properties;
    }

    /** There is no head tracker to pause. */
    public void pauseTracking() {
    }

    /** Hands back the state last given to {@link #resumeTrackingSetState}. */
    public byte[] pauseTrackingGetState() {
        return trackingState;
    }

    public void resumeTrackingSetState(byte[] state) {
        trackingState = state;
    }

    /** There is no native context behind this stand-in. */
    /** With no head tracker here, the head stays at the start pose: an identity transform. */
    public void getHeadSpaceFromStartSpaceTransform(float[] transform, long timeNanos) {
        android.opengl.Matrix.setIdentityM(transform, 0);
    }

    public long getNativeGvrContext() {
        return 0;
    }

    public boolean getAsyncReprojectionEnabled() {
        return false;
    }

    public boolean usingVrDisplayService() {
        return false;
    }

    /** No head tracker stands behind this stand-in, so there are no sensors to reconnect. */
    public void reconnectSensors() {
    }

    public void shutdown() {
        trackingState = null;
    }
}
