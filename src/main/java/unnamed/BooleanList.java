/*
 * Wraps ProtobufList so the values of a repeated boolean field are read, added and set as plain
 * booleans, with the boxing done here instead of at each caller.
 */
package unnamed;

import java.util.Collection;

/** The list of a repeated boolean field. */
public final class BooleanList extends ProtobufList<Boolean> {
    BooleanList(Collection<? extends Boolean> initial, boolean mutable) {
        super(initial, mutable);
    }

    public boolean getBoolean(int index) {
        return get(index);
    }

    public void addBoolean(boolean value) {
        add(value);
    }

    public boolean setBoolean(int index, boolean value) {
        return set(index, value);
    }

    /**
     * Copies this list's elements into a new list made with the mutable flag set.
     */
    @Override
    BooleanList mutableCopy() {
        return new BooleanList(this, true);
    }
}
