/*
 * Immutable value for one app environment: its type, the captured texture and its size, and
 * optional last-frame info. equals compares against any AppEnv through its getters, with a null
 * texture or info matching only null, which lets AppEnvManager tell whether the shown environment
 * changed. hashCode mixes the same five fields, so equal states hash alike.
 */
package unnamed;

import com.google.vr.vrcore.modules.sysui.util.SurfaceTextureWrapper;

public final class AppEnvState extends AppEnv {
  public final int type;
  public final SurfaceTextureWrapper texture;
  public final int width;
  public final int height;
  public final AbstractLastFrameInfo lastFrameInfo;

  public AppEnvState(
      int type,
      SurfaceTextureWrapper texture,
      int width,
      int height,
      AbstractLastFrameInfo lastFrameInfo) {
    this.type = type;
    this.texture = texture;
    this.width = width;
    this.height = height;
    this.lastFrameInfo = lastFrameInfo;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any AppEnv subclass can be equal, since only the getters are compared.
    if (obj instanceof AppEnv) {
      AppEnv appEnv = (AppEnv) obj;
      return this.type == appEnv.getType()
          && (this.texture == null
                  ? appEnv.getTexture() == null
                  : this.texture.equals(appEnv.getTexture()))
          && this.width == appEnv.getWidth()
          && this.height == appEnv.getHeight()
          && (this.lastFrameInfo == null
                  ? appEnv.getLastFrameInfo() == null
                  : this.lastFrameInfo.equals(appEnv.getLastFrameInfo()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A null texture or null last-frame info adds 0 to the hash.
    int textureHash = (this.texture == null ? 0 : this.texture.hashCode());
    return ((((((((this.type ^ 1000003) * 1000003) ^ textureHash) * 1000003)
                    ^ this.width)
                * 1000003)
            ^ this.height)
        * 1000003)
        ^ (this.lastFrameInfo == null ? 0 : this.lastFrameInfo.hashCode());
  }

  @Override
  public final String toString() {
    String textureString = String.valueOf(this.texture);
    String lastFrameInfoString = String.valueOf(this.lastFrameInfo);
    // The fixed text is 56 characters; 89 adds 11 for each of the three ints, the longest an int
    // can print.
    return new StringBuilder(
            String.valueOf(textureString).length()
                + 89
                + String.valueOf(lastFrameInfoString).length())
        .append("AppEnv{type=")
        .append(this.type)
        .append(", texture=")
        .append(textureString)
        .append(", width=")
        .append(this.width)
        .append(", height=")
        .append(this.height)
        .append(", lastFrameInfo=")
        .append(lastFrameInfoString)
        .append("}")
        .toString();
  }

  @Override
  public final int getType() {
    return this.type;
  }

  @Override
  public final SurfaceTextureWrapper getTexture() {
    return this.texture;
  }

  @Override
  public final int getWidth() {
    return this.width;
  }

  @Override
  public final int getHeight() {
    return this.height;
  }

  @Override
  public final AbstractLastFrameInfo getLastFrameInfo() {
    return this.lastFrameInfo;
  }
}
