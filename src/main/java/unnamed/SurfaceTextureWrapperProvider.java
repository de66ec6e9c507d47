/*
 * createSurfaceTexture returns a new SurfaceTextureWrapper on every call; no instance is shared.
 */
package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.util.SurfaceTextureWrapper;

public final class SurfaceTextureWrapperProvider implements Provider {

  @Override
  public final Object get() {
    throw null;
  }

  public static SurfaceTextureWrapper createSurfaceTexture() {
    return new SurfaceTextureWrapper();
  }
}
