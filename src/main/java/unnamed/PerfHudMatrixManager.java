/*
 * Builds the two per-eye matrices, leftEyeMatrix and rightEyeMatrix, that the HUD renderer passes
 * to the native draw call. updateMatrices lazily creates its own GvrApi and reads the screen
 * buffer viewports to set each eye's field of view. It then rebuilds each eye's projectionMatrix
 * from identity, applying orientation flips or rotations and a half inter-lens offset. Each result
 * is the eye's getProjectionMatrix() times that adjusted matrix times a fixed view transform. All
 * arrays are reused, so readers always see the latest values in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.opengl.Matrix;
import android.util.Log;

import com.google.vr.cardboard.VrParamsProvider;
import com.google.vr.ndk.base.BufferViewport;
import com.google.vr.ndk.base.BufferViewportList;
import com.google.vr.ndk.base.GvrApi;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

public final class PerfHudMatrixManager {
  private final Context context;
  private final DeviceParamsSource paramsSource;
  protected final ProjectionMatrix leftEye;
  protected final ProjectionMatrix rightEye;
  /**
   * Identity translated by (0, -0.3, -2): the HUD is placed two units along negative z and 0.3
   * below centre.
   */
  private final float[] viewTransform;
  /**
   * Holds the first product for each eye so no array is allocated per update.
   */
  private final float[] scratchMatrix;

  private GvrApi gvrApi;
  private BufferViewportList viewportList;
  private BufferViewport bufferViewport;

  public final float[] leftEyeMatrix;
  public final float[] rightEyeMatrix;

  public PerfHudMatrixManager(Context context, DeviceParamsSource deviceParamsSource) {
    this.context = context;
    this.paramsSource = deviceParamsSource;
    this.leftEye = new ProjectionMatrix();
    this.rightEye = new ProjectionMatrix();
    this.viewTransform = new float[16];
    this.scratchMatrix = new float[16];
    this.leftEyeMatrix = new float[16];
    this.rightEyeMatrix = new float[16];
    Matrix.setIdentityM(this.viewTransform, 0);
    Matrix.translateM(this.viewTransform, 0, 0.0f, -0.3f, -2.0f);
  }

  public static PerfHudMatrixManager create(Context context, VrParamsProvider paramsProvider) {
    return new PerfHudMatrixManager(context, new VrParamsProviderAdapter(paramsProvider));
  }

  public final void updateMatrices(int width, int height, int orientation, boolean flipped) {
    // The GvrApi and its viewport objects are created on the first call and reused after; tracking
    // is paused and only profile and viewport data are read.
    if (this.gvrApi == null) {
      this.gvrApi = new GvrApi(this.context, null);
      this.gvrApi.pauseTracking();
      this.viewportList = this.gvrApi.createBufferViewportList();
      this.bufferViewport = this.gvrApi.createBufferViewport();
    }
    // Refreshed on every call so a changed viewer is reflected in the viewports read next.
    this.gvrApi.refreshViewerProfile();
    this.gvrApi.getScreenBufferViewports(this.viewportList);
    int size = this.viewportList.size();
    Point point = new Point();
    point.x = width;
    point.y = height;
    RectF sourceUv = new RectF();
    RectF sourceFov = new RectF();
    for (int index = 0; index < size; index++) {
      this.viewportList.get(index, this.bufferViewport);
      this.bufferViewport.getSourceUv(sourceUv);
      this.bufferViewport.getSourceFov(sourceFov);
      // Target eye 0 configures the left eye and 1 the right; any other value throws.
      switch (this.bufferViewport.getTargetEye()) {
        case 0:
          configureEye(sourceUv, sourceFov, point, orientation, this.leftEye);
          break;
        case 1:
          configureEye(sourceUv, sourceFov, point, orientation, this.rightEye);
          break;
        default:
          throw new RuntimeException("Eye type not found for render parameters");
      }
    }
    // Resetting to identity discards flips from earlier calls, so repeated updates do not stack
    // rotations or mirrors.
    Matrix.setIdentityM(this.leftEye.projectionMatrix, 0);
    Matrix.setIdentityM(this.rightEye.projectionMatrix, 0);
    CardboardDevice$DeviceParams deviceParams = ((VrParamsProviderAdapter) this.paramsSource).paramsProvider.readDeviceParams();
    float interLensDistance;
    if (deviceParams == null) {
      Log.w("PerfHudMatrixManager", "No device params, cannot compute stereo depth for view matrix.");
      // Without device params the offset below becomes -0.5, a fixed half unit instead of half the
      // lens distance.
      interLensDistance = -1.0f;
    } else {
      interLensDistance = deviceParams.getInterLensDistance();
    }
    // Each eye moves by half the inter-lens distance in opposite directions, e.g. 0.064 gives
    // +0.032 for the left eye and -0.032 for the right.
    float eyeOffset = interLensDistance * 0.5f;
    // Flipped with orientation 1 mirrors y only; flipped with any other value rotates 90 degrees
    // about z, mirrors y and swaps the offset signs. Unflipped, only orientation 2 rotates -90
    // degrees and mirrors x.
    if (flipped) {
      switch (orientation) {
        case 1:
          Matrix.scaleM(this.leftEye.projectionMatrix, 0, 1.0f, -1.0f, 1.0f);
          Matrix.scaleM(this.rightEye.projectionMatrix, 0, 1.0f, -1.0f, 1.0f);
          break;
        default:
          Matrix.rotateM(this.leftEye.projectionMatrix, 0, 90.0f, 0.0f, 0.0f, 1.0f);
          Matrix.rotateM(this.rightEye.projectionMatrix, 0, 90.0f, 0.0f, 0.0f, 1.0f);
          Matrix.scaleM(this.leftEye.projectionMatrix, 0, 1.0f, -1.0f, 1.0f);
          Matrix.scaleM(this.rightEye.projectionMatrix, 0, 1.0f, -1.0f, 1.0f);
          eyeOffset = -eyeOffset;
          break;
      }
    } else {
      switch (orientation) {
        case 2:
          Matrix.rotateM(this.leftEye.projectionMatrix, 0, -90.0f, 0.0f, 0.0f, 1.0f);
          Matrix.rotateM(this.rightEye.projectionMatrix, 0, -90.0f, 0.0f, 0.0f, 1.0f);
          Matrix.scaleM(this.leftEye.projectionMatrix, 0, -1.0f, 1.0f, 1.0f);
          Matrix.scaleM(this.rightEye.projectionMatrix, 0, -1.0f, 1.0f, 1.0f);
          break;
      }
    }
    Matrix.translateM(this.leftEye.projectionMatrix, 0, eyeOffset, 0.0f, 0.0f);
    Matrix.translateM(this.rightEye.projectionMatrix, 0, -eyeOffset, 0.0f, 0.0f);
    // Left result = getProjectionMatrix() × (projectionMatrix × viewTransform); scratchMatrix is
    // overwritten for the right eye, so the left product must finish first.
    Matrix.multiplyMM(this.scratchMatrix, 0, this.leftEye.projectionMatrix, 0, this.viewTransform, 0);
    Matrix.multiplyMM(this.leftEyeMatrix, 0, this.leftEye.getProjectionMatrix(), 0, this.scratchMatrix, 0);
    Matrix.multiplyMM(this.scratchMatrix, 0, this.rightEye.projectionMatrix, 0, this.viewTransform, 0);
    Matrix.multiplyMM(this.rightEyeMatrix, 0, this.rightEye.getProjectionMatrix(), 0, this.scratchMatrix, 0);
  }

  /**
   * Sets only the eye's field of view: orientation 1 passes the source FOV as left, right, bottom,
   * top; any other orientation passes it as bottom, top, right, left.
   */
  private static void configureEye(RectF sourceUv, RectF sourceFov, Point point, int orientation, ProjectionMatrix projectionMatrix) {
    int x = point.x;
    int y = point.y;
    float left = sourceUv.left;
    float bottom = sourceUv.bottom;
    float right = sourceUv.right;
    float leftEdge = sourceUv.left;
    float top = sourceUv.top;
    float bottomEdge = sourceUv.bottom;
    if (orientation == 2) {
      float rotatedBottom = sourceUv.bottom;
      float rotatedRight = sourceUv.right;
    }
    int orientationIndex = orientation - 1;
    if (orientationIndex != 0) {
      projectionMatrix.fieldOfView.setAngles(sourceFov.bottom, sourceFov.top, sourceFov.right, sourceFov.left);
    } else {
      projectionMatrix.fieldOfView.setAngles(sourceFov.left, sourceFov.right, sourceFov.bottom, sourceFov.top);
    }
  }
}
