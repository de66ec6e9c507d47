package com.google.vr.vrcore.modules.sysui.base;

import com.google.vr.internal.lullaby.Event;

import unnamed.EntityRoot;
import unnamed.EventFactory;

/** Provides convenience methods for setting generic properties on sysui entities. */
public class SysUiEntityUtils {

  private final long rendererHandle;
  private final EventFactory entityFactory;

  public SysUiEntityUtils(EventFactory eventFactory, long renderer) {
    this.entityFactory = eventFactory;
    this.rendererHandle = renderer;
  }

  /** Sets the icon image for an entity used as a nav button. */
  public final void setNavButtonIcon(EntityRoot entity, String iconKey) {
    Event evt = entityFactory.createEvent("vrcore::sysui::SetNavButtonIconEvent");
    evt.setValue("icon", iconKey);
    entity.sendEvent(evt);
  }

  /** Sets the text displayed for an entity used as a nav button. */
  public final void setNavButtonText(EntityRoot entity, String text) {
    Event evt = entityFactory.createEvent("vrcore::sysui::SetNavButtonTextEvent");
    evt.setValue("text", text);
    // Marks the text as literal, unlike setNavButtonLocalizedText, which goes through a string id.
    evt.setValue("literal", Boolean.valueOf(true));
    entity.sendEvent(evt);
  }

  /** Sets the localized text displayed for an entity used as a nav button. */
  public final void setNavButtonLocalizedText(EntityRoot entity, int stringId, Object... formatArgs) {
    // The native side receives only the entity's id and the renderer handle, not the entity
    // object.
    nativeSetLocalizedNavButtonText(rendererHandle, entity.getEntityId(), stringId, formatArgs, 0);
  }

  /** Sets the localized text displayed for an entity. */
  public final void setLocalizedText(EntityRoot entity, int stringId, Object... formatArgs) {
    // Same as setNavButtonLocalizedText but not specific to nav buttons.
    nativeSetLocalizedText(rendererHandle, entity.getEntityId(), stringId, formatArgs, 0);
  }

  private static native void nativeSetLocalizedNavButtonText(
      long rendererState, long entityId, int stringId, Object[] formatArgs, int arrayLength);

  private static native void nativeSetLocalizedText(
      long rendererState, long entityId, int stringId, Object[] formatArgs, int arrayLength);
}
