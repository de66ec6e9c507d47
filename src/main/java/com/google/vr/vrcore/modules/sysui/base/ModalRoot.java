/*
 * Wraps the modal UI root entity obtained from the native renderer and shows it once, recentring
 * it first unless it follows the camera.
 */
package com.google.vr.vrcore.modules.sysui.base;

import unnamed.EntityRoot;
import unnamed.EventFactory;

/** Container for modal UI. */
public class ModalRoot {
  public final EntityRoot modalEntity;

  public boolean recentered;
  public boolean followCamera;

  public ModalRoot(SysUiRenderer renderer, EventFactory eventFactory) {
    modalEntity = eventFactory.getEntity(nativeGetModalRoot(renderer.rendererState.nativeHandle));
  }

  public final void updateFollowCamera() {
    modalEntity.sendEvent(
        followCamera
            ? "lull::EnableFollowCameraEvent"
            : "lull::DisableFollowCameraEvent");
  }

  /**
   * Runs only until recentered is set, so later calls do nothing; the follow-camera state is
   * applied before the entity is shown.
   */
  public final void recenter() {
    if (!recentered) {
      if (!followCamera) {
        modalEntity.sendEvent("vrcore::sysui::RecenterEntityEvent");
      }
      updateFollowCamera();
      modalEntity.show();
      recentered = true;
    }
  }

  private static native long nativeGetModalRoot(long rendererState);
}
