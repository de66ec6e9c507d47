/*
 * Gives a ProtobufList of boxed Doubles a primitive-double view: each accessor boxes or unboxes
 * and defers to the list's own get, add or set.
 */
package unnamed;

import java.util.Collection;

/** The list of a repeated double field. */
public final class DoubleList extends ProtobufList<Double> {
    DoubleList(Collection<? extends Double> initial, boolean mutable) {
        super(initial, mutable);
    }

    public double getDouble(int index) {
        return get(index);
    }

    public void addDouble(double value) {
        add(value);
    }

    public double setDouble(int index, double value) {
        return set(index, value);
    }

    @Override
    DoubleList mutableCopy() {
        // The copy is marked mutable whatever the state of this list.
        return new DoubleList(this, true);
    }
}
