package unnamed;

import com.google.vr.vrcore.R;
import android.content.Context;
import android.opengl.Matrix;

/**
 * Renderer whose model matrix scales the quad by two integer resources and moves it two units
 * away from the viewer.
 */
final class ScaledRenderer extends GvrRenderer {
  public ScaledRenderer(Context context) {
    super(context);

    int screenWidth = context.getResources().getInteger(R.integer.sw);
    int screenHeight = context.getResources().getInteger(R.integer.sh);
    // Convert the configured sizes to scale factors.
    float scaleX = 0.002f * screenWidth;
    float scaleY = 0.002f * screenHeight;

    float[] modelMatrix = new float[16];
    Matrix.setIdentityM(modelMatrix, 0);
    Matrix.scaleM(modelMatrix, 0, scaleX, scaleY, 1);
    // The z scale is 1, so the translation puts the quad exactly 2 units in front, inside the 0.1
    // to 10 clip range.
    Matrix.translateM(modelMatrix, 0, 0, 0, -2);
    setModelMatrix(modelMatrix);
  }
}
