// Stand-in for the immutable list factory of the maker's core Java library (Guava's
// ImmutableList.of), which may not be fetched.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtil {
    private ListUtil() {}

    /** An unmodifiable list of the given elements, in order; null elements are refused. */
    @SafeVarargs
    public static <E> List<E> listOf(E... elements) {
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }
}
