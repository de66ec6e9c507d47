/*
 * Pairs a GvrApi with one reusable Value that RenderLoop fills when reading properties.
 */
package unnamed;

import com.google.vr.ndk.base.GvrApi;
import com.google.vr.ndk.base.Value;

final class PoseHolder {
   public final Value value = new Value();
   public final GvrApi api;

   public PoseHolder(GvrApi api) {
      this.api = api;
   }
}
