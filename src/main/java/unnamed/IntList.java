/*
 * Wraps ProtobufList<Integer> with int accessors that unbox through the generic get and set and
 * box through add; mutableCopy returns a writable list holding the same elements.
 */
package unnamed;

import java.util.Collection;

/** The list of a repeated int field. */
public final class IntList extends ProtobufList<Integer> {
    IntList(Collection<? extends Integer> initial, boolean mutable) {
        super(initial, mutable);
    }

    public int getInt(int index) {
        return get(index);
    }

    public void addInt(int value) {
        add(value);
    }

    public int setInt(int index, int value) {
        return set(index, value);
    }

    @Override
    IntList mutableCopy() {
        return new IntList(this, true);
    }
}
