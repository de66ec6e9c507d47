package unnamed;

import android.opengl.Matrix;
import android.util.Log;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.headsup.HeadsUpRenderer;

/**
 * Runs on each pose update and places the heads-up entity in front of the user, turned only by head
 * yaw.
 */
public final class HeadsUpTransformUpdater implements PoseListener {
    private final HeadsUpRenderer renderer;

    @Override
    public final void onPoseChanged() {
        HeadsUpRenderer renderer = this.renderer;
        // The listener stays registered first, so updates keep running even when the inversion
        // below fails; adding it again while registered changes nothing.
        renderer.frameScheduler.addListener(renderer.updateCallback);
        // The head pose is predicted one frame interval ahead, to match when the frame is shown.
        renderer.gvrApi.getHeadSpaceFromStartSpaceTransform(renderer.viewMatrix,
                System.nanoTime() + renderer.frameIntervalNanos);
        if (Matrix.invertM(renderer.mvpMatrix, 0, renderer.viewMatrix, 0)) {
            float[] worldFromHead = renderer.mvpMatrix;
            // Only yaw is kept, so head pitch and roll do not tilt the panel. Looking straight
            // ahead gives m[2]=0 and m[10]=1, so yaw is 0.
            float yaw = (float) Math.atan2(worldFromHead[2], worldFromHead[10]);
            Matrix.setIdentityM(renderer.normalMatrix, 0);
            Matrix.rotateM(renderer.normalMatrix, 0, (float) Math.toDegrees(-yaw), 0.0F, 1.0F, 0.0F);
            Matrix.multiplyMM(renderer.tempMatrix, 0, renderer.normalMatrix, 0, renderer.modelMatrix, 0);
            float[] transform = renderer.tempMatrix;
            // The head position comes from the translation column, elements 12 to 14.
            Matrix.translateM(transform, 0, worldFromHead[12], worldFromHead[13], worldFromHead[14]);
            EntityRoot entity = renderer.rootEntity;
            Event event = EntityRoot.createEvent("lull::SetWorldFromEntityMatrixEvent");
            event.setValue("transform", transform, "mathfu::mat4");
            entity.sendEvent(event);
        } else {
            // On failure, no transform event is sent this frame.
            Log.e("HeadsUpRenderer", "Failed to invert headFromWorld matrix");
        }
    }

    public HeadsUpTransformUpdater(HeadsUpRenderer renderer) {
        this.renderer = renderer;
    }
}
