package unnamed;

import com.google.vr.vrcore.capture.VrScreenCaptureService;

/** Gives access to the listeners held by the capture service. */
public final class ServiceListenerHost implements ListenerHost {
  /**
   * CaptureTargetState casts its ListenerHost to this type to reach the listener registry.
   */
  public ServiceListenerHost(VrScreenCaptureService service) {
    this.service = service;
  }

  final VrScreenCaptureService service;
}
