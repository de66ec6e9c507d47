/*
 * Implements CilantroListener by passing each of its five callbacks unchanged to a delegate. While
 * the delegate is null, callbacks are dropped.
 */
package unnamed;

/**
 * A listener that forwards every callback to another listener, if one is set.
 */
final class ForwardingTrackerListener implements CilantroListener {
  /**
   * Non-final and package-visible, so it can be replaced or cleared after construction; null stops
   * all forwarding.
   */
  CilantroListener delegate;

  public ForwardingTrackerListener(CilantroListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onConnectionStatus(ControllerExtras extras) {
    // Read into a local once so the null check and the call use the same reference even if the
    // field changes in between.
    CilantroListener delegate = this.delegate;
    if (delegate != null) {
      delegate.onConnectionStatus(extras);
    }
  }

  @Override
  public final void onBatteryLevel(ButtonState buttonState) {
    CilantroListener delegate = this.delegate;
    if (delegate != null) {
      delegate.onBatteryLevel(buttonState);
    }
  }

  @Override
  public final void onPose(ImuSample imuSample) {
    CilantroListener delegate = this.delegate;
    if (delegate != null) {
      delegate.onPose(imuSample);
    }
  }

  @Override
  public final void onImu(PoseSample poseSample) {
    CilantroListener delegate = this.delegate;
    if (delegate != null) {
      delegate.onImu(poseSample);
    }
  }

  @Override
  public final void onTouchState(TouchpadState touchState) {
    CilantroListener delegate = this.delegate;
    if (delegate != null) {
      delegate.onTouchState(touchState);
    }
  }
}
