/*
 * Contract for a collection that is indexed, iterable, closeable and releasable, with positional
 * get and a row count.
 */
package unnamed;

import java.io.Closeable;

public interface DataBufferInterface extends Iterable, Closeable, Releasable {
    Object get(int position);

    int getCount();
}
