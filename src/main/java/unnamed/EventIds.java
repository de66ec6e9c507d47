package unnamed;

import com.google.vr.internal.lullaby.HashValue;
import com.google.vr.vrcore.library.NativeLibraryLoader;

/** Turns Lullaby event and field names into the ids the native side matches them by. */
public final class EventIds {
  private EventIds() {}

  public static long getId(String name) {
    // The hash is native: vrcore_native must be loaded first, even when a class hashes its ids as
    // it loads, before any activity has loaded the library.
    NativeLibraryLoader.loadLibrary();
    return HashValue.hash(name);
  }
}
