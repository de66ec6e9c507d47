/*
 * Represents one entity, by numeric id, inside a Registry, and forwards its operations to native
 * calls using the registry handle. It keeps a Java-side map from event type id to listener.
 * setEventHandler connects natively only the first time a type is registered. disconnect drops the
 * listener and disconnects natively. handleEvent, given a native event pointer, wraps it in a
 * cloned Event and hands it to the matching listener. An entity id of 0 is treated as destroyed,
 * and handler operations then only log an error.
 */
package com.google.vr.internal.lullaby;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.LongSparseArray;

import unnamed.EventListener;

/**
 * This class acts as a wrapper around all Lullaby Entity functionality exposed to Java, and should
 * be be the Java API for all Entity related functionality.
 */
public class NativeEntity {
  public final Registry registry;
  public final long nativeEntityId;
  /**
   * A key is present exactly when nativeConnect has been called for that type and not yet undone
   * by disconnect.
   */
  private final LongSparseArray<EventListener> handlers = new LongSparseArray<>();

  public NativeEntity(Registry registry, long nativeEntityId) {
    this.nativeEntityId = nativeEntityId;
    this.registry = registry;
  }

  public long getNativeEntityId() {
    return nativeEntityId;
  }

  /**
   * A type with no stored handler is skipped, so repeated or unmatched disconnects make no native
   * call.
   */
  public final void disconnect(long typeId) {
    if (nativeEntityId == 0L) {
      Log.e("lull.Entity", "NativeEntity has been destroyed.");
      return;
    }
    if (handlers.get(typeId) != null) {
      handlers.remove(typeId);
      nativeDisconnect(registry.registryHandle, nativeEntityId, typeId);
    }
  }

  /**
   * A returned id of 0 means no entity was created, so construction fails rather than wrapping it.
   */
  public static NativeEntity create(Registry registry, String debugName) {
    long entityId = nativeCreateEntity(registry.registryHandle, debugName);
    if (entityId == 0L) {
      throw new IllegalStateException("NativeCreateEntity returned kNullEntity.");
    }
    return new NativeEntity(registry, entityId);
  }

  public final void setEventHandler(long typeId, EventListener eventHandler) {
    if (nativeEntityId == 0L) {
      Log.e("lull.Entity", "NativeEntity has been destroyed.");
      return;
    }
    if (eventHandler == null) {
      Log.e("lull.Entity", "Attempting to set null eventHandler.  Call disconnect instead.");
      return;
    }
    // Only call connect if we haven't already called it.
    if (handlers.get(typeId) == null) {
      nativeConnect(registry.registryHandle, nativeEntityId, typeId);
    } else {
      // A repeat registration only logs a warning; the new listener still replaces the old one
      // without a second native connect.
      StringBuilder sb = new StringBuilder(56);
      sb.append("Handler for ");
      sb.append(typeId);
      sb.append(" has already been setup.");
      Log.w("lull.Entity", sb.toString());
    }
    // If handler exists, it will reset the handler.
    handlers.put(typeId, eventHandler);
  }

  /**
   * Events for types with no listener are dropped. The listener receives its own cloned Event, so
   * the pointer passed in is not retained.
   */
  public void handleEvent(long typeId, long lullEventPtr) {
    if (nativeEntityId == 0L) {
      Log.e("lull.Entity", "NativeEntity has been destroyed.");
      return;
    }
    EventListener eventHandler = handlers.get(typeId);
    if (eventHandler != null) {
      Event e = new Event(lullEventPtr);
      eventHandler.onEvent(e);
    }
  }

  public final void send(long eventId) {
    nativeSend(registry.registryHandle, nativeEntityId, eventId);
  }

  public final void setBitmap(Bitmap bitmap) {
    // Uses an empty texture name.
    setBitmap("", bitmap);
  }

  public final void setBitmap(String textureName, Bitmap bitmap) {
    // ignoreAlpha is always passed as false from these overloads.
    nativeSetBitmap(registry.registryHandle, nativeEntityId, textureName, bitmap, false);
  }

  /**
   * Unlike the creation path in create, this returns the raw native id without checking for 0 or
   * wrapping it.
   */
  public native long nativeCreateChild(long registry, long entity, String inId);

  private static native long nativeCreateEntity(long registry, String inId);

  private native void nativeConnect(long registry, long entity, long typeId);

  private native void nativeDisconnect(long registry, long entity, long typeId);

  private native void nativeSetBitmap(
      long registry, long entity, String textureName, Bitmap bitmap, boolean ignoreAlpha);

  private native void nativeSend(long registry, long entity, long eventId);
}
