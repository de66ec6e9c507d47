/*
 * Backs a repeated field with its own ArrayList plus a mutable switch. Reads always pass through,
 * while set, add and remove call ensureIsMutable first and throw once makeImmutable has run.
 * Inherited AbstractList methods such as add(E) and clear route through these overrides, so they
 * are guarded too.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/** The list of a repeated field: writable until the message holding it is built. */
public class ProtobufList<E> extends AbstractList<E> {
    private final ArrayList<E> elements;
    private boolean mutable;

    ProtobufList(Collection<? extends E> initial, boolean mutable) {
        this.elements = new ArrayList<>(initial);
        this.mutable = mutable;
    }

    public final boolean isModifiable() {
        return mutable;
    }

    final void makeImmutable() {
        // One-way: nothing sets mutable back, so editing afterwards needs mutableCopy.
        mutable = false;
    }

    /** A writable copy holding the same elements. */
    ProtobufList<E> mutableCopy() {
        return new ProtobufList<>(elements, true);
    }

    final void ensureIsMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final E get(int index) {
        return elements.get(index);
    }

    @Override
    public final int size() {
        return elements.size();
    }

    @Override
    public final E set(int index, E element) {
        ensureIsMutable();
        return elements.set(index, element);
    }

    @Override
    public final void add(int index, E element) {
        ensureIsMutable();
        elements.add(index, element);
        // Structural changes bump modCount so AbstractList's iterators fail fast; set keeps the
        // size and leaves it alone.
        modCount++;
    }

    @Override
    public final E remove(int index) {
        ensureIsMutable();
        modCount++;
        return elements.remove(index);
    }
}
