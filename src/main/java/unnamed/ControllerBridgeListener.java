/*
 * Relays controller service callbacks to the callbacks object on the bridge's mainEntry. Most
 * single events are copied into a pooled ControllerApiStatus. Each is written to a Parcel, the
 * Parcel is rewound, and the data is read into a newly added slot; then the status and the parcel
 * are both recycled. Ready-made ControllerApiStatus and ControllerDisplayEvent packets are
 * forwarded as they are and recycled as soon as the callback returns. Connection-state changes and
 * orientation updates pass straight through.
 */
package unnamed;

import android.os.Parcel;

import com.google.vr.vrcore.controller.api.ControllerServiceBridge;

/**
 * Adapts controller callbacks to the bridge's callbacks, repacking most events into a pooled
 * ControllerApiStatus.
 */
public final class ControllerBridgeListener extends ControllerListenerStub {
  private ControllerServiceBridge bridge;

  public ControllerBridgeListener(ControllerServiceBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public final int getVersion() {
    return 10;
  }

  @Override
  public final boolean handleButtonEvent(ControllerButtonEvent buttonEvent) {
    // Every button event on this path is acknowledged with true and otherwise ignored.
    return true;
  }

  @Override
  public final ControllerCapabilities getControllerState() {
    // Hands back the listener field of the bridge's mainEntry as the controller state.
    return this.bridge.mainEntry.listener;
  }

  @Override
  public final void onConnectionStateChanged(int state, int errorCode) {
    this.bridge.mainEntry.callbacks.onControllerStateChanged(state, errorCode);
  }

  @Override
  public final void onApiStatus(ControllerApiStatus apiStatus) {
    this.bridge.mainEntry.callbacks.onControllerEventPacket(apiStatus);
    // The packet is recycled right after delivery, so the callback sees it only for the duration
    // of the call.
    apiStatus.recycle();
  }

  @Override
  public final void onConnectionInfo(ControllerAccelEvent connectionInfo) {
    ControllerApiStatus apiStatus = ControllerApiStatus.obtain();
    Parcel parcel = Parcel.obtain();
    connectionInfo.writeToParcel(parcel, 0);
    // Rewinding to 0 makes readFromParcel start at the first byte just written; without it the
    // read would begin at the end of the data.
    parcel.setDataPosition(0);
    // The copy goes into a new slot of the pooled status, so the caller's own event object is
    // never handed on.
    apiStatus.addAccelEvent().readFromParcel(parcel);
    this.bridge.mainEntry.callbacks.onControllerEventPacket(apiStatus);
    apiStatus.recycle();
    parcel.recycle();
  }

  @Override
  public final void onButtonEvent(ControllerButtonEvent buttonEvent) {
    ControllerApiStatus apiStatus = ControllerApiStatus.obtain();
    Parcel parcel = Parcel.obtain();
    buttonEvent.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    apiStatus.addButtonEvent().readFromParcel(parcel);
    this.bridge.mainEntry.callbacks.onControllerEventPacket(apiStatus);
    apiStatus.recycle();
    parcel.recycle();
  }

  @Override
  public final void onSensorEvent(ControllerOrientationEvent sensorEvent) {
    ControllerApiStatus apiStatus = ControllerApiStatus.obtain();
    Parcel parcel = Parcel.obtain();
    sensorEvent.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    // Sensor events travel as orientation entries, the same slot type onOrientation uses.
    apiStatus.addOrientationEvent().readFromParcel(parcel);
    this.bridge.mainEntry.callbacks.onControllerEventPacket(apiStatus);
    apiStatus.recycle();
    parcel.recycle();
  }

  @Override
  public final void onTouchEvent(ControllerTouchEvent touchEvent) {
    ControllerApiStatus apiStatus = ControllerApiStatus.obtain();
    Parcel parcel = Parcel.obtain();
    touchEvent.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    apiStatus.addTouchEvent().readFromParcel(parcel);
    this.bridge.mainEntry.callbacks.onControllerEventPacket(apiStatus);
    apiStatus.recycle();
    parcel.recycle();
  }

  @Override
  public final void onOrientationUpdate(ControllerOrientationEvent2 update) {
    // Unlike the packet path, this update goes to onControllerRecentered with no copying or
    // recycling.
    this.bridge.mainEntry.callbacks.onControllerRecentered(update);
  }

  @Override
  public final void onOrientation(ControllerOrientationEvent2 orientation) {
    ControllerApiStatus apiStatus = ControllerApiStatus.obtain();
    Parcel parcel = Parcel.obtain();
    orientation.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    apiStatus.addOrientationEvent().readFromParcel(parcel);
    this.bridge.mainEntry.callbacks.onControllerEventPacket(apiStatus);
    apiStatus.recycle();
    parcel.recycle();
  }

  @Override
  public final void onDisplayEvent(ControllerDisplayEvent displayEvent) {
    this.bridge.mainEntry.callbacks.onControllerEventPacket(displayEvent);
    // The display event itself serves as the packet and is recycled after delivery.
    displayEvent.recycle();
  }
}
