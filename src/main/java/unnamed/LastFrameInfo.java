/*
 * Value pairing a field-of-view rectangle with a head pose array for a last-frame environment. fov
 * must not be null, while headPose may be. equals compares fov with RectF.equals and the poses by
 * content, reading the array directly from another LastFrameInfo and through getHeadPose
 * otherwise, and hashCode uses Arrays.hashCode to match.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

final class LastFrameInfo extends AbstractLastFrameInfo {
  public final RectF fov;
  public final float[] headPose;

  public LastFrameInfo(RectF fov, float[] headPose) {
    if (fov == null) {
      throw new NullPointerException("Null fov");
    }
    this.fov = fov;
    // The array is stored as given, so later changes by the caller show up here.
    this.headPose = headPose;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof AbstractLastFrameInfo) {
      AbstractLastFrameInfo info = (AbstractLastFrameInfo) obj;
      return this.fov.equals(info.getFov())
          && Arrays.equals(
              this.headPose,
              info instanceof LastFrameInfo
                  ? ((LastFrameInfo) info).headPose
                  : info.getHeadPose());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return ((this.fov.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.headPose);
  }

  @Override
  public final String toString() {
    String valueOf = String.valueOf(this.fov);
    String arrays = Arrays.toString(this.headPose);
    // 30 is the exact length of the fixed text, so the builder starts at the needed size.
    return new StringBuilder(String.valueOf(valueOf).length() + 30 + String.valueOf(arrays).length())
        .append("LastFrameInfo{fov=")
        .append(valueOf)
        .append(", headPose=")
        .append(arrays)
        .append("}")
        .toString();
  }

  @Override
  public final RectF getFov() {
    return this.fov;
  }

  @Override
  public final float[] getHeadPose() {
    return this.headPose;
  }
}
