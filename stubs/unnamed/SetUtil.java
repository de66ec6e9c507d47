// Stand-in for the set helpers of the maker's core Java library (Guava's Sets), which may not be
// fetched.
package unnamed;

import java.util.LinkedHashSet;

public final class SetUtil {
    private SetUtil() {}

    /** A new insertion-ordered set holding the given elements in their order. */
    public static <E> LinkedHashSet<E> newLinkedHashSet(Iterable<? extends E> elements) {
        LinkedHashSet<E> set = new LinkedHashSet<E>();
        for (E element : elements) {
            set.add(element);
        }
        return set;
    }
}
