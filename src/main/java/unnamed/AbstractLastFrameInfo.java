package unnamed;

import android.graphics.RectF;

/**
 * Field of view and head pose of the last captured app frame; LastFrameInfo holds the values.
 */
public abstract class AbstractLastFrameInfo {
  public abstract RectF getFov();

  public abstract float[] getHeadPose();
}
