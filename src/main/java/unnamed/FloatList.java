/*
 * Repeated-float field list whose float accessors box into and unbox from the Float elements of
 * ProtobufList; mutableCopy builds a mutable list from this list's elements.
 */
package unnamed;

import java.util.Collection;

/** The list of a repeated float field. */
public final class FloatList extends ProtobufList<Float> {
    FloatList(Collection<? extends Float> initial, boolean mutable) {
        super(initial, mutable);
    }

    public float getFloat(int index) {
        return get(index);
    }

    public void addFloat(float value) {
        add(value);
    }

    public float setFloat(int index, float value) {
        return set(index, value);
    }

    @Override
    FloatList mutableCopy() {
        return new FloatList(this, true);
    }
}
