/*
 * Wraps a native event object so Java code can read and write its values. Each value is addressed
 * by a numeric key from EventIds and tagged with a native type name. That name is either passed in
 * or inferred from the Java class. An event is either created fresh from a type name, which also
 * hashes the name into typeId, or copied from an existing native pointer. The handle this object
 * holds is released in finalize.
 */
package com.google.vr.internal.lullaby;

import unnamed.EntityRoot;
import unnamed.EventIds;

/**
 * This class exposes a Java-friendly interface to Lullaby Event data via JNI calls to the native
 * Event class.
 */
public class Event {
  /**
   * Native pointer owned by this object and destroyed in finalize when nonzero.
   */
  public final long nativeHandle;
  /** Hash of the event's type name, which Dispatcher matches listeners by; 0 for a clone. */
  public final long typeId;

  public Event(String name) {
    nativeHandle = nativeCreate(name);
    typeId = HashValue.hash(name);
  }

  /**
   * Keeps the pointer returned by nativeClone rather than the argument, so this object never
   * destroys the caller's pointer.
   */
  public Event(long nativeHandle) {
    this.nativeHandle = nativeClone(nativeHandle);
    this.typeId = 0;
  }

  @Override
  protected final void finalize() throws Throwable {
    try {
      if(nativeHandle != 0) {
        nativeDestroy(nativeHandle);
      }
    } finally {
      super.finalize();
    }
  }

  /**
   * An explicit type wins; a null type is inferred from clazz. clazz.cast throws
   * ClassCastException if the native value is of another Java class.
   */
  public final Object getValueById(long id, Class<?> clazz, String type) {
    if (type == null) {
      type = nativeTypeName(clazz);
    }
    return clazz.cast(nativeGetValue(nativeHandle, id, type));
  }

  public final Object getValue(String key, Class<?> clazz) {
    return getValueById(EventIds.getId(key), clazz, null);
  }

  public final Object getValue(String key, Class<?> clazz, String type) {
    return getValueById(EventIds.getId(key), clazz, type);
  }

  /**
   * The cast result is unboxed, so a null value here throws NullPointerException.
   */
  public final long getEntityId() {
    return (Long) getValue("entity", Long.class, "lull::Entity");
  }

  /**
   * Compares exact classes, so subclasses and primitive class objects such as int.class fall
   * through to the exception.
   */
  private static String nativeTypeName(Class<?> clazz) {
    if (clazz == String.class) {
      return "std::string";
    } else if (clazz == byte[].class) {
      return "lull::ByteArray";
    } else if (clazz == Float.class) {
      return "float";
    } else if (clazz == Double.class) {
      return "double";
    } else if (clazz == Integer.class) {
      return "int32_t";
    } else if (clazz == Long.class) {
      return "int64_t";
    } else if (clazz == Boolean.class) {
      return "bool";
    } else if (clazz == Mathfu.Vec2.class) {
      return "mathfu::vec2";
    } else if (clazz == Mathfu.Vec3.class) {
      return "mathfu::vec3";
    } else if (clazz == Mathfu.Vec4.class) {
      return "mathfu::vec4";
    } else if (clazz == Mathfu.Quat.class) {
      return "mathfu::quat";
    } else if (clazz == Mathfu.Mat4.class) {
      return "mathfu::mat4";
    }
    throw new IllegalArgumentException(
        "Cannot infer native type from java class " + clazz.getName());
  }

  /**
   * A null object is ignored without a native call. Entity wrappers are reduced to their numeric
   * id, and their type is forced to "lull::Entity" even when a type was passed.
   */
  public final void setValueById(long id, Object object, String type) {
    if (object == null) {
      return;
    }
    if (object instanceof NativeEntity) {
      type = "lull::Entity";
      object = ((NativeEntity) object).getNativeEntityId();
    } else if (object instanceof EntityRoot) {
      type = "lull::Entity";
      object = ((EntityRoot) object).getEntityId();
    } else if (type == null) {
      type = nativeTypeName(object.getClass());
    }
    nativeSetValue(nativeHandle, id, object, type);
  }

  public final void setValue(String key, Object object) {
    setValueById(EventIds.getId(key), object, null);
  }

  public final void setValue(String key, Object object, String type) {
    setValueById(EventIds.getId(key), object, type);
  }

  protected native long nativeCreate(String type);

  protected native long nativeClone(long event);

  protected native void nativeDestroy(long lullEventPtr);

  protected native Object nativeGetValue(long lullEventPtr, long key, String type);

  protected native void nativeSetValue(long lullEventPtr, long key, Object data, String type);
}
