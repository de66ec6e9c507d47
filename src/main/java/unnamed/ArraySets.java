package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * An unmodifiable set that keeps its elements in the order they were given.
 */
public final class ArraySets<E> extends AbstractSet<E> {
  private final ArrayList<E> elements;

  private ArraySets(ArrayList<E> elements) {
    this.elements = elements;
  }

  /** A set holding just the one element. */
  public static <E> ArraySets<E> setOf(E element) {
    ArrayList<E> elements = new ArrayList<>(1);
    elements.add(element);
    return new ArraySets<>(elements);
  }

  @Override
  public Iterator<E> iterator() {
    return Collections.unmodifiableList(elements).iterator();
  }

  @Override
  public int size() {
    return elements.size();
  }

  /** A set holding the given elements once each, in their first order. */
  @SafeVarargs
  public static <E> ArraySets<E> toSet(E... elements) {
    ArrayList<E> unique = new ArrayList<>(elements.length);
    for (E element : elements) {
      if (!unique.contains(element)) {
        unique.add(element);
      }
    }
    return new ArraySets<>(unique);
  }
}
