/*
 * Adapts a VrCoreListenerService to the ServiceAdapter type by holding a reference to it.
 */
package unnamed;

import com.google.vr.vrcore.common.VrCoreListenerService;

public final class VrCoreListenerAdapter implements ServiceAdapter {
  public final VrCoreListenerService service;

  public VrCoreListenerAdapter(VrCoreListenerService service) {
    this.service = service;
  }
}
