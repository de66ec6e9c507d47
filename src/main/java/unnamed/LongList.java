/*
 * Wraps ProtobufList<Long> with long accessors that unbox through the generic get and set and box
 * through add; mutableCopy returns a writable list holding the same elements.
 */
package unnamed;

import java.util.Collection;

/** The list of a repeated long field. */
public final class LongList extends ProtobufList<Long> {
    LongList(Collection<? extends Long> initial, boolean mutable) {
        super(initial, mutable);
    }

    public long getLong(int index) {
        return get(index);
    }

    public void addLong(long value) {
        add(value);
    }

    public long setLong(int index, long value) {
        return set(index, value);
    }

    @Override
    LongList mutableCopy() {
        return new LongList(this, true);
    }
}
