package unnamed;

import java.util.Collection;
import java.util.List;

/** Base of the lite messages; holds the helper that fills repeated fields. */
public abstract class AbstractMessageLite {
    /** Appends every value to list; a null value throws NullPointerException. */
    public static void addAll(Iterable values, List list) {
        if (values instanceof Collection) {
            for (Object value : (Collection) values) {
                if (value == null) {
                    throw new NullPointerException();
                }
            }
            list.addAll((Collection) values);
            return;
        }
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
            list.add(value);
        }
    }
}
