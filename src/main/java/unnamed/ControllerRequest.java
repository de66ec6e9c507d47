/*
 * Immutable holder pairing a device name with its ControllerListener3 and controller id.
 */
package unnamed;

final class ControllerRequest {
  public final String deviceName;
  public final ControllerListener3 settings;
  public final int controllerId;
  // Always starts at zero.
  public final int retryCount;

  public ControllerRequest(
      String deviceName,
      ControllerListener3 settings,
      int controllerId) {
    // The field is final, so this zero never changes after construction.
    this.retryCount = 0;
    this.deviceName = deviceName;
    this.settings = settings;
    this.controllerId = controllerId;
  }
}
