package unnamed;

import com.google.vr.vrcore.modules.sysui.util.SurfaceTextureWrapper;

/**
 * The environment shown behind the dashboard: type 1 is a capture of the last app frame, type 2
 * the system environment and type 3 passthrough. AppEnvState holds the values.
 */
public abstract class AppEnv {
  /** The system environment: type 2, with no texture or last frame. */
  public static AppEnv systemEnvironment() {
    return new AppEnvState(2, null, 0, 0, null);
  }

  public abstract int getType();

  public abstract SurfaceTextureWrapper getTexture();

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract AbstractLastFrameInfo getLastFrameInfo();
}
