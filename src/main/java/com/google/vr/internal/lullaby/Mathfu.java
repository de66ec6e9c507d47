package com.google.vr.internal.lullaby;

/**
 * The Java classes that stand for the native math types an Event value can hold (Event maps each
 * class to its native type name).
 */
public final class Mathfu {
  private Mathfu() {}

  public static final class Vec2 {}

  public static final class Vec3 {}

  public static final class Vec4 {}

  public static final class Quat {}

  public static final class Mat4 {}
}
