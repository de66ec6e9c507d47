package unnamed;

import com.google.vr.internal.lullaby.HashValue;

/** Turns Lullaby event and field names into the ids the native side matches them by. */
public final class EventIds {
  private EventIds() {}

  public static long getId(String name) {
    return HashValue.hash(name);
  }
}
