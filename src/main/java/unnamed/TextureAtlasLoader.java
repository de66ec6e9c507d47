/*
 * Runnable that loads a texture atlas from the given path through the payments object's native
 * handle, read at run time rather than at construction.
 */
package unnamed;

import com.google.vr.internal.lullaby.AssetUtils;
import com.google.vr.vrcore.payments.NativeVrPayments;

public final class TextureAtlasLoader implements Runnable {
  final NativeVrPayments payments;
  final String atlasPath;

  public TextureAtlasLoader(NativeVrPayments payments, String atlasTextPath) {
    this.payments = payments;
    this.atlasPath = atlasTextPath;
  }

  @Override
  public final void run() {
    AssetUtils.nativeLoadTextureAtlas(this.payments.nativeHandle, this.atlasPath);
  }
}
