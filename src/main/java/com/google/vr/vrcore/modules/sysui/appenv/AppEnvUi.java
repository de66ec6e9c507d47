/*
 * Keeps UI-side state for one app environment: the constructor builds a widget entity from an
 * entity URI and sends it an add-framebuffer-widget event, while entity and currentWidget hold
 * what the previous widget showed. clearEntity destroys that entity at once, turns passthrough off
 * when the cleared widget's state type is 3, and forgets the widget; setPassthrough sends its flag
 * through the factory's dispatcher rather than to one entity.
 */
package com.google.vr.vrcore.modules.sysui.appenv;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.modules.sysui.util.SurfaceTextureWrapper;

import unnamed.AppEnvState;
import unnamed.AppEnv;
import unnamed.EntityRoot;
import unnamed.EventFactory;
import unnamed.SettingsHelper;

/** Holds UI-side state for app environments. */
public class AppEnvUi {

  public final EventFactory entityFactory;
  public final long appEnvHandle;

  public EntityRoot entity;
  public AppEnv currentWidget;
  public final EntityRoot widgetEntity;

  public AppEnvUi(EventFactory entityFactory, long appEnvHandle) {
    this.entityFactory = entityFactory;
    this.widgetEntity = entityFactory.createEntity(SettingsHelper.entityUri("app_env_widget"));
    this.widgetEntity.sendEvent("vrcore::sysui::AddFrameBufferWidgetEvent");
    this.appEnvHandle = appEnvHandle;
  }

  public final void setPassthrough(boolean enable) {
    Event evt = entityFactory.createEvent("vrcore::sysui::SetPassthroughEvent");
    evt.setValue("enable", Boolean.valueOf(enable));
    entityFactory.getDispatcher().send(evt);
  }

  /** Clears the entity associated with a previous widget. */
  public final void clearEntity() {
    if (entity != null) {
      entity.sendEvent("lull::DestroyEntityImmediatelyEvent");
      entity = null;
    }
    // currentWidget is cast to AppEnvState, so any widget stored here must be of that type or the
    // cast throws ClassCastException.
    if (currentWidget != null && ((AppEnvState) currentWidget).type == 3) {
      setPassthrough(false);
    }
    currentWidget = null;
  }

  public static native void nativeUpdateLastFrameAppEnv(
      long state,
      long appEnvHandle,
      SurfaceTextureWrapper texture,
      int width,
      int height,
      float left,
      float top,
      float right,
      float bottom,
      float[] appEnvOrientation);
}
