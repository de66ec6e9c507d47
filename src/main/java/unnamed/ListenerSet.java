package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A small set of listeners (or tasks) kept in insertion order. Callers snapshot it with toArray
 * before notifying, and also use an instance as the owner key of Dispatcher connections.
 */
public final class ListenerSet {
  private final ArrayList<Object> items = new ArrayList<>();
  /** Number of elements; callers read it to size the toArray snapshot. */
  public int size;

  /** Returns false if the element is already held. */
  public final boolean add(Object item) {
    if (items.contains(item)) {
      return false;
    }
    items.add(item);
    size = items.size();
    return true;
  }

  public final boolean remove(Object item) {
    boolean removed = items.remove(item);
    size = items.size();
    return removed;
  }

  public final void clear() {
    items.clear();
    size = 0;
  }

  public final boolean isEmpty() {
    return size == 0;
  }

  public final Object valueAt(int index) {
    return items.get(index);
  }

  public final <T> T[] toArray(T[] array) {
    return items.toArray(array.length >= size ? array : Arrays.copyOf(array, size));
  }
}
